package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

/**
 * Represents the configuration for placing ads in a list.
 *
 * @property startIndex the index at which the first ad should be placed
 * @property minDistance the minimum distance between two consecutive ads
 */
data class DistancingConfigDto(
    @SerializedName("startIndex")
    val startIndex: Int = 0,
    @SerializedName("minDistance")
    val minDistance: Int = 0
) : DataTransferObject()
