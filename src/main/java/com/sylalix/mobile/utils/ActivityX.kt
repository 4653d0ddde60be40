/*
 * Runs a block on the app's worker handler on behalf of an Activity, logging any Exception to
 * Crashlytics instead of letting it propagate.
 */
package com.sylalix.mobile.utils

import android.app.Activity

import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.appbase.ThrowableX

fun Activity.async(block: (() -> Unit)) {
    AppContext.getInstance().worker.post {
        // Checked when the block runs rather than when it is posted, so work queued before
        // finish() is skipped.
        if (!isFinishing) {
            try {
                block.invoke()
            } catch (exception: Exception) {
                ThrowableX.printStackTraceIfDebug(exception)
                CrashlyticsLogger.recordException(exception)
            }
        }
    }
}
