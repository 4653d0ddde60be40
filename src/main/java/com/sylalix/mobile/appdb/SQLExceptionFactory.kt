/*
 * Handles SQLExceptions in one place by printing the stack trace in debug, recording each one and
 * sorting it by type. Disk I/O, can't-open, full and corrupt errors go to the registered
 * irrecoverable failure handler. The caller's retrigger callback runs only for those types, and
 * only after turnOnRetriggers has been set.
 */
package com.sylalix.mobile.appdb

import android.database.SQLException
import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.database.sqlite.SQLiteDatabaseCorruptException
import android.database.sqlite.SQLiteDiskIOException
import android.database.sqlite.SQLiteFullException
import android.os.Handler
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.ThrowableX

object SQLExceptionFactory {
    /**
     * This flag starts false and is read on every handle call.
     */
    var turnOnRetriggers: Boolean = false

    interface SQLiteIrrecoverableFailureHandler {
        fun onIrrecoverableFailureHandler(handler: Handler?, e: SQLException)
    }

    var irrecoverableFailureHandler: SQLiteIrrecoverableFailureHandler? = null

    fun handle(
        handler: Handler?,
        e: SQLException,
        retrigger: (() -> Unit)? = null
    ) {
        ThrowableX.printStackTraceIfDebug(e)
        CrashlyticsLogger.recordException(e)
        val handled = handleException(handler, e)

        // Any other SQLException is logged but never retried, even when a retrigger is given.
        if (SQLExceptionFactory.turnOnRetriggers
            && handled
            && retrigger != null) {
            retrigger()
        }

    }

    private fun handleException(handler: Handler?, exception: SQLException): Boolean {
        if (exception is SQLiteDiskIOException
            || exception is SQLiteCantOpenDatabaseException
            || exception is SQLiteFullException
            || exception is SQLiteDatabaseCorruptException) {
            SQLExceptionFactory.irrecoverableFailureHandler?.onIrrecoverableFailureHandler(handler, exception)
            // This returns true even when no failure handler is registered, so the retrigger can
            // still run.
            return true
        }

        return false
    }
}
