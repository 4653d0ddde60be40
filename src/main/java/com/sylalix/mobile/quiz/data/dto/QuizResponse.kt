/*
 * Top-level Gson payload for a quiz, bundling its info, configuration settings and question list.
 */
package com.sylalix.mobile.quiz.data.dto

import com.google.gson.annotations.SerializedName

data class QuizResponse(
    @SerializedName("quizInfo") var quizInfo: QuizInfo,
    @SerializedName("configuration") var configuration: Configuration,
    @SerializedName("questions") val questions: List<Question>
)
