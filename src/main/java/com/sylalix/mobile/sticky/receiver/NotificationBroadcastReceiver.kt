/*
 * Turns taps on the sticky notification's buttons into one-time StickyNotificationWorker jobs.
 * Each recognised intent action is copied into the worker's input Data as a boolean flag under the
 * same key. For next and previous, the tapped item's index is passed along too. NotificationView
 * builds the broadcast PendingIntents that arrive here, so the action strings and the extra key
 * must match on both sides. An unknown action, a null or empty action, or a null context enqueues
 * nothing.
 */
package com.sylalix.mobile.sticky.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.sylalix.mobile.sticky.worker.StickyNotificationWorker

class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && !TextUtils.isEmpty(intent.action)) {
            when (intent.action) {
                "action_click_next" -> {
                    // Bundle.getInt returns 0 when the key is absent, so index is null only when
                    // the intent has no extras at all. A null index leaves the Data without both
                    // the index and the action_click_next flag, and the worker then gets empty
                    // input.
                    val index =
                        intent.extras?.getInt("intent_extra_news_sticky_item_index")
                    context?.let { ctx ->
                        val data = Data.Builder()
                        index?.let {
                            data.putInt(
                                "intent_extra_news_sticky_item_index",
                                it
                            )
                            data.putBoolean("action_click_next", true)
                        }
                        val request =
                            OneTimeWorkRequest.Builder(StickyNotificationWorker::class.java)
                                .setInputData(data.build()).build()
                        // The application context is passed so WorkManager keeps no reference to
                        // the receiver's short-lived context. enqueue only schedules the job, so
                        // onReceive returns without waiting for the worker.
                        WorkManager.getInstance(ctx.applicationContext).enqueue(request)
                    }

                }
                "action_click_previous" -> {
                    val index =
                        intent.extras?.getInt("intent_extra_news_sticky_item_index")
                    context?.let { ctx ->
                        val data = Data.Builder()
                        index?.let {
                            data.putInt(
                                "intent_extra_news_sticky_item_index",
                                it
                            )
                            // Only this boolean key differs from the next branch, since both
                            // branches use the same index key. The flag is therefore what tells
                            // the two requests apart.
                            data.putBoolean("action_click_previous", true)
                        }

                        val request =
                            OneTimeWorkRequest.Builder(StickyNotificationWorker::class.java)
                                .setInputData(data.build()).build()
                        WorkManager.getInstance(ctx.applicationContext).enqueue(request)
                    }


                }
                "action_click_close" -> {
                    context?.let { ctx ->
                        val data = Data.Builder()
                        // Close, back and more carry no index. Their PendingIntents in
                        // NotificationView add no index extra, so the flag alone names the action.
                        data.putBoolean("action_click_close", true)
                        val request =
                            OneTimeWorkRequest.Builder(StickyNotificationWorker::class.java)
                                .setInputData(data.build()).build()
                        WorkManager.getInstance(ctx.applicationContext).enqueue(request)
                    }
                }
                "action_click_back" -> {
                    context?.let { ctx ->
                        val data = Data.Builder()
                        data.putBoolean("action_click_back", true)
                        val request =
                            OneTimeWorkRequest.Builder(StickyNotificationWorker::class.java)
                                .setInputData(data.build()).build()
                        WorkManager.getInstance(ctx.applicationContext).enqueue(request)
                    }
                }
                "action_click_more" -> {
                    context?.let { ctx ->
                        val data = Data.Builder()
                        data.putBoolean("action_click_more", true)
                        val request =
                            OneTimeWorkRequest.Builder(StickyNotificationWorker::class.java)
                                .setInputData(data.build()).build()
                        WorkManager.getInstance(ctx.applicationContext).enqueue(request)
                    }
                }
            }
        }
    }
}
