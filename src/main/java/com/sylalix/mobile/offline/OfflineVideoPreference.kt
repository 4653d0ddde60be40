/*
 * Stores offline video data in the SharedPreferencesWrapper file "offline_videos": a serialized
 * feed string under one key and a handshake JSON string under another. The handshake is parsed
 * with Gson into OfflineVideosPrefetchConfig when read. Both writers ignore empty input, so a
 * stored value can never be cleared through them.
 */
package com.sylalix.mobile.offline

import android.text.TextUtils
import com.google.gson.Gson
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig
import com.sylalix.mobile.preferences.SharedPreferencesWrapper

class OfflineVideoPreference {
    private var wrapper: SharedPreferencesWrapper
    private val FILE_NAME = "offline_videos"
    private val KEY_OFFLINE_VIDEOS = "offline_videos_list"
    private val KEY_PLAYED_OFFLINE_VIDEOS = "played_offline_videos"
    private val KEY_OFFLINE_FEED_HANDSHAKE = "offline_feed_handshake"

    fun putOfflineVideosData(offlineFeed: String) {
        // An empty string is dropped rather than written, so the previously stored feed stays in
        // place.
        if (!TextUtils.isEmpty(offlineFeed)) {
            wrapper.putString(KEY_OFFLINE_VIDEOS, offlineFeed)
        }
    }

    fun getOfflineVideosData(): String? {
        val config = wrapper.getString(KEY_OFFLINE_VIDEOS, null)

        return config
    }

    fun putOfflineVideosConfig(handshake: String) {
        if (!TextUtils.isEmpty(handshake)) {
            wrapper.putString(KEY_OFFLINE_FEED_HANDSHAKE, handshake)
        }
    }

    fun getOfflineVideosConfig(): OfflineVideosPrefetchConfig? {
        val gson = Gson()
        var config = wrapper.getString(KEY_OFFLINE_FEED_HANDSHAKE, null)
        // A missing or empty handshake returns a default-constructed config instead of null, so
        // callers get a value whenever nothing was saved.
        if (config == null || config.length == 0) {
            return OfflineVideosPrefetchConfig()
        }
        return gson.fromJson<OfflineVideosPrefetchConfig>(config, OfflineVideosPrefetchConfig::class.java)
    }

    /**
     * Properties and init blocks run in declaration order, so FILE_NAME is already assigned when
     * the wrapper is built here.
     */
    init {
        wrapper = SharedPreferencesWrapper(FILE_NAME)
    }
}
