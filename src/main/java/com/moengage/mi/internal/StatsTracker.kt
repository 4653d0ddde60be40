/*
 * Records a received Mi Push notification as an analytics event when its payload comes from the
 * MoEngage platform. logNotificationReceived only hands the work to a TaskManager runnable, so the
 * caller does not wait on parsing or tracking. trackNotificationReceived parses the message
 * content as JSON, converts it to a bundle, requires a campaign id, copies the bundle's attributes
 * into the event properties and tracks the event before asking for an immediate sync.
 */
package com.moengage.mi.internal

import android.content.Context
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.internal.MoEngageNotificationUtils
import com.xiaomi.mipush.sdk.MiPushMessage
import org.json.JSONObject

private const val TAG = "MiPush_4.0.1_StatsTracker"

internal fun logNotificationReceived(context: Context, message: MiPushMessage) {
    try {
        Logger.v("$TAG logNotificationReceived(): ")
        TaskManager.getInstance().executeRunnable(object : Runnable {
            override fun run() {
                trackNotificationReceived(context, message)
            }
        })
    } catch (e: Exception) {
        Logger.e("$TAG logNotificationReceived() : ", e)
    }
}

private fun trackNotificationReceived(context: Context, message: MiPushMessage) {
    try {
        val notificationPayload = message.content
        // Messages without content, content that is not valid JSON (which throws and is logged),
        // payloads not from MoEngage and blank campaign ids are all dropped without tracking
        // anything.
        if (notificationPayload.isNullOrBlank()) {
            return
        }
        val bundle = MoEUtils.jsonToBundle(JSONObject(notificationPayload))
            ?: return
        if (!MoEPushHelper.getInstance().isFromMoEngagePlatform(bundle)) {
            return
        }
        val campaignID = bundle.getString("gcm_campaign_id", "")
        if (campaignID.isBlank()) {
            return
        }
        val properties = Properties()
        properties.setNonInteractive()
        properties.addAttribute("gcm_campaign_id", campaignID)
        MoEngageNotificationUtils.addAttributesToProperties(bundle, properties)
        MoEHelper.getInstance(context).trackEvent("MOE_NOTIFICATION_RECEIVED_PA_PLUS", properties)
        // Sync is requested right after tracking rather than waiting for the next scheduled batch.
        MoEHelper.getInstance(context).syncInteractionDataNow()
    } catch (e: Exception) {
        Logger.e("$TAG trackNotificationReceived() : ", e)
    }
}
