/*
 * Runs the sticky notification work in the background by handing each execution to a new
 * StickyNotificationWorkDelegate.
 */
package com.sylalix.mobile.sticky.worker

import android.content.Context

import androidx.work.WorkerParameters

import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class StickyNotificationWorker(
    var context: Context,
    parameters: WorkerParameters
) : PVServiceWorker(context, parameters) {

    override fun newServiceDelegate(): ServiceDelegate {
        return StickyNotificationWorkDelegate()
    }

}
