/*
 * Carries the background and foreground sync intervals, in minutes going by their JSON keys, and
 * each defaults to 0.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class SyncInterval(
    @SerializedName("backGroundIntervalInMinutes")
    val background: Int = 0,
    @SerializedName("foreGroundIntervalInMinutes")
    val foreground: Int = 0
) : DataTransferObject()
