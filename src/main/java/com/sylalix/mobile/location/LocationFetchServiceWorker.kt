/*
 * A PVServiceWorker whose only customisation is newServiceDelegate, which returns a fresh
 * LocationFetchServiceDelegate on every call; all other work behaviour comes from PVServiceWorker.
 */
package com.sylalix.mobile.location

import android.content.Context
import androidx.work.WorkerParameters
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class LocationFetchServiceWorker(appContext: Context, workerParams: WorkerParameters) : PVServiceWorker(appContext, workerParams) {
    override fun newServiceDelegate(): ServiceDelegate {
        return LocationFetchServiceDelegate()
    }
}
