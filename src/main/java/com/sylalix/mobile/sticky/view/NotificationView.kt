/*
 * Builds the RemoteViews for a sticky notification that cycles through stored community posts.
 * buildNotification reads the post list from StickyNotificationPreference and takes one of two
 * paths. If the more flag is exactly false and the list has posts, it fills two ViewFlippers with
 * one child per post: a collapsed one and an expanded one. Otherwise it builds a single settings
 * panel. Per-item helpers load each post's image, set its texts and attach PendingIntents. Button
 * taps broadcast to NotificationBroadcastReceiver, which queues StickyNotificationWorker, while a
 * tap on an item opens VideoDetailPageActivity.
 */
package com.sylalix.mobile.sticky.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.preferences.StickyNotificationPreference
import com.sylalix.mobile.settings.SettingsActivity
import com.sylalix.mobile.sticky.receiver.NotificationBroadcastReceiver
import com.sylalix.mobile.video.VideoDetailPageActivity

import timber.log.Timber

class NotificationView {

    /**
     * These are base request codes. Per-item intents add index * 100 and fixed ones add 100, so
     * the next button of item 2 uses 3002 + 200 = 3202, while item 0 uses 3002. The bases differ
     * by less than 100, so codes from different buttons never coincide.
     */
    private val REQ_CODE_SETTINGS = 3001
    private val REQ_CODE_NEXT = 3002
    private val REQ_CODE_PREV = 3003
    private val REQ_CODE_CLICK = 3004
    private val REQ_CODE_CANCEL = 3005
    private val REQ_CODE_MORE = 3006
    private val REQ_CODE_BACK = 3007

    /**
     * Flip interval in milliseconds, passed to both ViewFlippers through setFlipInterval, so each
     * post stays on screen for 5 seconds.
     */
    private val INTERVAL_TIMER = 5000
    /**
     * Holds the post list, which buildNotification reads again on every call rather than caching
     * it here.
     */
    private val preference = StickyNotificationPreference()

    /**
     * Keys of the map buildNotification returns. The caller gets either the EXPANDED_VIEW and
     * COLLAPSED_VIEW pair or only EXPANDED_SETTINGS_VIEW, and gets an empty map when building
     * fails.
     */
    companion object {
        const val EXPANDED_VIEW = "expanded_view"
        const val COLLAPSED_VIEW = "collapsed_view"
        const val EXPANDED_SETTINGS_VIEW = "expanded_settings_view"
    }

    /**
     * Always returns a non-null map despite the nullable return type. With a null context, or when
     * any step throws, the map is empty and the error is only logged. goToNext matters only for
     * being non-null; its value does not choose a direction.
     */
    fun buildNotification(context: Context?, index: Int?, goToNext: Boolean?, isMoreBtnClicked: Boolean?): MutableMap<String, RemoteViews>? {
        var notificationViewMap: MutableMap<String, RemoteViews> = mutableMapOf()
        if (context != null) {
            try {
                val listOfNewItems = preference.getNotificationList()
                val contentView = RemoteViews(
                    context.packageName,
                    R.layout.news_sticky_expanded_remote_layout
                )
                val wrappedView =
                    RemoteViews(context.packageName, R.layout.news_sticky_remote_layout)
                // Clearing both flippers first means they end up holding exactly the children
                // added in the loop below, in list order.
                wrappedView.removeAllViews(R.id.collapsed_sticky_view_flipper)
                contentView.removeAllViews(R.id.expanded_sticky_view_flipper)


                if (isMoreBtnClicked == false && listOfNewItems != null && listOfNewItems.isNotEmpty()) {
                    // For three posts, each flipper ends with three children, and post i sits at
                    // child position i in both.
                    for (i in 0 until listOfNewItems.size) {
                        val singleItem = listOfNewItems[i]
                        val remoteTickerView = RemoteViews(
                            context.packageName,
                            R.layout.notification_news_ticker
                        )
                        val wrappedItemView = RemoteViews(
                            context.packageName,
                            R.layout.sticky_news_item_remote_layout
                        )
                        wrappedItemView.setTextViewText(
                            R.id.news_sticky_notification_text,
                            singleItem.title
                        )
                        // Runs once per post and blocks until that image is decoded, so a list of
                        // N posts costs N image loads on the calling thread before the views are
                        // returned.
                        getImageBitmap(
                            singleItem.imageUrl,
                            context,
                            remoteTickerView,
                            wrappedItemView
                        )
                        // Passes the loop position i rather than the incoming index, so each
                        // item's PendingIntents carry and encode its own position.
                        setOnClickPendingIntent(
                            context, i, remoteTickerView,
                            wrappedItemView, singleItem
                        )
                        // Passes the full list size, so every expanded item shows the same story
                        // count.
                        setContentDescription(
                            singleItem,
                            remoteTickerView,
                            context,
                            listOfNewItems.size
                        )
                        wrappedView.addView(
                            R.id.collapsed_sticky_view_flipper,
                            wrappedItemView
                        )
                        contentView.addView(
                            R.id.expanded_sticky_view_flipper,
                            remoteTickerView
                        )
                    }

                    if (!isMoreBtnClicked!!) {
                        contentView.setInt(
                            R.id.expanded_sticky_view_flipper,
                            "setFlipInterval", INTERVAL_TIMER
                        )
                        wrappedView.setInt(
                            R.id.collapsed_sticky_view_flipper,
                            "setFlipInterval", INTERVAL_TIMER
                        )
                        // Without an index both flippers start on their first child. With index 2
                        // each flipper is advanced twice, so post 2 is shown first and automatic
                        // flipping continues from there.
                        if (index != null) {
                            handleViewNavigation(goToNext, index, wrappedView, contentView)
                        }
                    }
                    notificationViewMap[EXPANDED_VIEW] = contentView
                    notificationViewMap[COLLAPSED_VIEW] = wrappedView
                } else {
                    // This is the settings panel: a header with the app name and story count plus
                    // refresh, settings, close and back controls, nested inside the expanded
                    // settings layout.
                    val remoteView =
                        RemoteViews(
                            context.packageName,
                            R.layout.news_sticky_expanded_settings_remote_layout
                        )
                    val settingsView = RemoteViews(
                        context.packageName,
                        R.layout.news_sticky_item_settings_layout
                    )
                    settingsView.setTextViewText(
                        R.id.sticky_app_name,
                        context.resources.getString(R.string.app_name)
                    )
                    // A null list counts as 0 stories here.
                    settingsView.setTextViewText(
                        R.id.sticky_stories_size,
                        String.format(
                            context.resources.getString(
                                R.string.new_stories, (listOfNewItems?.size ?: 0).toString()
                            )
                        )
                    )
                    setRefreshOnClickPendingIntent(context, settingsView)
                    setSettingOnClickPendingIntent(context, settingsView)
                    setCancelPendingIntent(context, settingsView)
                    setBackClickPendingIntent(context, settingsView)
                    remoteView.addView(R.id.news_sticky_expanded_settings, settingsView)
                    notificationViewMap[EXPANDED_SETTINGS_VIEW] = remoteView
                }
            } catch (e: Exception) {
                // Any failure, including a failed image load, is caught here and only logged under
                // this tag. Because the map entries are assigned last, nothing built before the
                // failure is returned.
                Timber.tag("NewsStickyNotification").e(e)
            }
        }
        return notificationViewMap
    }

    /**
     * Fill the expanded item's header, title and description
     */
    private fun setContentDescription(singleItem: CommunityPost?, contentView: RemoteViews?, context: Context?, listOfNewItemsSize: Int?) {

        // All three arguments must be non-null; otherwise the expanded item keeps the defaults
        // from its layout.
        if (context != null && contentView != null && singleItem != null) {
            contentView.setViewVisibility(R.id.news_sticky_app_logo, View.VISIBLE)
            contentView.setTextViewText(R.id.sticky_app_name, context.resources.getString(R.string.app_name))
            contentView.setTextViewText(
                R.id.sticky_stories_size,
                String.format(
                    context.resources.getString(
                        R.string.new_stories,
                        listOfNewItemsSize.toString()
                    )
                )
            )
            // With no simple description, the title fills the large text view next to the big
            // image and the small thumbnail is hidden. Otherwise the title goes into the small
            // text view, and the description is shown beside the thumbnail.
            if (singleItem.simpleDescription.isNullOrEmpty()) {
                contentView.setTextViewText(
                    R.id.news_sticky_notification_text_big,
                    singleItem.title
                )
                contentView.setViewVisibility(
                    R.id.news_sticky_notification_text_big,
                    View.VISIBLE
                )
                contentView.setViewVisibility(
                    R.id.news_sticky_image_big,
                    View.VISIBLE
                )
                contentView.setViewVisibility(R.id.news_sticky_notify_image, View.GONE)
            } else {
                contentView.setTextViewText(R.id.news_sticky_notification_text_small, singleItem.title)
                contentView.setViewVisibility(
                    R.id.news_sticky_notification_text_small,
                    View.VISIBLE
                )
                contentView.setViewVisibility(R.id.news_sticky_image_big, View.GONE)
                contentView.setViewVisibility(R.id.news_sticky_notify_image, View.VISIBLE)
                contentView.setViewVisibility(R.id.news_sticky_simple_description, View.VISIBLE)
                contentView.setTextViewText(R.id.news_sticky_simple_description, singleItem.simpleDescription)
            }
        }
    }

    /**
     * Advance both flippers to the given index
     */
    private fun handleViewNavigation(
        goToNext: Boolean?,
        index: Int,
        contentView: RemoteViews?,
        wrappedContentView: RemoteViews?
    ) {
        // Each showNext moves a flipper forward by one child, so index 0 leaves both on the first
        // post and index 3 advances each three times. The ids match their views because the caller
        // passes the collapsed view first.
        if (goToNext != null && contentView != null && wrappedContentView != null) {
            for (j in 0 until index) {
                contentView.showNext(R.id.collapsed_sticky_view_flipper)
                wrappedContentView.showNext(R.id.expanded_sticky_view_flipper)
            }
        }
    }

    /**
     * Load the item image and set it on both views
     */
    private fun getImageBitmap(itemBitmap: String?, context: Context?, contentView: RemoteViews?, wrappedContentView: RemoteViews?): Bitmap? {
        var imagePath: Bitmap? = null
        // submit(500, 500).get() blocks until Glide delivers a bitmap fitted within 500 by 500
        // pixels with corners rounded to radius 12. fallback supplies the app logo when the URL is
        // null, and a failed load throws to buildNotification's catch.
        imagePath = if (context != null) {
            Glide.with(context).asBitmap()
                .load(itemBitmap)
                .fitCenter()
                .fallback(R.drawable.app_logo)
                .transform(RoundedCorners(12))
                .submit(500,500).get()
        } else null
        // news_sticky_notify_image is set on both views, while news_sticky_image_big is set only
        // on the expanded one. setContentDescription, which runs after this, decides which
        // expanded image stays visible.
        if (context != null && contentView != null && wrappedContentView != null) {
            contentView.setViewVisibility(R.id.news_sticky_image_big, View.VISIBLE)
            wrappedContentView.setViewVisibility(R.id.news_sticky_notify_image, View.VISIBLE)
            contentView.setImageViewBitmap(R.id.news_sticky_notify_image, imagePath)
            wrappedContentView.setImageViewBitmap(R.id.news_sticky_notify_image, imagePath)
            contentView.setImageViewBitmap(R.id.news_sticky_image_big, imagePath)
        }
        return imagePath
    }

    private fun setOnClickPendingIntent(
        context: Context?, index: Int, contentView: RemoteViews?,
        wrappedContentView: RemoteViews?,
        singleItem: CommunityPost?
    ) {
        // Attaches every per-item action. Open goes on both views, previous and more go only on
        // the expanded view, and next goes on both.
        setOnClickIntent(
            context, index, singleItem,
            contentView, wrappedContentView
        )
        setPrevClickPendingIntent(context, index, contentView)
        setNextClickPendingIntent(
            context, index, wrappedContentView,
            contentView
        )
        clickMorePendingIntent(index, contentView, context)
    }

    /**
     * Set click intent
     */
    private fun setOnClickIntent(
        context: Context?, index: Int, singleItem: CommunityPost?,
        contentView: RemoteViews?, wrappedContentView: RemoteViews?
    ) {
        if (context != null && singleItem != null) {
            val intent = Intent(context, VideoDetailPageActivity::class.java).apply {
                putExtra(
                    "intent_extra_news_sticky_item_index",
                    index
                )
                // Using the current time as the action makes this Intent differ, under
                // Intent.filterEquals, from the ones created by earlier builds.
                action = System.currentTimeMillis().toString()
                putExtra("source.page", "notification")
                // Putting the whole CommunityPost as an extra requires it to match a putExtra
                // overload, such as a Parcelable or Serializable type.
                putExtra("notification.obj",singleItem)
                putExtra("post.id",singleItem.postId)
                putExtra("post.position.in.list",0)
                putExtra("content.title",singleItem.title)
                putExtra("content.text",singleItem.simpleDescription)
            }

            // The request code is 3004 + index * 100, for example 3204 for item 2.
            // FLAG_CANCEL_CURRENT drops any matching earlier PendingIntent before creating this
            // one.
            val pendingIntent = PendingIntent.getActivity(
                context, REQ_CODE_CLICK + (index * 100),
                intent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            // The open intent is bound only when both views exist: the collapsed view binds it on
            // news_sticky_root and the expanded view on news_sticky_expanded_root.
            contentView?.let { remoteViews ->
                wrappedContentView?.let { wrappedRemoteViews ->
                    wrappedRemoteViews.setOnClickPendingIntent(
                        R.id.news_sticky_root, pendingIntent
                    )
                    remoteViews.setOnClickPendingIntent(
                        R.id.news_sticky_expanded_root, pendingIntent
                    )
                }
            }
        }
    }

    /**
     * Set previous button click listener
     */
    private fun setPrevClickPendingIntent(context: Context?, index: Int, contentView: RemoteViews?) {
        if (context != null) {
            // The receiver reads this index back from the same extra key and forwards it to the
            // worker together with the action_click_previous flag.
            val previousFlipperIntent =
                Intent(context, NotificationBroadcastReceiver::class.java).apply {
                    action = "action_click_previous"
                    putExtra(
                        "intent_extra_news_sticky_item_index",
                        index
                    )
                }
            val prevPendingIntent = PendingIntent.getBroadcast(
                context,
                REQ_CODE_PREV + (index * 100),
                previousFlipperIntent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            // Only the expanded view receives a previous button and its icon.
            contentView?.run {
                setOnClickPendingIntent(
                    R.id.news_sticky_prev_btn,
                    prevPendingIntent
                )
                setImageViewResource(
                    R.id.news_sticky_prev_btn,
                    R.drawable.ic_navigate_previous_light
                )
            }
        }
    }

    /**
     * Set next button click listener
     */
    private fun setNextClickPendingIntent(context: Context?, index: Int, wrappedContentView: RemoteViews?, contentView: RemoteViews?) {
        if (context != null) {
            val nextFlipperIntent =
                Intent(context, NotificationBroadcastReceiver::class.java).apply {
                    action = "action_click_next"
                    putExtra(
                        "intent_extra_news_sticky_item_index",
                        index
                    )
                    // setPackage limits delivery of this broadcast to this app's own package.
                    setPackage(context.packageName)
                }
            val nextPendingIntent = PendingIntent.getBroadcast(
                context,
                REQ_CODE_NEXT + (index * 100),
                nextFlipperIntent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            // Both views share one PendingIntent, so next behaves the same from the collapsed and
            // expanded layouts. Nothing is bound unless both views are present.
            if (wrappedContentView != null && contentView != null) {
                wrappedContentView.setOnClickPendingIntent(
                    R.id.news_sticky_next_btn,
                    nextPendingIntent
                )
                contentView.setOnClickPendingIntent(
                    R.id.news_sticky_next_btn,
                    nextPendingIntent
                )
                wrappedContentView.setImageViewResource(
                    R.id.news_sticky_next_btn,
                    R.drawable.ic_navigate_next_light
                )
                contentView.setImageViewResource(
                    R.id.news_sticky_next_btn,
                    R.drawable.ic_navigate_next_light
                )
            }
        }
    }

    /**
     * Set refresh image
     */
    private fun setRefreshOnClickPendingIntent(context: Context?, wrappedContentView: RemoteViews?) {
        //refresh button
        wrappedContentView?.setImageViewResource(
            R.id.news_sticky_refresh_img, R.drawable.ic_refresh_light
        )
    }

    /**
     * Set settings button click listener
     */
    private fun setSettingOnClickPendingIntent(context: Context?, contentView: RemoteViews?) {
        if (context != null) {
            val intent = Intent(context, SettingsActivity::class.java).apply {
                action = System.currentTimeMillis().toString()
                putExtra("page.name","sticky.notify")
                // FLAG_ACTIVITY_SINGLE_TOP hands the intent to a SettingsActivity already at the
                // top of the task instead of starting another one.
                flags =  Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            // This is a fixed request code of 3101, since the settings panel holds only one
            // settings button.
            val settingsIntentPendingIntent = PendingIntent.getActivity(
                context,
                REQ_CODE_SETTINGS + 100,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            contentView?.run {
                setOnClickPendingIntent(
                    R.id.news_sticky_expanded_settings_btn,
                    settingsIntentPendingIntent
                )
                setImageViewResource(
                    R.id.news_sticky_expanded_settings_img,
                    R.drawable.ic_sticky_notification_settings_light
                )
            }
        }
    }


   /**
    * Set Cancel intent
    */
    private fun setCancelPendingIntent(context: Context?, contentView: RemoteViews?) {
        if (context != null) {
            val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "action_click_close"
            }
            // This is a fixed request code of 3105. The receiver turns the tap into a worker job
            // carrying the action_click_close flag.
            val settingsIntentPendingIntent = PendingIntent.getBroadcast(
                context,
                REQ_CODE_CANCEL + 100,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            contentView?.run {
                setOnClickPendingIntent(
                    R.id.news_sticky_expanded_cross_btn,
                    settingsIntentPendingIntent
                )
                setImageViewResource(
                    R.id.news_sticky_expanded_cross_img,
                    R.drawable.ic_close_sticky_light
                )
            }
        }
    }

    private fun clickMorePendingIntent(index: Int, contentView: RemoteViews?, context: Context?) {
        if (context != null) {
            val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
                action = "action_click_more"
                setPackage(context.packageName)
            }
            // This is a per-item code, for example 3006 for item 0 and 3106 for item 1. The intent
            // carries no index, so the worker learns only that more was tapped.
            val settingsIntentPendingIntent = PendingIntent.getBroadcast(
                context,
                REQ_CODE_MORE + (index * 100),
                intent, PendingIntent.FLAG_CANCEL_CURRENT
            )
            contentView?.run {
                setOnClickPendingIntent(
                    R.id.news_sticky_more,
                    settingsIntentPendingIntent
                )
                setImageViewResource(R.id.news_sticky_more, R.drawable.ic_more_vert)
            }
        }
    }

    /**
     * Set back button click listener
     */
    private fun setBackClickPendingIntent(context: Context?, contentView: RemoteViews?) {
        // The package is set only when context is non-null; the rest of the intent is built either
        // way.
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            action = "action_click_back"
            context?.let { ctx ->
                setPackage(ctx.packageName)
            }
        }
        // This is a fixed request code of 3107, and the tap reaches the receiver as
        // action_click_back.
        val settingsIntentPendingIntent = PendingIntent.getBroadcast(
            context,
            REQ_CODE_BACK + 100,
            intent, PendingIntent.FLAG_CANCEL_CURRENT
        )
        // The click target and the icon use different view ids: news_sticky_btn_back and
        // news_sticky_back.
        contentView?.run {
            setOnClickPendingIntent(
                R.id.news_sticky_btn_back,
                settingsIntentPendingIntent
            )
            setImageViewResource(
                R.id.news_sticky_back,
                R.drawable.ic_sticky_back
            )
        }
    }
}
