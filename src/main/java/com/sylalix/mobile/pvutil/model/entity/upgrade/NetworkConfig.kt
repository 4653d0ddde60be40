package com.sylalix.mobile.pvutil.model.entity.upgrade

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the static config's network part: the values NetworkConfigHelper hands on. The
 * defaults are NetworkConfigHelper's own, so a key missing from the JSON keeps them.
 */
class NetworkConfig {
    @SerializedName("sp_percentile")
    @Expose
    var spPercentile: Float = 0.5f

    @SerializedName("card_transition_threshold_sec")
    @Expose
    var cardTransitionThresholdSec: Long = 0

    @SerializedName("lifetime_bitrate_capture_window_sec")
    @Expose
    var lifetimeBitrateCaptureWindowSec: Long = 0

    @SerializedName("exo_sliding_percentile_max_weight")
    @Expose
    var exoSlidingPercentileMaxWeight: Int = 3900

    @SerializedName("exo_weightage")
    @Expose
    var exoWeightage: Double = 0.0

    @SerializedName("network_weightage")
    @Expose
    var networkWeightage: Double = 0.0

    @SerializedName("network_provider_quality")
    @Expose
    var networkProviderQuality: List<NetworkProviderQuality>? = null

    @SerializedName("bitrate_expression_v2")
    @Expose
    var bitrateExpressionV2: BitrateExpression? = null

    @SerializedName("bitrate_expression")
    @Expose
    var bitrateExpression: BitrateExpression? = null

    @SerializedName("bitrate_expression_exception")
    @Expose
    var bitrateExpressionException: BitrateExpression? = null
}
