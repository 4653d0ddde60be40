/*
 * Gson-mapped state and district tag lists.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class TrendingTagList(
    @SerializedName("stateTrendingTopics")
    var stateTrendingTopics: ArrayList<TrendingTags>? = arrayListOf(),
    @SerializedName("districtTrendingTopics")
    var districtTrendingTopics: ArrayList<TrendingTags>? = arrayListOf()
)
