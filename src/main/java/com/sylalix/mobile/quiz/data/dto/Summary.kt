/*
 * Score, rank and earned are read by Gson from same-named JSON keys; earned may be omitted.
 */
package com.sylalix.mobile.quiz.data.dto

import com.google.gson.annotations.SerializedName

data class Summary(
    @SerializedName("score")
    var score: String,

    @SerializedName("rank")
    var rank: String,

    @SerializedName("earned")
    var earned: String = ""
)
