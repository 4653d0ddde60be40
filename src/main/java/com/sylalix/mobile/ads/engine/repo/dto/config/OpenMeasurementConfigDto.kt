/*
 * Holds Open Measurement settings that Gson reads from JSON: two script URLs, a version and an
 * enabled flag. They are converted into the domain ViewabilityMeasureConfig.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasureConfig

data class OpenMeasurementConfigDto(
    @SerializedName("sessionClientJSUrl") val sessionClientJSUrl: String? = null,
    @SerializedName("version") val version: String? = "1.3.0",
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("serviceJSUrl") val serviceJSUrl: String? = null)
    : DataTransferObject() {
    /**
     * Copies all four fields by name with no checks, so enabled can be true while either URL is
     * null.
     */
    fun toViewabilityMeasureConfig(): ViewabilityMeasureConfig {
        return ViewabilityMeasureConfig(enabled = enabled , version = version , sessionClientJSUrl = sessionClientJSUrl , serviceJSUrl = serviceJSUrl)
    }
}
