/*
 * Gson-mapped handshake reply grouping district and state trending-topic settings with the
 * position configuration, each nullable.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class TrendingTagHandshakeResponse(
    @SerializedName("districtTrendingTopics")
    var districtTrendingTopics: DistrictTrendingTopics? = null,
    @SerializedName("postionConfig")
    var positionConfig: PositionConfig? = null,
    @SerializedName("stateTrendingTopics")
    var stateTrendingTopics: StateTrendingTopics? = null
)
