/*
 * Gson payload after a quiz, pairing a summary with a single leaderboard entry and the questions.
 */
package com.sylalix.mobile.quiz.data.dto

import com.google.gson.annotations.SerializedName

data class QuizResultResponse(
    @SerializedName("summary") val summary: Summary,
    @SerializedName("leaderboard") val leaderboard: Leaderboard,
    @SerializedName("questions") val questions: List<Question>
)
