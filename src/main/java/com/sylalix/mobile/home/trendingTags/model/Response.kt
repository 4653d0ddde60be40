/*
 * Gson-mapped reply pairing trending topic lists with one state and one district Location, each
 * nullable.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("topics")
    var topics: TrendingTagList? = null,
    @SerializedName("state")
    var state: Location? = null, // single object
    @SerializedName("district")
    var district: Location? = null
)
