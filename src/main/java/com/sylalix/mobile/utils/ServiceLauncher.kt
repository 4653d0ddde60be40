/*
 * Starts a foreground service once its notification is built. startService tags the intent with a
 * caller context and asks NotificationUtils for a notification. It then stores that notification
 * in SessionCache under the service class name and calls startForegroundService. If the start
 * throws, one retry may be scheduled through an exact alarm that broadcasts to AlarmReceiver;
 * otherwise the exception is recorded. Every step logs a numbered "startService" message, so
 * Crashlytics traces show how far a launch got.
 */
package com.sylalix.mobile.utils

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.utils.common.AndroidUtils
import com.sylalix.mobile.videoupload.events.AlarmReceiver

object ServiceLauncher {
    /**
     * Mutates the caller's intent by adding caller_context. For example, caller "upload" with
     * sessionType LOGGED_IN gives "upload@LOGGED_IN", which is also returned for logging.
     */
    private fun enrichIncomingIntent(intent: Intent, caller: String): String {
        val session = SessionCache.getInstance()
        val callerContext = "$caller@${session.sessionType}"
        intent.putExtra("caller_context", callerContext)
        return callerContext
    }

    private fun logStartService(message: String) {
        CrashlyticsLogger.log(message)
    }

    private fun startServiceOnNotificationReady(notification: Notification, context: Context, intent: Intent) {
        // The intent must be explicit: a null component makes the !! throw before any start
        // attempt. The notification is stored before the start call, so it is already in place
        // when the service launches.
        SessionCache.getInstance().putPendingNotification(intent.component!!.className, notification)
        logStartService("startService - 1. fg notification ready for ${intent.component!!.className}, ${context::class.java.simpleName}")
        try {
            ContextCompat.startForegroundService(context, intent)
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
            logStartService("startService - 2. failed for ${intent.component!!.className}, ${context::class.java.simpleName}, $e")
            // Only an intent whose attempt counter is absent or 0 goes to the alarm retry; a value
            // of 1 or more just records the exception, which caps the retries.
            if (intent.getIntExtra("fg_service_launch_attempt", 0) < 1) {
                try {
                    startServiceThroughAlarmIfPossible(e, context, intent)
                } catch (e2: Exception) {
                    ThrowableX.printStackTraceIfDebug(e2)
                    // Both the original start failure and the failure to schedule the retry are
                    // recorded.
                    CrashlyticsLogger.recordException(e)
                    CrashlyticsLogger.recordException(e2)
                }
            } else {
                CrashlyticsLogger.recordException(e)
            }
        }
    }

    // Retries the start from a broadcast scheduled one second later via an exact alarm
    private fun startServiceThroughAlarmIfPossible(e: Exception, context: Context, intent: Intent) {
        // Retries only on API 31+ and only for exceptions that isFgStartNotAllowed accepts;
        // canScheduleExactAlarms exists only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e.isFgStartNotAllowed()) {
            val systemAlarmService = ContextCompat.getSystemService(context, AlarmManager::class.java)
            if (systemAlarmService != null && systemAlarmService.canScheduleExactAlarms()) {
                // Request code 0 with an identical AlarmReceiver intent means a second retry
                // reuses this PendingIntent. FLAG_UPDATE_CURRENT then swaps in the newer service
                // intent, and setExact replaces the earlier alarm, so only the latest retry stays
                // pending.
                val pendingIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, AlarmReceiver::class.java).apply {
                    putExtra("fg_service_intent", intent)
                }, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false))
                // ELAPSED_REALTIME does not wake the device, so the broadcast fires at the first
                // awake moment at least 1000 ms from now.
                systemAlarmService.setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 1000, pendingIntent)
            } else {
                CrashlyticsLogger.recordException(e)
            }
        } else {
            CrashlyticsLogger.recordException(e)
        }
    }

    /**
     * The service is started only inside the notification callback, so the start happens whenever,
     * and only if, NotificationUtils delivers a notification.
     */
    fun startService(context: Context, intent: Intent, caller: String, delay: Long) {
        val callerContext = enrichIncomingIntent(intent, caller)
        logStartService("startService - 0. commanded for ${intent.component!!.className}, ${context::class.java.simpleName} from $callerContext")
        NotificationUtils.getNewNotification(context, intent) { notification ->
            startServiceOnNotificationReady(notification, context, intent)
        }
    }
}
