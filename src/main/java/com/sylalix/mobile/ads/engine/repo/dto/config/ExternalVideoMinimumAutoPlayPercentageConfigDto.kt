/*
 * Holds minimum autoplay percentages per ad network, read by Gson from the fb and dfp keys. Both
 * default to 0, and they are turned into the domain ExternalVideoAutoPlayPercentageConfig.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ExternalVideoAutoPlayPercentageConfig

data class ExternalVideoMinimumAutoPlayPercentageConfigDto(
    @SerializedName("fb") val facebook: Int = 0,
    @SerializedName("dfp") val google: Int = 0
) : DataTransferObject() {
    /**
     * Passes facebook and then google by position, so this order must match the domain
     * constructor's parameter order.
     */
    fun toExternalVideoMinimumAutoPlayPercentageConfig(): ExternalVideoAutoPlayPercentageConfig {
        return ExternalVideoAutoPlayPercentageConfig(facebook, google)
    }
}
