/*
 * Holds the apps-on-device block of the engine config as Gson reads it and converts it to the
 * domain AppsOnDeviceConfig.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.AppsOnDeviceConfig

data class AppsOnDeviceConfigDto(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("deviceDataPostDelayMin")
    val deviceDataPostDelayMin: Int = 0,

    @SerializedName("deviceDataSampleSize")
    val deviceDataSampleSize: Int = 0,

    @SerializedName("enableDataCollection")
    val isEnableDataCollection: Boolean = false
) : DataTransferObject() {

    /**
     * Passes the fields by position, so their order must match the AppsOnDeviceConfig constructor;
     * if the JSON lacks a number or the flag, it falls back to 0 or false.
     */
    fun toAppsOnDeviceConfig(): AppsOnDeviceConfig {
        return AppsOnDeviceConfig(
            url,
            deviceDataPostDelayMin,
            deviceDataSampleSize,
            isEnableDataCollection
        )
    }
}
