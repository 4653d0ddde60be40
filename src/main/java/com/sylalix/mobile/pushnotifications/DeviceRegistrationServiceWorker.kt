/*
 * Plugs DeviceRegistrationServiceDelegate into the PVServiceWorker base as a WorkManager worker,
 * returning a new delegate instance on every newServiceDelegate call.
 */
package com.sylalix.mobile.pushnotifications

import android.content.Context
import androidx.work.WorkerParameters
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class DeviceRegistrationServiceWorker(appContext : Context , workerParams : WorkerParameters) : PVServiceWorker(appContext,workerParams){

    override fun newServiceDelegate() : ServiceDelegate{
        return DeviceRegistrationServiceDelegate()
    }
}
