/*
 * Wraps the labels database work in a PVServiceWorker: each call to newServiceDelegate returns a
 * new LabelsDBServiceDelegate for the base worker to use.
 */
package com.sylalix.mobile.labels

import android.content.Context
import androidx.work.WorkerParameters
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class LabelsDBServiceWorker(appContext: Context,
                            workerParams: WorkerParameters)
    : PVServiceWorker(appContext, workerParams) {
    override fun newServiceDelegate(): ServiceDelegate {
        return LabelsDBServiceDelegate()
    }
}
