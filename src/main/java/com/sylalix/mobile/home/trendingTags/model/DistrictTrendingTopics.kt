/*
 * Gson-mapped district section settings: a hide flag, shown by default, and an optional position
 * string.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class DistrictTrendingTopics(
    @SerializedName("hide")
    var hide: Boolean = false,
    @SerializedName("position")
    var position: String? = null
)
