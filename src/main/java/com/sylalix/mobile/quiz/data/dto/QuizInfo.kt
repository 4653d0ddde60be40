/*
 * Describes one quiz as Gson reads it: identifier, title, description, an editable list of
 * instruction lines and a whole-number quiz time.
 */
package com.sylalix.mobile.quiz.data.dto

import com.google.gson.annotations.SerializedName

data class QuizInfo(
    @SerializedName("id") var id: String,
    @SerializedName("title") var title: String,
    @SerializedName("description") var description: String,
    @SerializedName("instructions") var instructions: MutableList<String>,
    @SerializedName("quizTime") var quizTime: Int
)
