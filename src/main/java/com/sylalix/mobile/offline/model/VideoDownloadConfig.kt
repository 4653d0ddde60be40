/*
 * Gson-mapped download rule for one entry in OfflineVideosPrefetchConfig.videoDownloadConfig.
 */
package com.sylalix.mobile.offline.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key absent from the JSON reads as null.
 */
data class VideoDownloadConfig(
    @SerializedName("minLengthSeconds") val minLengthSeconds: Int? = null,
    @SerializedName("configId") val configId: String? = null,
    @SerializedName("minPercentage") val minPercentage: Int? = null,
    @SerializedName("ttlMinutes") val ttlMinutes: Int? = null,
    @SerializedName("recommendedVideoQuality") val recommendedVideoQuality: String? = null
)
