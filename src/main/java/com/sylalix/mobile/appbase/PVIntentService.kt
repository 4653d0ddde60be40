/*
 * An IntentService base that hands each intent to a ServiceDelegate supplied by the subclass. On
 * Android O and later it first gets a notification from NotificationUtils and runs the work inside
 * a foreground session; on older versions it calls the delegate directly. executionCount counts
 * the delegate jobs still running in the current session. startForeground is called only when that
 * count is 0, and stopForeground(true) only when a finishing job brings it back to 0. Failures go
 * to overridable hooks that log through CrashlyticsLogger.
 */
package com.sylalix.mobile.appbase

import android.app.IntentService
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Build

import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.analytics.NetworkExceptionLogger
import com.sylalix.mobile.utils.NotificationUtils

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.JvmField

abstract class PVIntentService: IntentService {

    @JvmField
    protected var delegate: ServiceDelegate = newServiceDelegate()

    protected abstract fun newServiceDelegate(): ServiceDelegate
    protected abstract fun getForegroundNotificationId(): Int

    /**
     * Atomic, so the delegate's completion callback can decrement it from whatever thread that
     * callback runs on.
     */
    private var executionCount = AtomicInteger(0)

    constructor(name: String?): super(name)

    private fun doWork(intent: Intent?) {
        // Before Android O there is no foreground session, so the counter is left alone and the
        // callback only logs completion.
        delegate.doWork(applicationContext, intent, LinkedHashMap<String, Any>()) {
            CrashlyticsLogger.logServiceWorkDone(javaClass.simpleName)
        }
    }

    private fun doWorkInForeground(intent: Intent?, notification: Notification) {
        var counted = false
        try {
            CrashlyticsLogger.logStartForeground(javaClass.simpleName)
            // Example: the first job sees 0, starts the foreground session and raises the count to
            // 1. A second job arrives before the first finishes, logs "using for 2 time" and
            // raises it to 2. The first completion drops it to 1 and keeps the session. The second
            // drops it to 0 and stops the session.
            if (executionCount.get() == 0) {
                startForeground(getForegroundNotificationId(), notification)
            } else {
                logUsingSameFgSession()
            }

            executionCount.incrementAndGet()
            // The catch block undoes the increment only when this flag is set, so an exception
            // from startForeground leaves the count unchanged.
            counted = true
            CrashlyticsLogger.logServiceWork(javaClass.simpleName)
            delegate.doWork(applicationContext, intent, LinkedHashMap<String, Any>()) {
                if (executionCount.decrementAndGet() == 0) {
                    CrashlyticsLogger.logStopBackground(javaClass.simpleName)
                    // Passing true also removes the foreground notification.
                    stopForeground(true)
                } else {
                    logDidNotStopFgSession()
                }
            }
        } catch (e: Exception) {
            // If the failure came after the increment, this job's slot is released here so the
            // session can still end when the count reaches 0.
            if (counted && executionCount.decrementAndGet() == 0) {
                CrashlyticsLogger.logStopBackground(javaClass.simpleName)
                stopForeground(true)
            } else if (counted) {
                logUsingSameFgSession()
            }
            onDoWorkInForegroundFailure(e)
        }
    }

    private fun logDidNotStopFgSession() {
        // Interpolating the AtomicInteger prints its current value.
        logs(" didn't stop because $executionCount jobs are still pending/executing in current fg session")
    }

    private fun logUsingSameFgSession() {
        // Prints the count the coming increment will produce, which is this job's position in the
        // session.
        logs(" using for ${(executionCount.get() + 1)} time in the current fg session")
    }

    private fun logs(message: String) {
        CrashlyticsLogger.log("svcd:" + javaClass.simpleName + message)
    }

    /**
     * The default failure hook; subclasses may override it. It forwards the exception to
     * NetworkExceptionLogger and CrashlyticsLogger.
     */
    protected open fun onDoWorkInForegroundFailure(e: Exception?) {
        ThrowableX.printStackTraceIfDebug(e)
        NetworkExceptionLogger.logException("", -3, e!!)
        CrashlyticsLogger.recordException(e)
    }

    override fun onHandleIntent(intent: Intent?) {
        try {
            // A null intent throws at the !! here, and the exception reaches
            // onHandleIntentFailure.
            CrashlyticsLogger.logServiceLaunched(javaClass.simpleName + " with context " + intent!!.getStringExtra("caller_context"))
            // From O onward the work runs only inside NotificationUtils' callback, once a
            // notification is available for the foreground session.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationUtils.getNewOrCachedNotification(this, intent) { notification ->
                    NotificationUtils.logGetNotificationFlow("callback", intent)
                    doWorkInForeground(intent, notification)
                }
            } else {
                doWork(intent)
            }
        } catch (e: Exception) {
            // Catches only what escapes synchronously; doWorkInForeground handles its own failures
            // through onDoWorkInForegroundFailure.
            onHandleIntentFailure(intent, e)
        }
    }

    protected open fun onHandleIntentFailure(intent: Intent?, e: Exception?) {
        ThrowableX.printStackTraceIfDebug(e)
        CrashlyticsLogger.recordException(e!!)
    }
}
