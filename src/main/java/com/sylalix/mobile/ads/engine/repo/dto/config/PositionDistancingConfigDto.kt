/*
 * Holds two Gson-mapped ints read from the JSON keys "startIndex" and "minDistance", both
 * defaulting to 0.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class PositionDistancingConfigDto(
    @SerializedName("startIndex")
    val startIndex: Int = 0,

    @SerializedName("minDistance")
    val minDistance: Int = 0
) : DataTransferObject()
