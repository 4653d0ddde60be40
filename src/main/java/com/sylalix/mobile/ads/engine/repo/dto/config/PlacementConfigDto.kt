/*
 * Turns one placement's parsed JSON settings into the domain AdPlacementConfig. Each absent nested
 * section becomes zeros or a default-constructed domain object. Nested DTOs convert their own
 * parts (cache), while this class assembles the position, timing and access settings itself and
 * takes the ad URL from the enclosing engine response.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementAccessConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementPositionConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementTimeConfig
import com.sylalix.mobile.ads.engine.domain.entity.CacheConfig

/**
 * Built without those keys, enabled defaults to false and canReuseSlots (JSON reRenderAds)
 * defaults to true.
 */
data class PlacementConfigDto(@SerializedName("identifier")val name: String? = null, @SerializedName("enable")val enabled: Boolean = false,
                              @SerializedName("distancingConfig")val distancingConfig: DistancingConfigDto? = null, @SerializedName("cacheConfig")val cacheConfig: CacheConfigDto? = null,
                              @SerializedName("reRenderAds")val canReuseSlots:Boolean = true,@SerializedName("timeDistancingConfig")val timeDistancingConfig: TimeDistancingConfig? = null,
                              @SerializedName("accessDistancingConfig")val accessDistancingConfig: AccessDistancingConfigDto? = null): DataTransferObject() {

    /**
     * The response is read only for its advertisementUrl, which every placement converted from the
     * same response shares.
     */
    fun toPlacementConfig(response: AdEngineConfigDto): AdPlacementConfig {
        // Absent distancing gives start index 0 and minimum distance 0. In the time config below,
        // for example, minIntervalInSeconds 30 becomes 30000, and noOfAds defaults to 0.
        val positionConfig = AdPlacementPositionConfig(
            distancingConfig?.startIndex?:0,distancingConfig?.minDistance?:0,canReuseSlots)
        // Seconds from the server are converted to milliseconds
        val timeConfig = AdPlacementTimeConfig(timeDistancingConfig?.startTimeInSeconds?.toLong()?.times(1000)?:0,
            timeDistancingConfig?.minIntervalInSeconds?.toLong()?.times(1000)?:0,timeDistancingConfig?.displayTimeInSeconds?.toLong()?.times(1000)?:0
        ,timeDistancingConfig?.noOfAds?:0
        )
        val cacheConfig = cacheConfig?.toCacheConfig()?: CacheConfig()
        // A present URL becomes a one-element set, and a null URL becomes an empty set.
        val adUrls = response.advertisementUrl?.run { setOf(this) }?: emptySet()
        // Inside run, startAttempt and interval are read from the access DTO as receiver.
        val accessConfig = accessDistancingConfig?.run { AdPlacementAccessConfig(startAttempt, interval) } ?: AdPlacementAccessConfig()
        // The literals 1 and true are passed for every placement whatever the JSON holds.
        return AdPlacementConfig(enabled,name,adUrls,1,cacheConfig,positionConfig, timeConfig, true, accessConfig)
    }
}
