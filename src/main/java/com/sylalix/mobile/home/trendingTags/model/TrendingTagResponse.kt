/*
 * Holds one trending-tag reply, which Gson fills from the JSON keys named in each @SerializedName.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and response defaults to an empty Response rather than null.
 */
data class TrendingTagResponse(
    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("response")
    var response: Response? = Response(),

    @SerializedName("nextBatchId")
    var nextBatchId: String? = null

)
