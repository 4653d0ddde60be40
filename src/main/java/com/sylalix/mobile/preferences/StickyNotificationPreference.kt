/*
 * Caches a PostResponseV2 as Gson JSON in the private "sticky_notification_pref" SharedPreferences
 * file, along with the wall-clock time the notification API was last called; writes use apply, so
 * they are saved asynchronously.
 */
package com.sylalix.mobile.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.recoservice.model.PostResponseV2

class StickyNotificationPreference {
    private val FILE_NAME = "sticky_notification_pref"
    private val STICKY_NOTIFICATION = "stick_notification"
    private val LAST_TIME_API_CALLED = "last_time_api_called"

    private lateinit var preference: SharedPreferences

    init {
        preference =
                AppContext.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Yields 0 until setLastTimeNotificationApiCalled has run once.
     */
    fun getLastTimeNotificationApiCalled(): Long {
        return preference.getLong(LAST_TIME_API_CALLED, 0)
    }

    /**
     * A missing entry reads as an empty string, which Gson parses to null, so the result is an
     * empty list, as it is when the response holds no posts.
     */
    fun getNotificationList(): List<CommunityPost> {
        var postResponseV2 = Gson().fromJson(
            preference.getString(STICKY_NOTIFICATION, ""),
            PostResponseV2::class.java
        )
        return postResponseV2?.response?.posts ?: emptyList()
    }

    fun setLastTimeNotificationApiCalled() {
        var editor = preference.edit()
        editor.putLong(LAST_TIME_API_CALLED, System.currentTimeMillis())
        editor.apply()
    }

    fun storeRecoResponse(response: PostResponseV2) {

        var editor: SharedPreferences.Editor = preference.edit()
        var gson = Gson()
        editor.putString(STICKY_NOTIFICATION,gson.toJson(response))
        editor.apply()
    }

}
