/*
 * Reads the cache block of the engine config and converts it to the domain CacheConfig.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.CacheConfig

data class CacheConfigDto(
    @SerializedName("minCacheCount")
    val minCacheCount: Int = 0,

    @SerializedName("cacheTTLInSeconds")
    val cacheTTLInSeconds: Int = 0
) : DataTransferObject() {

    /**
     * The TTL goes first, the second argument is always false, and minCacheCount fills the last
     * three slots; for example, minCacheCount 3 yields 3, 3, 3.
     */
    fun toCacheConfig(): CacheConfig {
        return CacheConfig(
            cacheTTLInSeconds,
            false,
            minCacheCount,
            minCacheCount,
            minCacheCount
        )
    }
}
