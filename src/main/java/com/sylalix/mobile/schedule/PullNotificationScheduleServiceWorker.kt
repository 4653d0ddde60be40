/*
 * Plugs PullNotificationScheduleServiceDelegate into the shared PVServiceWorker base; each call to
 * newServiceDelegate builds and returns a fresh delegate instance.
 */
package com.sylalix.mobile.schedule

import android.content.Context

import androidx.work.WorkerParameters

import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class PullNotificationScheduleServiceWorker(appContext: Context, workerParams: WorkerParameters) :
        PVServiceWorker(appContext, workerParams) {

        override fun newServiceDelegate(): ServiceDelegate {
                return PullNotificationScheduleServiceDelegate()
        }
}
