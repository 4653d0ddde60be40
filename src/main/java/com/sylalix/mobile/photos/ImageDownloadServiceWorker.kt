/*
 * Plugs ImageDownloadServiceDelegate into the PVServiceWorker base as a WorkManager worker,
 * returning a new delegate instance on every newServiceDelegate call.
 */
package com.sylalix.mobile.photos

import android.content.Context
import androidx.work.WorkerParameters
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class ImageDownloadServiceWorker(appContext: Context, workerParams: WorkerParameters) :
        PVServiceWorker(appContext, workerParams) {

    override fun newServiceDelegate(): ServiceDelegate {
        return ImageDownloadServiceDelegate()
    }
}
