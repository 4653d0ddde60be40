/*
 * Prefetches parts of feed videos into the offline video cache as a background job. Control runs
 * doWorkContinue, then fetchConfig, then fetchOfflineVideos, then prepareMediaList, then
 * PrefetchVideoHelper.startDownload, and each stage after the first runs inside the success
 * callback of the previous network call. One AsyncServiceWorkMerger, created in doWorkContinue, is
 * passed down the chain; early exits and the last download callback call forceFinish on it. Before
 * queuing, cached videos are evicted per config when their TTL has expired or they were watched
 * enough, and each prefetch size comes from a HEAD request. requestId is set once per run and
 * tagged onto the analytics events.
 */
package com.sylalix.mobile.offline.worker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.analytics.AppMetrics
import com.sylalix.mobile.analytics.CrashlyticsLogger
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger
import com.sylalix.mobile.appbase.PVServiceDelegate
import com.sylalix.mobile.appbase.ThrowableX
import com.sylalix.mobile.community.model.CommunityLocation
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.community.util.PostStatsAppender
import com.sylalix.mobile.exoplayer2.ExoplayerCache
import com.sylalix.mobile.facebook.UserSharedPref
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback
import com.sylalix.mobile.network.retrofit.PvRetrofitClient
import com.sylalix.mobile.offline.OfflineVideoPreference
import com.sylalix.mobile.offline.PrefetchVideoHelper
import com.sylalix.mobile.offline.VideoCacheManager
import com.sylalix.mobile.offline.model.MediaItem
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig
import com.sylalix.mobile.offline.model.VideoDownloadConfig
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider
import com.sylalix.mobile.recoservice.model.PostResponseV2
import com.sylalix.mobile.utils.Util
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class VideoDownloadWorkDelegate : PVServiceDelegate() {
    companion object {
        private const val NB_TASKS = 3
        /**
         * Fallbacks for absent server values: the per-run download cap, the minimum prefetch
         * percentage, the minimum prefetch seconds and the cache TTL in minutes.
         */
        private const val DEFAULT_VIDEO_DOWNLOAD_COUNT = 3
        private const val DEFAULT_MIN_PREFETCH_PERCENTAGE = 20
        private const val DEFAULT_MIN_PREFETCH_SECONDS = 5
        private const val DEFAULT_TTL_MINUTES = 60
    }

    /**
     * Stays 1 if AppMetrics throws in doWorkContinue; it is attached to every event sent through
     * sendEventWithRequestId and is passed to startDownload.
     */
    private var requestId = 1

    /**
     * Fetches the handshake config and stores it in OfflineVideoPreference as JSON, whether or not
     * it is enabled. It continues to the feed request only when the config is non-null and
     * enabled, and otherwise force-finishes the merger.
     */
    private fun fetchConfig(asyncServiceWorkMerger: AsyncServiceWorkMerger) {
        val api = Util.appendApiKey("https://api.feedhost.example/gateway/v1/offlinevideos/handshake?" + Util.getDefaultParamsOld())
        // With no API client this returns without touching the merger.
        val apis = PvRetrofitClient.api() ?: return
        val call = apis.fetchOfflineVideosHandshake(api)
        PvRetrofitClient.fire(call, object : PvRetrofitCallback<OfflineVideosPrefetchConfig>() {
            override fun onSuccess(t: OfflineVideosPrefetchConfig?, responseCode: Int) {
                if (t != null) {
                    sendEventWithRequestId("trk_offline_videos_handshake_success")
                    val offlineVideoPreference = OfflineVideoPreference()
                    offlineVideoPreference.putOfflineVideosConfig(Gson().toJson(t))
                    if (t.enabled) {
                        fetchOfflineVideos(t, asyncServiceWorkMerger)
                        // increment runs only after fetchOfflineVideos returns, by which point the
                        // feed call has been fired or the merger has already been force-finished.
                        asyncServiceWorkMerger.increment()
                    } else {
                        asyncServiceWorkMerger.forceFinish()
                    }
                } else {
                    asyncServiceWorkMerger.forceFinish()
                }
            }

            override fun onFailure(e: Throwable) {
                sendEventWithRequestId("trk_offline_videos_handshake_failure")
                CrashlyticsLogger.recordException(e)
                val bundle = Bundle()
                bundle.putString("message", e.message)
                AnalyticsHelper.getInstance().logEvent("trk_retrofit_failure", bundle)
                asyncServiceWorkMerger.forceFinish()
            }
        })
        // The request event is logged after fire has been called, not before it.
        sendEventWithRequestId("trk_offline_videos_handshake_request")
    }

    /**
     * Posts the payload for the cached community location to the offline-feed endpoint, with the
     * location id in the path. It then turns the returned posts into download items and
     * force-finishes once every queued item has reported back.
     */
    private fun fetchOfflineVideos(offlineVideosPrefetchConfig: OfflineVideosPrefetchConfig, asyncServiceWorkMerger: AsyncServiceWorkMerger) {
        // Without a cached location there is nothing to request, so the run ends here.
        var mCommunityLocation: CommunityLocation? = UserSharedPref.getInstance().communityLocationCached ?: run {
            asyncServiceWorkMerger.forceFinish()
            return
        }
        val api = Util.appendApiKey("https://api.feedhost.example/gateway/v1/reco/offline-feed/" + mCommunityLocation!!.id)
        val apis = PvRetrofitClient.api()
        val mPayload = getPayload(mCommunityLocation!!)
        val body = mPayload.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        val mCall = apis?.fetchOfflineFeed(api, body)
        if (mCall != null) {
            PvRetrofitClient.fire(mCall, object : PvRetrofitCallback<PostResponseV2>() {
                override fun onSuccess(postResponseV2: PostResponseV2?, responseCode: Int) {
                    // The rest is posted to AppContext's worker, and it includes prepareMediaList,
                    // which makes blocking HEAD requests for sizes.
                    AppContext.getInstance().worker.post {
                        sendEventWithRequestId("trk_offline_videos_api_success")
                        var communityPosts: List<CommunityPost>;
                        // A null response, null inner response or null post list all end the run
                        // the same way an empty list does.
                        if (postResponseV2 != null && postResponseV2.getResponse() != null && postResponseV2.getResponse().posts != null) {
                            communityPosts = postResponseV2.getResponse().posts
                        } else {
                            asyncServiceWorkMerger.forceFinish()
                            return@post
                        }
                        if (communityPosts.isEmpty()) {
                            asyncServiceWorkMerger.forceFinish()
                            return@post
                        }

                        // Every post is flagged as offline-feed content and gets its stats
                        // attached before selection, so the posts cached by prepareMediaList carry
                        // both.
                        for (pobj in communityPosts) {
                            pobj.setOfflineFeed(true)
                            PostStatsAppender.appendPostStatsToPostObj(pobj, pobj.stats)
                        }
                        try {
                            val mediaList = prepareMediaList(offlineVideosPrefetchConfig, communityPosts)
                            val targetCount = mediaList.size
                            if (targetCount == 0) {
                                asyncServiceWorkMerger.forceFinish()
                                return@post
                            }
                            // This counts completions and errors together. For example, with 3
                            // items, 2 successes and 1 error reach 3 and finish the run.
                            var mCount = 0
                            // Finish once every queued download has either completed or failed
                            PrefetchVideoHelper.startDownload(requestId, VideoCacheManager.CacheType.OFFLINE, mediaList, object : PrefetchVideoHelper.Callback {
                                override fun onDownloadComplete(item: MediaItem) {
                                    if (++mCount == targetCount) {
                                        asyncServiceWorkMerger.forceFinish()
                                    }
                                }

                                override fun onDownloadError(e: Throwable?) {
                                    if (++mCount == targetCount) {
                                        asyncServiceWorkMerger.forceFinish()
                                    }
                                }
                            })
                        } catch (ex: Exception) {
                            // Any exception from selection, including a malformed video URL thrown
                            // during size lookup, ends the run.
                            ThrowableX.printStackTraceIfDebug(ex)
                            asyncServiceWorkMerger.forceFinish()
                        }
                    }
                }

                override fun onFailure(e: Throwable) {
                    sendEventWithRequestId("trk_offline_videos_api_failure")
                    CrashlyticsLogger.recordException(e)
                    val bundle = Bundle()
                    bundle.putString("message", e.message)
                    AnalyticsHelper.getInstance().logEvent("trk_retrofit_failure", bundle)
                    asyncServiceWorkMerger.forceFinish()
                }
            })
            sendEventWithRequestId("trk_offline_videos_api_request")
        } else {
            asyncServiceWorkMerger.forceFinish()
        }
    }

    /**
     * Logs a removal event with post and config ids, the creation time when known and the current
     * time. Failures are swallowed so that eviction carries on.
     */
    private fun fireOfflineVideoRemovedEvent(event: String, postId: String?, configId: String?, videoCreateTimestamp: Long?) {
        try {
            val bundle = Bundle()
            bundle.putString("post_id", postId)
            bundle.putString("config_id", configId)
            if (videoCreateTimestamp != null) {
                bundle.putLong("created_ts", videoCreateTimestamp)
            }
            bundle.putLong("current_ts", System.currentTimeMillis())
            AnalyticsHelper.getInstance().logEvent(event, bundle)
        } catch (ex: Exception) {
            ThrowableX.printStackTraceIfDebug(ex)
        }
    }

    /**
     * Issues a HEAD request and returns the reported content length. That value is -1 when the
     * server does not report one, and the method returns -1 on an IOException; the connection is
     * always disconnected.
     */
    private fun getFileSizeFromUrl(url: URL): Long {
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.setRequestMethod("HEAD")
            // contentLengthLong needs API 24 (N); older devices use the int value, which is capped
            // at Int range.
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                urlConnection.contentLengthLong
            } else {
                urlConnection.contentLength.toLong()
            }
            return result
        } catch (e: IOException) {
            ThrowableX.printStackTraceIfDebug(e)
        } finally {
            urlConnection?.disconnect()
        }
        return -1
    }

    /**
     * Builds the offline-feed request body: device details, feed properties for this single
     * location, user details, pulledToRefresh set to false, and pbGlobal only when the preference
     * holds a value.
     */
    private fun getPayload(communityLocation: CommunityLocation): JSONObject {
        val feedLocationPayload = Util.getFeedLocationPayload(listOf(communityLocation))
        val userDetailPayload = Util.getUserDetailPayload()
        val deviceDetails = Util.deviceDetailsJson()
        val pbGlobal = CountrySharedPreference.getInstance().getPbGlobal()
        val mPayload = JSONObject()
        mPayload.put("device", deviceDetails)
        mPayload.put("feedProperties", feedLocationPayload)
        mPayload.put("user", userDetailPayload)
        mPayload.put("pulledToRefresh", false)
        if (pbGlobal != null) mPayload.put("pbGlobal", pbGlobal)
        return mPayload
    }

    /**
     * Decides whether a config may take a new download. Only the first cached video with the same
     * config id is examined, and every branch for a match returns. A config with no cached video
     * is eligible. A config with a cached video becomes eligible only after that video is evicted
     * for TTL expiry or for being watched past the threshold.
     */
    private fun isConfigEligibleToDownload(configId: String?, offlineVideosMap: HashMap<String, CommunityPost>, offLineVideoPrefetchConfig: OfflineVideosPrefetchConfig): Boolean {
        for (value in offlineVideosMap.values) {
            if (value.getConfigId() == configId) {
                // Whole minutes, truncated. For example, 119,999 ms gives 1. The check is strict,
                // so a 60-minute TTL expires at minute 61, not at minute 60.
                val timePassedMin = ((System.currentTimeMillis() - value.getCacheCreatedTime()) / 1000) / 60
                if (timePassedMin > value.getTtlMinutes()) {
                    fireOfflineVideoRemovedEvent("trk_offline_video_removed_ttl_expired", value.getPostId(), value.getConfigId(), value.getCacheCreatedTime())
                    val cacheManager = VideoCacheManager()
                    cacheManager.removeItemFromOfflineVideos(value)
                    // Also clear exoplayercache
                    ExoplayerCache.removeCacheSpanAndFile(value.getRecommendedPrefetchVideoUrl(value.getRecommendedQuality()))
                    // The entry is removed from both the offline list and the ExoPlayer cache, so
                    // the slot is reused in this same run.
                    return true
                }
                Log.d("VideoDownloadWork", "cache removed " + value.getConfigId() + " duration " + value.getWatchedDurationInSec())
                val watchedThresh = offLineVideoPrefetchConfig.watchedThresholdSeconds
                // A null threshold disables watched-based eviction, leaving only TTL to free the
                // slot.
                if (watchedThresh != null && value.getWatchedDurationInSec() >= watchedThresh) {
                    try {
                        fireOfflineVideoRemovedEvent("trk_offline_video_removed_viewed", value.getPostId(), value.getConfigId(), value.getCacheCreatedTime())
                        Log.e("VideoDownloadWork", "cache removed " + value.getConfigId())
                        val cacheManager = VideoCacheManager()
                        cacheManager.removeItemFromOfflineVideos(value)
                        // Also clear exoplayercache
                        ExoplayerCache.removeCacheSpanAndFile(value.getRecommendedPrefetchVideoUrl(value.getRecommendedQuality()))
                        return true
                    } catch (ex: Exception) {
                        ThrowableX.printStackTraceIfDebug(ex)
                    }
                }
                // If the removal above throws, control falls through to here, and the config is
                // treated as still occupied.
                return false
            }
        }
        // No cached video uses this config yet.
        return true
    }

    private fun sendEventWithRequestId(eventName: String) {
        val bundle = Bundle()
        bundle.putInt("request_id", requestId)
        AnalyticsHelper.getInstance().logEvent(eventName, bundle)
    }

    /**
     * Despite its name, this only computes and returns a byte count. It is the larger of a minimum
     * duration's worth of bytes and a minimum percentage of the file. It falls back to the static
     * pre.fetch.size value when there is no config, no URL, or no positive size.
     */
    private fun setPrefetchSize(communityPost: CommunityPost, videoDownloadConfig: VideoDownloadConfig?): Long {
        if (videoDownloadConfig != null) {
            val contentLengthMS = communityPost.videoLengthMS
            val videoUrl = communityPost.getRecommendedPrefetchVideoUrl(videoDownloadConfig.recommendedVideoQuality)
            if (videoUrl != null) {
                // The URL constructor throws for a malformed string outside getFileSizeFromUrl's
                // try, so the exception leaves prepareMediaList.
                val videoSize = getFileSizeFromUrl(URL(videoUrl))

                // A size of 0 or -1, meaning an unknown length or a failed HEAD request, goes to
                // the static default.
                if (videoSize > 0) {
                    // Example: 10,000,000 bytes over 50,000 ms gives 200,000 bytes per second.
                    // With minLengthSeconds and minPercentage null, minSize = 5 * 200,000 =
                    // 1,000,000 and minPercentageSize = 20 * 10,000,000 / 100 = 2,000,000, so
                    // 2,000,000 is returned.
                    val sizePerSec = if (contentLengthMS >= 1000) (videoSize / (contentLengthMS / 1000)) else 1L
                    // sizePerSec divides by whole seconds, so 1,500 ms counts as 1 s. Clips under
                    // 1 s get 1 byte per second, so minSize is tiny and minPercentageSize decides.
                    val minSize = (videoDownloadConfig.minLengthSeconds
                            ?: DEFAULT_MIN_PREFETCH_SECONDS) * sizePerSec
                    val minPercentageSize = (videoDownloadConfig.minPercentage
                            ?: DEFAULT_MIN_PREFETCH_PERCENTAGE) * videoSize / 100
                    Log.d("VideoDownloadWorkDelegate", "videoSize - $videoSize, duration - $contentLengthMS,sizePErSec - $sizePerSec, minPer - $minPercentageSize,minSize - $minSize")
                    return Math.max(minPercentageSize, minSize)
                }
            }
        }
        return StaticConfigDataProvider.getInstance().getVideoProperties("pre.fetch.size")
    }

    /**
     * Reads the run's requestId and then starts the chain. If fetchConfig throws synchronously,
     * the callback is finished directly because no merger path has run.
     */
    override fun doWorkContinue(context: Context, intent: Intent?, extraData: Map<String, Any>, asyncServiceWorkCallback: AsyncServiceWorkCallback) {
        try {
            requestId = AppMetrics.getInstance().offlineVideosRequestId
        } catch (ex: Exception) {
            requestId = 1
        }

        try {
            fetchConfig(AsyncServiceWorkMerger(NB_TASKS, asyncServiceWorkCallback))
        } catch (e: Exception) {
            ThrowableX.printStackTraceIfDebug(e)
            asyncServiceWorkCallback.doneWork()
        }
    }

    /**
     * Picks at most one new post per eligible config, in config order, until the per-run cap is
     * reached. Null configs are skipped. The offlineVideoList passed in must be an ArrayList,
     * because it is cast and mutated here.
     */
    fun prepareMediaList(offLinePrefetchConfig: OfflineVideosPrefetchConfig, offlineVideoList: List<CommunityPost>): List<MediaItem> {
        val downloadList = ArrayList<MediaItem>()
        val cacheManager = VideoCacheManager()
        val offlineVideosMap = cacheManager.getOfflineVideosMap()
        val videoDownloadConfigList = offLinePrefetchConfig.videoDownloadConfig
        if (videoDownloadConfigList != null) {
            for (config in videoDownloadConfigList) {
                // For example, with a null cap and five eligible configs that each find a post,
                // the loop stops at the fourth config with 3 items. Since each config adds at most
                // one item, fewer configs mean fewer items.
                if (downloadList.size >= (offLinePrefetchConfig.maxDownloadsPerWakeup
                                ?: DEFAULT_VIDEO_DOWNLOAD_COUNT)) {
                    break
                }
                if (config != null && isConfigEligibleToDownload(config.configId, offlineVideosMap, offLinePrefetchConfig)) {
                    for (post in offlineVideoList as ArrayList<CommunityPost>) {
                        // Posts already cached under their post id are skipped; the map was read
                        // once, before the loop.
                        if (!offlineVideosMap.containsKey(post.postId)) {
                            val mediaItem = MediaItem()
                            mediaItem.setContentId(post.postId)
                            mediaItem.setConfigId(config.configId)
                            mediaItem.setUrl(post.getRecommendedPrefetchVideoUrl(config.recommendedVideoQuality))
                            // The HEAD request for the size happens here, before the item is
                            // accepted, so it runs even if the add below fails.
                            mediaItem.setPrefetchSizeInBytes(setPrefetchSize(post, config))
                            mediaItem.setAdItem(false)
                            mediaItem.setTtlMinutes(config.ttlMinutes ?: DEFAULT_TTL_MINUTES)
                            mediaItem.setCacheType(VideoCacheManager.CacheType.OFFLINE)
                            // The post is recorded in the offline list before its download is
                            // queued. If recording throws, the item is dropped, and the break
                            // below still ends this config's search.
                            try {
                                post.setRecommendedQuality(config.recommendedVideoQuality)
                                VideoCacheManager().addItemToOfflineVideosList(post)
                                downloadList.add(mediaItem)
                                (offlineVideoList as ArrayList<CommunityPost>).remove(post)
                            } catch (ex: Exception) {
                                ThrowableX.printStackTraceIfDebug(ex)
                            }
                            // Leaving right after the removal means the for-each iterator never
                            // advances past a modified list. Removing the post also keeps later
                            // configs from choosing it again.
                            break
                        }
                    }
                }
            }
        }
        return downloadList
    }
}
