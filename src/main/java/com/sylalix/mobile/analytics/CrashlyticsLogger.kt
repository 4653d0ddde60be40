/*
 * Wraps the Firebase Crashlytics singleton: log adds a breadcrumb, recordException sends a
 * non-fatal exception, and the service helpers prefix their breadcrumbs with "ServiceDebug : " and
 * the lifecycle step.
 */
package com.sylalix.mobile.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashlyticsLogger {

    @JvmStatic
    fun log(log: String) {
        FirebaseCrashlytics.getInstance().log(log)
    }

    @JvmStatic
    fun recordException(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * Service lifecycle breadcrumbs; each takes the service or delegate name.
     */
    @JvmStatic
    fun logServiceLaunched(service: String) = log("ServiceDebug : launched $service")

    @JvmStatic
    fun logServiceWork(service: String) = log("ServiceDebug : work started $service")

    @JvmStatic
    fun logServiceWorkDone(service: String) = log("ServiceDebug : work done $service")

    @JvmStatic
    fun logStartForeground(service: String) = log("ServiceDebug : start foreground $service")

    @JvmStatic
    fun logStopBackground(service: String) = log("ServiceDebug : stop background $service")
}
