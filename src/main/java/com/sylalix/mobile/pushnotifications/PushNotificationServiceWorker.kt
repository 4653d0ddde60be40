/*
 * Plugs PushNotificationServiceDelegate into PVServiceWorker and logs the worker's input data to
 * Crashlytics before running the base doWork, whose result it returns unchanged.
 */
package com.sylalix.mobile.pushnotifications

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.PVServiceWorker
import com.sylalix.mobile.appbase.ServiceDelegate

class PushNotificationServiceWorker(appContext : Context, workerParams : WorkerParameters) : PVServiceWorker(appContext,workerParams){
    override fun doWork() : Any{
        CrashlyticsLogger.log("PushDebug : worker.doWork i/p - $inputData")
        return super.doWork()
    }
    /**
     * Builds a new delegate on every call.
     */
    override fun newServiceDelegate():ServiceDelegate{
        return PushNotificationServiceDelegate()
    }
}
