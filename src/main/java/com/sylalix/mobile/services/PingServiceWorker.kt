/*
 * Binds PingServiceDelegate to the PVServiceWorker base, so each call to newServiceDelegate builds
 * and returns a new PingServiceDelegate.
 */
package com.sylalix.mobile.services

import android.content.Context

import androidx.work.WorkerParameters

import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class PingServiceWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : PVServiceWorker(appContext, workerParams) {

    override fun newServiceDelegate(): ServiceDelegate {

        return PingServiceDelegate()
    }
}
