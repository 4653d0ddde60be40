/*
 * Shows a persistent custom-layout notification that pages through stored posts, and rebuilds or
 * clears it in response to button extras. The worker run enters through doWorkContinue, which
 * reads flags from extraData and lets beginCurrentWork choose one action by a fixed priority. Each
 * action except close yields a map of RemoteViews from NotificationView, which is then posted
 * under one fixed ID. The shared preference holds the last-run timestamp that gates periodic
 * refreshes, along with the post list used for paging. Closing cancels the notification and also
 * resets that timestamp.
 */
package com.sylalix.mobile.sticky.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.sylalix.mobile.R
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback
import com.sylalix.mobile.appbase.PVServiceDelegate
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.community.model.CommunityLocation
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.preferences.StickyNotificationPreference
import com.sylalix.mobile.recoservice.model.PostResponseV2
import com.sylalix.mobile.recoservice.util.PostResponseHandler
import com.sylalix.mobile.sticky.view.NotificationView
import com.sylalix.mobile.utils.Util

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class StickyNotificationWorkDelegate : PVServiceDelegate(),
    PostResponseHandler.ResponseHandlerListener {

    /**
     * Shared store for the last-run timestamp, the stored response and the post list that
     * getNextIndex pages through.
     */
    private val preference = StickyNotificationPreference()

    private var notificationView: NotificationView = NotificationView()

    /**
     * Keeps the map from the most recent run, including null when nothing was built.
     */
    private var notificationMapView: Map<String, RemoteViews?>? = null


    companion object {
        /**
         * notify and cancelNotification use the same ID, so a new post replaces the old one and
         * close removes it.
         */
        private const val NOTIFICATION_ID = 92
    }


    override fun doWorkContinue(
        context: Context,
        intent: Intent?,
        extraData: Map<String, Any>,
        callback: AsyncServiceWorkCallback
    ) {
        // doWork runs synchronously, so the callback fires only after the notification has been
        // posted or skipped.
        doWork(context, extraData)
        callback.doneWork()
    }

    /**
     * Gates the periodic refresh on how long it has been since the stored timestamp.
     */
    private fun canShowNotification(): Boolean {
        val notificationPeriodicTimeOut = Util.getStickyNotificationPeriodicTime()
        val lastTimeNotificationApiCallMillis =
            preference.getLastTimeNotificationApiCalled()
        val timeLeftForNextNotificationCall =
            System.currentTimeMillis() - lastTimeNotificationApiCallMillis
        val minutesLeftForNextNotificationCall =
            TimeUnit.MILLISECONDS.toMinutes(timeLeftForNextNotificationCall)
        // The comparison is strict and in minutes: with a timeout of 30, a gap of 45 minutes
        // passes and a gap of exactly 30 does not.
        return  minutesLeftForNextNotificationCall > notificationPeriodicTimeOut
    }

    private fun createNewsTickerNotificationChannel(notificationManager: NotificationManager?): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            TODO("VERSION.SDK_INT < O")
        }
        val id = "14"
        val name = "news_ticker"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val notificationChannel = NotificationChannel(id, name, importance)
        // Passing a null sound keeps the repeated re-posts of this ongoing notification silent.
        notificationChannel.setSound(null, null);
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager?.createNotificationChannel(notificationChannel)
        return id
    }


    private fun createNotification(
        context: Context?,
        remoteViewCollapsed: RemoteViews?,
        remoteViewExpanded: RemoteViews?,
        remoteViewExpandedSettings: RemoteViews?
    ): Boolean {
        // A null context skips all work and returns false.
        context?.let { mContext ->
            val notificationManager: NotificationManager =
                mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager
            val channelId: String? = createNewsTickerNotificationChannel(notificationManager)
            if (channelId == null) {
                Timber.tag("NewsStickyNotification").d("channel id is null")
                return false
            }


            val notificationBuilder: NotificationCompat.Builder =
                NotificationCompat.Builder(mContext, channelId)

            notificationBuilder.setSmallIcon(getNotificationIcon())

            // Each layout is set only when present, so a missing view leaves the builder's default
            // for that slot.
            remoteViewCollapsed?.let {
                notificationBuilder.setCustomContentView(it)
            }
            remoteViewExpanded?.let {
                notificationBuilder.setCustomBigContentView(it)
            }
            remoteViewExpandedSettings?.let {
                notificationBuilder.setCustomBigContentView(it)
            }
            notificationBuilder.setOngoing(true)
            val notification = notificationBuilder.build()
            // The flags are applied to the built Notification so that swiping or clear-all cannot
            // dismiss it.
            notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR
            notificationManager.notify(NOTIFICATION_ID, notification)
            return true
        } ?: return false
    }

    override fun onResponse(obj: Any?, type: Int, statusCode: Int) {
        onResponseAction(obj as List<CommunityPost>?, type, statusCode)
    }

    private fun onResponseAction(
        postObjList: List<CommunityPost>?,
        responseType: Int,
        responseStatusCode: Int
    ) {
        TODO("Not yet implemented")
    }



    override fun onErrorResponse(t: Throwable?, type: Int) {
    }

    private fun createRequest() {
        val mPostResponseHandler = PostResponseHandler()
        mPostResponseHandler.setClazz(Util.getResponseType(getRecoFeedUrl(), null))
        mPostResponseHandler.setListener(this)
        mPostResponseHandler.type = 0
        mPostResponseHandler.setFindStats(true)
        mPostResponseHandler.requestType = "get"
        mPostResponseHandler.payload = null
        mPostResponseHandler.makeRequest("")
    }

    private fun doWork(context: Context, extraData: Map<String, Any>) {
        // Safe casts turn a missing or wrongly typed extra into null, which counts as not clicked.
        val actionClickNext = extraData["action_click_next"] as? Boolean
        val actionClickPrevious = extraData["action_click_previous"] as? Boolean
        val actionClickClose = extraData["action_click_close"] as? Boolean
        val currentItemIndex = extraData["intent_extra_news_sticky_item_index"] as? Int
        val isMoreBtnClicked = extraData["action_click_more"] as? Boolean
        val isBackClicked = extraData["action_click_back"] as? Boolean
        beginCurrentWork(context, actionClickNext, currentItemIndex, actionClickPrevious, actionClickClose, isMoreBtnClicked, isBackClicked)
    }

    private fun beginCurrentWork(
        context: Context?,
        actionClickNext: Boolean?,
        currentItemIndex: Int?,
        actionClickPrevious: Boolean?,
        actionClickClose: Boolean?,
        actionClickMore: Boolean?,
        actionClickBack: Boolean?
    ): Boolean {
        // Only the first true flag is acted on, in this order: next, previous, close, more, back.
        // With no flag set, the periodic refresh runs.
        val remoteViewsMap =
            when {
                actionClickNext == true -> {
                    handlePrevNextClick(currentItemIndex, true, context)
                }
                actionClickPrevious == true -> {
                    handlePrevNextClick(currentItemIndex, false, context)
                }
                actionClickClose == true -> {
                    // Close returns straight away, so the stored map and the posted views are left
                    // unchanged.
                    return cancelNotification(context)
                }
                actionClickMore == true -> {
                    handleMoreClicked(context, actionClickMore)
                }
                actionClickBack == true -> {
                    fetchFromLocal(context)
                }
                else -> {
                    fireNotificationApi(context)
                }
            }

        notificationMapView = remoteViewsMap
        // Returns true only if a map was built and a notification was actually posted.
        return remoteViewsMap?.let { createNotificationWithRemoteViews(context, it) } == true
    }

    private fun handleMoreClicked(
        context: Context?,
        actionClickMore: Boolean?
    ): Map<String, RemoteViews?>? {
        return context?.let {
            // The index is passed as -1 here, unlike the index 0 used for a fresh load.
            notificationView.buildNotification(it, -1, false, actionClickMore ?: false)
        }
    }

    /**
     * Loads the bundled raw response, stores it as the new reco response, and builds the
     * notification from index 0.
     */
    private fun fetchFromLocal(context: Context?): Map<String, RemoteViews?>? {
        return try {
            val strResponse = context?.let { readResponseFromLocal(it) }
            // Round-trips the text through JSONObject so that malformed JSON raises JSONException
            // and the method returns null.
            val obj = if (strResponse != null) JSONObject(strResponse) else null
            val response =
                Gson().fromJson(
                    obj.toString(), PostResponseV2::class.java
                )
            // Stamping the time here restarts the interval that canShowNotification checks.
            preference.setLastTimeNotificationApiCalled()
            preference.storeRecoResponse(response!!)
            val remoteViewMap = context?.let {
                notificationView.buildNotification(it, 0, null, false)
            }
            remoteViewMap
        } catch (e: JSONException) {
            ThrowableX.printStackTraceIfDebug(e)
            null
        }
    }

    private fun readResponseFromLocal(context: Context): String? {
        try {
            val `is`: InputStream = context.resources.openRawResource(
                R.raw.response
            )
            val size: Int = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            return String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            ThrowableX.printStackTraceIfDebug(e)
            return null
        }
    }

    /**
     * Despite its name, this method reads the bundled local response instead of making a network
     * call, and only when the refresh interval has elapsed. Otherwise it returns null, so no
     * notification is posted.
     */
    private fun fireNotificationApi(
        context: Context?
    ): Map<String, RemoteViews?>? {
        return context?.let {
            if (canShowNotification()) {
                fetchFromLocal(context)
            } else null
        }
    }

    private fun handlePrevNextClick(
        currentItemIndex: Int?,
        actionClickNext: Boolean,
        context: Context?
    ): Map<String, RemoteViews?>? {
        currentItemIndex?.let {
            // A negative index means there is no valid current item, so nothing is rebuilt.
            if (it < 0) {
                return null
            }
            try {
                // An empty post list makes the modulo divide by zero, and the catch below turns
                // that into a null result.
                val newIndex = getNextIndex(it, actionClickNext)
                val remoteViewsMap =
                    context?.let { context ->
                        notificationView.buildNotification(
                            context,
                            newIndex,
                            actionClickNext,
                            false
                        )
                    }
                return remoteViewsMap
            } catch (e: Exception) {
                ThrowableX.printStackTraceIfDebug(e)
            }
        }
        return null
    }

    /**
     * Wraps around in both directions: with 5 posts, next from 4 gives 0 and previous from 0 gives
     * 4.
     */
    private fun getNextIndex(currentItemIndex: Int, actionClickNext: Boolean): Int {
        val notificationPostList = preference.getNotificationList()
        return if (actionClickNext) {
            (currentItemIndex + 1) % notificationPostList.size
        } else {
            (if (currentItemIndex == 0) notificationPostList.size else currentItemIndex) - 1
        }
    }

    private fun getNotificationIcon(): Int {
        return R.drawable.pnotification
    }

    private fun createNotificationWithRemoteViews(
        context: Context?,
        remoteViewMap: Map<String, RemoteViews?>
    ): Boolean? {
        // A complete collapsed and expanded pair is preferred. Otherwise only the settings view is
        // posted, as the expanded layout. A null context yields null, which the caller treats as
        // not posted.
        return when {
            remoteViewMap["collapsed_view"] != null && remoteViewMap["expanded_view"] != null -> {
                context?.let { createNotification(it, remoteViewMap["collapsed_view"], remoteViewMap["expanded_view"], null) }
            }
            else -> {
                context?.let { createNotification(it, null, null, remoteViewMap["expanded_settings_view"]) }
            }
        }
    }



    fun cancelNotification(ctx: Context?): Boolean {
        try {
            val ns = Context.NOTIFICATION_SERVICE
            // A null ctx fails this non-null cast and throws, which is caught and reported as
            // false.
            val nMgr = ctx?.getSystemService(ns) as NotificationManager
            // Recording the time on close means the periodic run will not re-show the notification
            // until the timeout passes.
            preference.setLastTimeNotificationApiCalled()
            nMgr.cancel(NOTIFICATION_ID)
            return true
        } catch (e: Exception) {
            Timber.tag("NewsStickyNotifyView").d(" Unable to cancel notification")
        }
        return false
    }

    /**
     * Appends the cached community location id to the feed path when one exists. Otherwise the
     * path ends at the trailing slash.
     */
    private fun getRecoFeedUrl(): String {
        val location: CommunityLocation? =
            UserSharedPref.getInstance().communityLocationCached
        return if (location != null) {
            "https://api.newsfeed.example/gateway/v1/reco/home/${location.id}"
        } else {
            "https://api.newsfeed.example/gateway/v1/reco/home/"
        }
    }
}
