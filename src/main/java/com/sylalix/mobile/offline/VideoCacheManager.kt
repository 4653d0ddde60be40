/*
 * Keeps an in-memory map of cached offline posts, keyed by post id, which is loaded from
 * OfflineVideoPreference at construction. After every change the whole map is serialized with Gson
 * and written back. getPlayableVideoList picks how the playable list is built from the config's
 * surfacing mode. In "PositionBased" mode, posts whose TTL has expired are evicted from the map
 * and from ExoplayerCache, and an analytics event is logged for each one. In other modes the map's
 * values are sorted.
 */
package com.sylalix.mobile.offline

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.exoplayer2.ExoplayerCache
import com.sylalix.mobile.offline.model.MediaItem
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig

class VideoCacheManager {
    enum class CacheStatus(val value: Int) {
        STARTED(1), PARTIAL(10), COMPLETE(100)
    }

    enum class CacheType {
        OFFLINE, PRE_FETCH
    }

    /**
     * Mirrors the stored JSON, and each mutator below saves immediately after changing it.
     */
    private var offlineVideosMap: HashMap<String, CommunityPost> = HashMap()

    init {
        offlineVideosMap = getOfflineVideosMap()
    }

    /**
     * createdTime is only put in the bundle when it is non-null. Any exception from analytics is
     * printed and swallowed, so eviction continues.
     */
    private fun fireOfflineVideoRemovedEvent(postId: String?, configId: String?, createdTime: Long?) {
        try {
            var bundle = Bundle()
            bundle.putString("post_id", postId)
            bundle.putString("config_id", configId)
            createdTime?.let { bundle.putLong("created_ts", it) }
            bundle.putLong("current_ts", System.currentTimeMillis())
            AnalyticsHelper.getInstance().logEvent("trk_offline_video_removed_ttl_expired", bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sorts a copy of the values so the map itself is untouched. A null or empty mode keeps the
     * map's iteration order. "score" sorts by ascending algoScore. Any other mode puts the newest
     * publishedDate first. compareValues treats null as the smallest value.
     */
    private fun getOfflineVideoList(surfacingMode: String?): List<CommunityPost> {
        val list: MutableList<CommunityPost> = ArrayList()
        list.addAll(offlineVideosMap.values)
        if (list.isNotEmpty() && surfacingMode != null && surfacingMode.length != 0) {
            if (surfacingMode == "score") {
                list.sortWith(kotlin.Comparator { item1, item2 -> compareValues(item1.algoScore, item2.algoScore) })
            } else {
                list.sortWith(kotlin.Comparator { item1, item2 -> compareValues(item2.publishedDate, item1.publishedDate) })
            }
        }
        return list
    }

    private fun isVideoAlreadyCached(contentId: String): Boolean {
        return offlineVideosMap.containsKey(contentId)
    }

    /**
     * Overwrites the stored string with the full map. An empty map serializes to "{}", which is
     * non-empty and is therefore still written.
     */
    private fun saveOfflineVideosMap() {
        var listType = object : TypeToken<HashMap<String?, CommunityPost?>?>() {}.type
        val mapData = Gson().toJson(offlineVideosMap, listType)
        var offlineVideoPreference = OfflineVideoPreference()
        offlineVideoPreference.putOfflineVideosData(mapData)
    }

    /**
     * An existing entry for the same postId is left unchanged and nothing is saved.
     */
    fun addItemToOfflineVideosList(item: CommunityPost) {
        if (!offlineVideosMap.containsKey(item.postId)) {
            offlineVideosMap.put(item.postId, item)
            Log.v("OfflineVideoDebug", "post - ${item.postId}, add to map  $offlineVideosMap")
            saveOfflineVideosMap()
        }
    }

    fun deleteCachedItemFromList(mediaItem: MediaItem) {
        // remove returns null when the id is absent, so the save is skipped in that case.
        val existingItem = offlineVideosMap.remove(mediaItem.contentId)
        if (existingItem != null) {
            Log.v("OfflineVideoDebug", "post - ${mediaItem.contentId},delete from cache" + offlineVideosMap)
            saveOfflineVideosMap()
        }
    }

    /**
     * Reads the stored JSON, not the in-memory map, and deserializes the same data with MediaItem
     * as the value type.
     */
    fun getMediaMapFromPreference(): HashMap<String, MediaItem> {
        var mapData = OfflineVideoPreference().getOfflineVideosData()
        val offlineVideosMap = if (mapData == null || mapData.length == 0) {
            HashMap<String, MediaItem>()
        } else {
            val videoInfoType = object : TypeToken<HashMap<String?, MediaItem?>?>() {}.type
            Gson().fromJson<HashMap<String, MediaItem>>(mapData, videoInfoType)
        }

        return offlineVideosMap
    }

    /**
     * For each download config in order, scans the map for the first post whose configId matches
     * and whose video has cached spans, then adds it and moves to the next config. This gives at
     * most one post per config, and repeated config ids can add the same post more than once.
     */
    fun getOfflineListOnPositionBase(offlineVideoConfig: OfflineVideosPrefetchConfig): List<CommunityPost> {
        var offlineVideosList: MutableList<CommunityPost> = ArrayList<CommunityPost>()
        offlineVideoConfig.videoDownloadConfig?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                var downloadConfig = iterator.next()
                val mapIterator = offlineVideosMap.values.iterator()
                while (mapIterator.hasNext()) {
                    var item = mapIterator.next()
                    // Example: a post cached 90.9 minutes ago gives 5,454,000 ms, and integer
                    // division turns that into 90 minutes. With a ttl of 60 it is expired; with a
                    // ttl of 90 it is not, because the comparison is strict.
                    var timeGap = System.currentTimeMillis() - item.cacheCreatedTime
                    var logTtl = "ttl ${item.cacheCreatedTime} timeGap $timeGap post- ${item.postId} & config- ${item.configId}"
                    // TTL is in minutes; an expired post is dropped from the map and the cache
                    if (timeGap / 1000 / 60 > item.ttlMinutes) {
                        fireOfflineVideoRemovedEvent(item.postId, item.configId, item.cacheCreatedTime)
                        removeItemFromOfflineVideos(item)
                        ExoplayerCache.removeCacheSpanAndFile(item.getRecommendedPrefetchVideoUrl(item.recommendedQuality))
                        // Removing the post changes offlineVideosMap while mapIterator is open, so
                        // calling next() again would throw. Breaking here also leaves this config
                        // without a post in this pass.
                        break
                    }
                    var logConfig = "post- ${item.postId} & config- ${item.configId} &  downloadConfig- ${downloadConfig?.configId}"
                    // Matching is case-sensitive, and null entries in the config list are skipped.
                    if (downloadConfig != null && downloadConfig.configId.equals(item.configId, ignoreCase = false)) {
                        var contentId = item.getRecommendedPrefetchVideoUrl(item.recommendedQuality)
                        val cacheSpans = ExoplayerCache.offlineCache?.getCachedSpans(contentId)
                        // Any cached span counts as downloaded, so a partly cached video
                        // qualifies. A null offlineCache counts as not downloaded.
                        val isContentNotDownloaded = cacheSpans == null || cacheSpans.isEmpty()
                        if (!isContentNotDownloaded) {
                            offlineVideosList.add(item)
                            break
                        }
                    }
                }
            }
        }

        return offlineVideosList
    }

    fun getOfflineVideosMap(): HashMap<String, CommunityPost> {
        var mapData = OfflineVideoPreference().getOfflineVideosData()
        // Missing or empty stored data yields a new empty map.
        val offlineVideosMap = if (!TextUtils.isEmpty(mapData)) {
            val videoInfoType = object : TypeToken<HashMap<String?, CommunityPost?>?>() {}.type
            Gson().fromJson<HashMap<String, CommunityPost>>(mapData, videoInfoType)
        } else {
            HashMap<String, CommunityPost>()
        }

        return offlineVideosMap
    }

    fun getPlayableVideoList(offlineVideoConfig: OfflineVideosPrefetchConfig): List<CommunityPost> {
        // The match is exact and case-sensitive. A null mode falls through to the unsorted list.
        return if ("PositionBased" == offlineVideoConfig.surfacingMode) {
            getOfflineListOnPositionBase(offlineVideoConfig)
        } else {
            getOfflineVideoList(offlineVideoConfig.surfacingMode)
        }
    }


    fun removeItemFromOfflineVideos(item: CommunityPost) {
        // Nothing is saved when the post is absent.
        if (offlineVideosMap.containsKey(item.postId)) {
            offlineVideosMap.remove(item.postId)
            Log.v("OfflineVideoDebug", "post - ${item.postId}, remove from map " + offlineVideosMap)
            saveOfflineVideosMap()
        }
    }

    /**
     * Updates the stored post in place and restarts its TTL clock at the current time. That clock
     * is what the position-based pass measures expiry against.
     */
    fun updateItemToOfflineVideosList(item: MediaItem) {
        if (offlineVideosMap.containsKey(item.contentId)) {
            var map = offlineVideosMap.get(item.contentId)
            map?.let {
                Log.v("OfflineVideoDebug", "post - ${item.contentId}, update map $offlineVideosMap")
                it.ttlMinutes = item.ttlMinutes
                it.configId = item.configId
                it.cacheCreatedTime = System.currentTimeMillis()
                it.bytesDownloaded = item.bytesDownloaded
                saveOfflineVideosMap()
            }
        }
    }

    fun updatePlayedOfflineItemToOfflineVideosList(item: CommunityPost) {
        // Unlike addItemToOfflineVideosList, this only replaces posts already in the map, and
        // unknown posts are ignored.
        if (offlineVideosMap.containsKey(item.postId)) {
            offlineVideosMap.put(item.postId, item)
            saveOfflineVideosMap()
        }
    }
}
