/*
 * Gson model of one leaderboard row; score and time arrive as strings, not numbers.
 */
package com.sylalix.mobile.quiz.data.dto

import com.google.gson.annotations.SerializedName

data class Leaderboard(
    @SerializedName("userName") var userName: String,
    @SerializedName("score") var score: String,
    @SerializedName("time") var time: String = ""
)
