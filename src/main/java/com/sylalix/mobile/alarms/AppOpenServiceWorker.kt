/*
 * Binds the PVServiceWorker base to AppOpenServiceDelegate, returning a new delegate instance from
 * each newServiceDelegate call.
 */
package com.sylalix.mobile.alarms

import android.content.Context
import androidx.work.WorkerParameters
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class AppOpenServiceWorker(appContext: Context, workerParams: WorkerParameters)
    : PVServiceWorker(appContext, workerParams) {

    override fun newServiceDelegate(): ServiceDelegate {
        return AppOpenServiceDelegate()
    }
}
