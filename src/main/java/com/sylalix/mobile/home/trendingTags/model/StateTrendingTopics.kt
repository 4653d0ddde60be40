/*
 * Gson-mapped state trending-topic flags; position is held as a String, not Int.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class StateTrendingTopics(
    @SerializedName("hide")
    var hide: Boolean = false,
    @SerializedName("position")
    var position: String? = null
)
