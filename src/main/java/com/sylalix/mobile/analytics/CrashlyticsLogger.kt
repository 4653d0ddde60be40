package com.sylalix.mobile.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Wrappers that look up the Crashlytics instance on every call.
 */
object CrashlyticsLogger {

    fun log(log: String) {
        FirebaseCrashlytics.getInstance().log(log)
    }

    fun recordException(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
