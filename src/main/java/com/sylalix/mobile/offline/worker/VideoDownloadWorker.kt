/*
 * Runs as a WorkManager job that fetches an offline-video prefetch config from a handshake
 * endpoint, stores it as JSON in OfflineVideoPreference and, if it is enabled, requests an offline
 * feed for the user's saved community location. Feed posts are marked as offline and get their
 * stats appended. On an IO coroutine, prepareMediaList then picks at most one uncached post per
 * eligible download config, up to a per-run cap, and passes the list to PrefetchVideoHelper. A
 * config is eligible only after its cached post has been evicted for an expired TTL or for being
 * watched, or when it has no cached post. The requestId read at the start of doWork tags every
 * analytics event and the download request.
 */
package com.sylalix.mobile.offline.worker

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.analytics.AppMetrics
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

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONObject

private const val TAG = "VideoDownloadWorker"

/**
 * Fallback for config.minLengthSeconds; setPrefetchSize multiplies it by the bytes-per-second
 * rate.
 */
private const val DEFAULT_MIN_PREFETCH_SECONDS = 5

/**
 * Fallback for config.minPercentage, a percent of the total file size.
 */
private const val DEFAULT_MIN_PREFETCH_PERCENTAGE = 20

/**
 * Fallback cap on items per run when maxDownloadsPerWakeup is null.
 */
private const val DEFAULT_VIDEO_DOWNLOAD_COUNT = 3

/**
 * Fallback TTL put on each MediaItem when its download config has none.
 */
private const val DEFAULT_TTL_MINUTES = 60

class VideoDownloadWorker(mContext: Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams) {

    /**
     * Replaced in doWork before any request is made, so events of one run share this id.
     */
    private var requestId = 1

    override fun doWork(): Result {
        try {
            // If AppMetrics throws, the id falls back to 1 so events still carry a value.
            requestId = AppMetrics.getInstance().offlineVideosRequestId
        } catch (e: Exception) {
            requestId = 1
        }

        // Errors from building or firing the handshake are only printed, and the worker returns
        // success in every case.
        try {
            fetchConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Result.success()
    }

    private fun sendEventWithRequestId(event: String) {
        val bundle = android.os.Bundle()
        bundle.putInt("request_id", requestId)
        AnalyticsHelper.getInstance().logEvent(event, bundle)
    }

    /**
     * Builds the handshake URL from the default query params plus the API key. When
     * PvRetrofitClient.api() is null, no request is made and no event is logged.
     */
    private fun fetchConfig() {
        var urlString = "https://api.newsfeed.example/gateway/v1/offlinevideos/handshake"
        urlString = Util.appendApiKey(urlString + "?" + Util.getDefaultParamsOld())

        val apiInterface = PvRetrofitClient.api()
        if (apiInterface != null) {
            PvRetrofitClient.fire(
                apiInterface.fetchOfflineVideosHandshake(urlString),
                object : PvRetrofitCallback<OfflineVideosPrefetchConfig>() {
                    override fun onSuccess(response: OfflineVideosPrefetchConfig?, statusCode: Int) {
                        // A null body is ignored: no event is logged, nothing is stored and
                        // nothing is downloaded.
                        if (response != null) {
                            sendEventWithRequestId("trk_offline_videos_handshake_success")
                            val offlinePref = OfflineVideoPreference()
                            // The config is stored before enabled is checked, so a disabled config
                            // still replaces the stored one.
                            val strResponse = Gson().toJson(response)
                            offlinePref.putOfflineVideosConfig(strResponse)
                            if (response.enabled) {
                                fetchOfflineVideos(response)
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        sendEventWithRequestId("trk_offline_videos_handshake_failure")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        val bundle = android.os.Bundle()
                        bundle.putString("message", e.message)
                        AnalyticsHelper.getInstance().logEvent("trk_retrofit_failure", bundle)
                    }
                }
            )

            sendEventWithRequestId("trk_offline_videos_handshake_request")
        }
    }

    /**
     * Returns without a request when no community location is saved. The location id becomes the
     * last path segment of the feed URL.
     */
    private fun fetchOfflineVideos(config: OfflineVideosPrefetchConfig) {
        val userSharedPref = UserSharedPref.getInstance()
        val communityLocation = userSharedPref.communityLocation

        if (communityLocation == null) return

        val locationId = communityLocation.id
        var urlString = "https://api.newsfeed.example/gateway/v1/reco/offline-feed"
        urlString = Util.appendApiKey("$urlString/$locationId")

        val apiInterface = PvRetrofitClient.api()
        val requestBody = getPayload(communityLocation)
        // The JSON payload from getPayload is sent as a UTF-8 JSON request body.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestBody.toString())

        if (apiInterface != null) {
            PvRetrofitClient.fire(
                apiInterface.fetchOfflineFeed(urlString, body),
                object : PvRetrofitCallback<PostResponseV2>() {
                    override fun onSuccess(response: PostResponseV2?, statusCode: Int) {
                        sendEventWithRequestId("trk_offline_videos_api_success")
                        // A null response or an empty post list still logs the success event but
                        // starts no download.
                        var postList = response?.response?.posts
                        if (!postList.isNullOrEmpty()) {
                            postList.forEach { image ->
                                image.isOfflineFeed = true
                                PostStatsAppender.appendPostStatsToPostObj(image, image.stats)
                            }

                            // prepareMediaList makes a blocking HEAD request per chosen item
                            // through setPrefetchSize, so it runs on the IO dispatcher. Any
                            // exception drops the whole batch after printing.
                            GlobalScope.launch(Dispatchers.IO + Job()) {
                                try {
                                    val mediaList = prepareMediaList(config, postList)
                                    PrefetchVideoHelper.startDownload(
                                        requestId,
                                        VideoCacheManager.CacheType.OFFLINE,
                                        mediaList
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    override fun onFailure(e: Throwable) {
                        sendEventWithRequestId("trk_offline_videos_api_failure")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        val bundle = android.os.Bundle()
                        bundle.putString("message", e.message)
                        AnalyticsHelper.getInstance().logEvent("trk_retrofit_failure", bundle)
                    }
                }
            )

            sendEventWithRequestId("trk_offline_videos_api_request")
        }
    }

    /**
     * Walks the download configs in order and stops once the cap is reached. It skips null or
     * ineligible configs and takes the first post not yet cached. Each chosen post is saved to the
     * offline list and removed from offlineVideoList, which the caller shares, so each config gets
     * a different post. Example: cap 3, eligible configs A, B, C, D and uncached posts p1 to p5
     * give A→p1, B→p2, C→p3, and D is never reached.
     */
    fun prepareMediaList(
        config: OfflineVideosPrefetchConfig,
        offlineVideoList: List<CommunityPost>
    ): MutableList<MediaItem> {
        val mediaList = mutableListOf<MediaItem>()
        val cache = VideoCacheManager()
        val cachedOfflineVideosMap = cache.getOfflineVideosMap()

        // A null config list returns an empty media list.
        for (cacheConfig in config.videoDownloadConfig ?: return mediaList) {
            // Checked before each config, so the cap counts the items already added.
            if (mediaList.size >= (config.maxDownloadsPerWakeup ?: DEFAULT_VIDEO_DOWNLOAD_COUNT)) {
                break
            }

            // The eligibility check can evict cached posts and delete their files as a side
            // effect.
            if (cacheConfig == null || !isConfigEligibleToDownload(cacheConfig.configId, cachedOfflineVideosMap, config)) {
                continue
            }

            cacheConfig?.let { it ->
                for (i in 0 until offlineVideoList.size) {
                    val image = offlineVideoList[i]

                    // The cache map is read once before the loop. Posts picked in this run stay
                    // out of reuse only because they are removed from the input list.
                    if (!cachedOfflineVideosMap.containsKey(image.postId)) {
                        val media = MediaItem()
                        media.setContentId(image.postId)
                        media.setConfigId(it.configId)
                        media.setUrl(image.getRecommendedPrefetchVideoUrl(it.recommendedVideoQuality))
                        media.setPrefetchSizeInBytes(setPrefetchSize(image, it))
                        media.setAdItem(false)
                        media.setTtlMinutes(it.ttlMinutes ?: DEFAULT_TTL_MINUTES)
                        media.setCacheType(VideoCacheManager.CacheType.OFFLINE)
                        try {
                            // The quality is stored on the post before it is saved, so eviction
                            // can later rebuild the same cache key with
                            // getRecommendedPrefetchVideoUrl(recommendedQuality).
                            image.recommendedQuality = it.recommendedVideoQuality
                            VideoCacheManager().addItemToOfflineVideosList(image)
                            mediaList.add(media)
                            (offlineVideoList as ArrayList<CommunityPost>).remove(image)
                            // Only one post is taken per config.
                            break
                        } catch (e: Exception) {
                            // If saving fails, no item is added for this config and the loop moves
                            // on to the next config.
                            e.printStackTrace()
                            break
                        }
                    }
                }
            }
        }

        return mediaList
    }

    /**
     * Returns true when no cached post has this configId, or when the first matching post found is
     * evicted. Returns false when that post is kept. Every branch returns, so only one matching
     * post is examined, and HashMap iteration order decides which one.
     */
    private fun isConfigEligibleToDownload(
        configId: String?,
        cachedOfflineVideosMap: HashMap<String, CommunityPost>,
        config: OfflineVideosPrefetchConfig
    ): Boolean {
        for (post in cachedOfflineVideosMap.values) {
            if (post.configId == configId) {

                // Whole minutes by integer division. Example: created 5,430,000 ms ago gives 90
                // minutes, which is above a 60-minute TTL. At exactly the TTL the post is kept.
                val timeDiffInMin =
                    (System.currentTimeMillis() - post.cacheCreatedTime) / 1000 / 60
                if (timeDiffInMin > post.ttlMinutes) {
                    fireOfflineVideoRemovedEvent(
                        "trk_offline_video_removed_ttl_expired",
                        post.postId,
                        post.configId,
                        post.cacheCreatedTime
                    )

                    // Eviction removes the post from the offline list and then deletes its cached
                    // span and file, keyed by the video URL.
                    val cache = VideoCacheManager()
                    cache.removeItemFromOfflineVideos(post)
                    val cacheKey: String =
                        post.getRecommendedPrefetchVideoUrl(post.recommendedQuality)
                    ExoplayerCache.removeCacheSpanAndFile(cacheKey)

                    return true

                } else {
                    Log.e(TAG, "cache removed ${post.configId} duration ${post.watchedDurationInSec}")
                    // With no watched threshold, a post within its TTL is never evicted here, and
                    // the method returns false.
                    config.watchedThresholdSeconds?.let {
                        // The comparison is inclusive, so watching exactly the threshold number of
                        // seconds evicts the post.
                        if (post.watchedDurationInSec >= it.toInt()) {
                            try {
                                fireOfflineVideoRemovedEvent(
                                    "trk_offline_video_removed_viewed",
                                    post.postId,
                                    post.configId,
                                    post.cacheCreatedTime
                                )

                                Log.e(TAG, "cache removed ${post.configId}")
                                val cache = VideoCacheManager()
                                cache.removeItemFromOfflineVideos(post)
                                val cacheKey: String =
                                    post.getRecommendedPrefetchVideoUrl(post.recommendedQuality)
                                ExoplayerCache.removeCacheSpanAndFile(cacheKey)
                                return true
                            } catch (e: Exception) {
                                // A failure during eviction falls through to return false, so the
                                // config is skipped for this run.
                                e.printStackTrace()
                            }
                        }
                    }

                    return false
                }
            }
        }

        // No cached post uses this config, so it has a free slot.
        return true
    }

    /**
     * Returns the larger of a percentage of the file and a per-second byte budget. For example,
     * with minPercentage and minLengthSeconds unset, a 10,000,000-byte file lasting 50,000 ms
     * gives 2,000,000 (20%) versus 200,000 × 5 = 1,000,000, so the result is 2,000,000. When the
     * config is null or the size is unknown, the static "pre.fetch.size" value is used.
     */
    private fun setPrefetchSize(image: CommunityPost, videoConfig: VideoDownloadConfig?): Long {
        videoConfig?.let { config ->
            val duration = image.videoLengthMS

            val quality = image.getRecommendedPrefetchVideoUrl(config.recommendedVideoQuality)
            // A malformed URL throws here, outside the handler in getFileSizeFromUrl, and the
            // exception propagates out of prepareMediaList.
            val videoSize = getFileSizeFromUrl(URL(quality))

            if (videoSize != -1L) {
                // Integer bytes per whole second. Example: a 1,500 ms video divides by 1, so one
                // second is budgeted at the full file size. Under 1,000 ms the rate is 0, so
                // minSize is 0 and the percentage decides.
                val sizePErSec = if (duration >= 1000) videoSize / (duration/1000) else 0L
                val minPer: Long = (config.minPercentage
                    ?: DEFAULT_MIN_PREFETCH_PERCENTAGE) * videoSize / 100
                val minSize: Long = sizePErSec * (config.minLengthSeconds ?: DEFAULT_MIN_PREFETCH_SECONDS)

                Log.e(TAG, "videoSize - $videoSize, duration - $duration," +
                            "sizePErSec - $sizePErSec, minPer - $minPer," +
                            "minSize - $minSize")
                return max(minPer, minSize)
            }
        }

        // Reached when the config is null or the HEAD request gives no size.
        return StaticConfigDataProvider.getInstance().getVideoProperties("pre.fetch.size")
    }

    // Reads the content length with a HEAD request; -1 when it cannot be determined.
    private fun getFileSizeFromUrl(url: URL): Long {
        var connection: HttpURLConnection? = null
        var fileSize: Long = -1
        try {
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection?
            connection!!.requestMethod = "HEAD"
            // On API levels below 24 the int length is used, which reports -1 for lengths above
            // Integer.MAX_VALUE.
            fileSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connection.contentLengthLong
            } else {
                connection.contentLength.toLong()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the connection is always released.
            connection?.disconnect()
        }
        return fileSize
    }

    /**
     * Sends a single feed location with the device and user details. pulledToRefresh is fixed to
     * false, and pbGlobal is added only when it is stored.
     */
    private fun getPayload(communityLocation: CommunityLocation): JSONObject {
        val feedLocations: List<CommunityLocation> = listOf(communityLocation)
        val feedLocationsJson: JSONObject = Util.getFeedLocationPayload(feedLocations)
        val userDetailJson: JSONObject = Util.getUserDetailPayload()
        val deviceDetailsJson: JSONObject = Util.deviceDetailsJson()
        val pbGlobal: JSONObject? = CountrySharedPreference.getInstance().pbGlobal

        val requestBody = JSONObject()
        requestBody.put("device", deviceDetailsJson)
        requestBody.put("feedProperties", feedLocationsJson)
        requestBody.put("user", userDetailJson)
        requestBody.put("pulledToRefresh", false)
        if (pbGlobal != null) {
            requestBody.put("pbGlobal", pbGlobal)
        }

        return requestBody
    }

    /**
     * created_ts is omitted when createdTime is null, and current_ts is the time of logging.
     * Exceptions are swallowed so a logging failure does not stop an eviction.
     */
    private fun fireOfflineVideoRemovedEvent(
        event: String,
        postId: String?,
        configId: String?,
        createdTime: Long?
    ) {
        try {
            val bundle = android.os.Bundle()
            bundle.putString("post_id", postId)
            bundle.putString("config_id", configId)
            createdTime?.let { bundle.putLong("created_ts", it) }
            bundle.putLong("current_ts", System.currentTimeMillis())
            AnalyticsHelper.getInstance().logEvent(event, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
