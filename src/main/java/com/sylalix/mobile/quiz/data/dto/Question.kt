/*
 * Gson model of one question's text with its list of answer strings.
 */
package com.sylalix.mobile.quiz.data.dto

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("question") val question: String,
    @SerializedName("answers") val answers: List<String>
)
