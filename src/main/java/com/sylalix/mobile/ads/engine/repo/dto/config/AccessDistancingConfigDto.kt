/*
 * Holds two Gson-mapped ints read from the JSON keys "start" and "min", both defaulting to 1.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class AccessDistancingConfigDto(
    @SerializedName("start")
    val startAttempt: Int = 1,

    @SerializedName("min")
    val interval: Int = 1
) : DataTransferObject()
