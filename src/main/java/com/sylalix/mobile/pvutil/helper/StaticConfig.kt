/*
 * Gson fills this model from a configuration JSON. Each field stays null when its key is missing,
 * so readers must check for null. LinkedHashMap keeps the entries in the same order as the keys in
 * the JSON.
 */
package com.sylalix.mobile.pvutil.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.pvutil.model.entity.upgrade.NetworkConfig
import java.util.LinkedHashMap

class StaticConfig {
    /**
     * Same shape as PRELOAD_SPEED_QUALITY_MAP, which maps speed thresholds as strings to quality
     * names.
     */
    @SerializedName("speed_quality_map_v2")
    @Expose
    var speedQualityMapV2: LinkedHashMap<String, String>? = null

    @SerializedName("network_bandwidth_to_fallback_resolutions_map")
    @Expose
    var mapNetworkBandwidthToFallbackResolutions: LinkedHashMap<String, Array<String>>? = null

    @SerializedName("pre_buffering_limit_map")
    @Expose
    var preBufferingLimit: LinkedHashMap<String, Int>? = null

    @SerializedName("pre_buffering_warmup_limit_map")
    @Expose
    var preBufferingWarmupLimit: LinkedHashMap<String, Int>? = null

    @SerializedName("video_properties")
    @Expose
    var videoProperties: LinkedHashMap<String, Long>? = null

    @SerializedName("network_config")
    @Expose
    var networkConfig: NetworkConfig? = null
}
