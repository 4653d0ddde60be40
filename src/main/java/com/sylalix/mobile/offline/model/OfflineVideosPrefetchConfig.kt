/*
 * Gson-mapped settings for prefetching videos for offline viewing, nesting a list of
 * VideoDownloadConfig entries.
 */
package com.sylalix.mobile.offline.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin adds a no-arg constructor that Gson can use, which
 * leaves enabled false when its key is absent.
 */
data class OfflineVideosPrefetchConfig(
    @SerializedName("surfacingMode") val surfacingMode: String? = null,
    @SerializedName("maxDownloadsPerWakeup") val maxDownloadsPerWakeup: Int? = null,
    @SerializedName("videoDownloadConfig") val videoDownloadConfig: List<VideoDownloadConfig>? = null,
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("watchedThresholdSeconds") val watchedThresholdSeconds: Int? = null,
    @SerializedName("offline_feed_refresh_time_in_minutes") val refreshTimeInMinutes: Long? = null,
    @SerializedName("offline_video_download_origin") val downloadOrigin: ArrayList<String>? = null,
)
