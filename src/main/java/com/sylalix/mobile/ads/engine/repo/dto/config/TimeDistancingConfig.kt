/*
 * Holds time spacing settings for ads read from JSON: a start time, a minimum gap and a display
 * time in seconds, plus an ad count, all defaulting to 0.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName

data class TimeDistancingConfig(
    @SerializedName("startTimeInSeconds")
    val startTimeInSeconds: Int = 0,
    @SerializedName("minIntervalInSeconds")
    val minIntervalInSeconds: Int = 0,
    @SerializedName("displayTimeInSeconds")
    val displayTimeInSeconds: Int = 0,
    @SerializedName("noOfAds")
    val noOfAds: Int = 0
)
