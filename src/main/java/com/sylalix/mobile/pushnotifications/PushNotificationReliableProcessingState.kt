/*
 * Keeps pending push tokens and messages in storage reached through a PushContentResolver, along
 * with the times of the last processed token and message. Items are stored with
 * putPendingPushToken and putPendingPushMessage, read back with getPushToken and
 * getPendingPushMessages, and marked done through the putLastProcessed time methods. Those marks
 * only move forward, and each message store prunes queued messages no later than the message mark.
 */
package com.sylalix.mobile.pushnotifications

import android.content.ContentResolver
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.pushnotifications.provider.PushContentResolver

class PushNotificationReliableProcessingState(contentResolver: ContentResolver) {

    private var resolver: PushContentResolver? = PushContentResolver(contentResolver)

    companion object {
        // Resolver keys for the two processed marks; both are read with a default of 0.
        private const val LAST_PROCESSED_PUSH_TOKEN_TIME = "last_processed_push_token_time"
        private const val LAST_PROCESSED_PUSH_MESSAGE_TIME = "last_processed_push_message_time"
    }

    private fun getLastProcessedPushTokenTime(): Long {
        return resolver!!.getTime(LAST_PROCESSED_PUSH_TOKEN_TIME, 0)
    }

    private fun getLastProcessedPushMessageTime(): Long {
        return resolver!!.getTime(LAST_PROCESSED_PUSH_MESSAGE_TIME, 0)
    }

    /**
     * A stored list that fails to parse is logged and yields null, not an empty array.
     */
    fun getPendingPushMessages(): JsonArray? {
        val storedMessages = resolver!!.getMessages("[]")
        var result: JsonArray? = null
        try {
            result = Gson().fromJson(storedMessages, JsonArray::class.java)
        } catch (e: Exception) {
            CrashlyticsLogger.recordException(e)
            ThrowableX.printStackTraceIfDebug(e)
        }

        return result
    }

    /**
     * returns null when the stored token was already processed
     */
    fun getPushToken(): JsonObject? {
        val token = resolver!!.getToken("{}")
        var result: JsonObject? = null
        try {
            val lastProcessedTokenTime = getLastProcessedPushTokenTime()
            val jsonObject = Gson().fromJson(token, JsonObject::class.java)
            result = jsonObject
            jsonObject["time"]?.let {
                // Equal times count as processed: with last processed 1500, a stored time of 1500
                // returns null and 1600 returns the token; a token without a time field, such as
                // the "{}" default, is returned as is.
                if (it.asLong <= lastProcessedTokenTime) {
                    return null
                }
            }
        } catch (e: Exception) {
            CrashlyticsLogger.recordException(e)
            ThrowableX.printStackTraceIfDebug(e)
        }

        return result
    }

    /**
     * Forward-only: with 1000 recorded, calls with 900 or 1000 change nothing while 1200 replaces
     * it; message times follow the same rule.
     */
    fun putLastProcessedPushTokenTime(time: Long) {
        if (getLastProcessedPushTokenTime() < time) {
            resolver!!.putTime(LAST_PROCESSED_PUSH_TOKEN_TIME, time)
        }
    }

    fun putLastProcessedPushMessageTime(time: Long) {
        val lastProcessedTime = getLastProcessedPushMessageTime()
        println("FCM_TAG: trying to store lastProcessedPushMessageTime: $time")
        if (lastProcessedTime < time) {
            println("FCM_TAG: storing lastProcessedPushMessageTime: $time")
            resolver!!.putTime(LAST_PROCESSED_PUSH_MESSAGE_TIME, time)
        }
    }

    /**
     * The stored time is what getPushToken later compares with the token mark; failures are
     * logged, not rethrown.
     */
    fun putPendingPushToken(requestId: String?, payload: String, time: Long) {
        try {
            val token = JsonObject()
            token.addProperty("requestId", requestId)
            token.addProperty("payload", payload)
            token.addProperty("time", time)
            resolver!!.putToken(token.toString())
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
            CrashlyticsLogger.recordException(e)
            CrashlyticsLogger.log("failed to persist token $payload")
        }
    }

    fun putPendingPushMessage(requestId: String?, payload: String, messageTime: Long) {
        try {
            // Rewrites the whole stored array; a stored value that is not a JSON array throws, and
            // the catch drops the new message after logging.
            val storedMessages = resolver!!.getMessages("[]")
            val jsonArray: JsonArray = Gson().fromJson(storedMessages, JsonArray::class.java)
            val message = JsonObject()
            message.addProperty("requestId", requestId)
            message.addProperty("payload", payload)
            message.addProperty("time", messageTime)
            jsonArray.add(message)
            val lastProcessedTime = getLastProcessedPushMessageTime()
            println("FCM_TAG: storedMessages count: ${jsonArray.size()} and lastProcessedTime : $lastProcessedTime")
            // Runs from the end so a removal does not shift entries still to visit; entries
            // lacking a time stay, and the new message is pruned too if stale. Example: mark 200,
            // stored 150 and 250, new 300 leaves 250 and 300.
            for (i in jsonArray.size() - 1 downTo 0) {
                if (jsonArray[i] != null && jsonArray[i].asJsonObject["time"] != null &&
                        jsonArray[i].asJsonObject["time"].asLong <= lastProcessedTime) {
                    jsonArray.remove(i)
                }
            }
            println("FCM_TAG: Post filter storedMessages count: ${jsonArray.size()}")
            resolver!!.insertMessages(jsonArray)
        } catch (e: Exception) {
            CrashlyticsLogger.recordException(e)
            CrashlyticsLogger.log("failed to persist message $payload")
        }
    }

    fun spanWorkForToken(token: String, time: Long): String? {
        return resolver!!.spanWorkForToken(token, time)
    }

    fun spanWorkForMessage(messageJson: String, time: Long): String? {
        return resolver!!.spanWorkForMessage(messageJson, time)
    }

    fun trackNotificationsAreDisabledEvent() {
        resolver!!.trackNotificationsAreDisabledEvent()
    }
}
