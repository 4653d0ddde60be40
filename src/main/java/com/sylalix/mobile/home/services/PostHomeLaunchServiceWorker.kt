/*
 * Supplies the post-home-launch work to PVServiceWorker by overriding newServiceDelegate to return
 * a new PostHomeLaunchServiceDelegate on each call.
 */
package com.sylalix.mobile.home.services

import android.content.Context

import androidx.work.WorkerParameters

import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class PostHomeLaunchServiceWorker(appContext: Context,
                                  workerParams: WorkerParameters
) : PVServiceWorker(appContext, workerParams) {
    override fun newServiceDelegate(): ServiceDelegate {
        return PostHomeLaunchServiceDelegate()
    }
}
