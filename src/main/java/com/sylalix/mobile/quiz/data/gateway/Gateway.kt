/*
 * Supplies quiz data as Kotlin flows: the current quiz, a single result and a result history.
 */
package com.sylalix.mobile.quiz.data.gateway

import com.sylalix.mobile.quiz.data.dto.QuizResponse
import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import kotlinx.coroutines.flow.Flow

interface Gateway {
    fun fetchQuiz(): Flow<QuizResponse>

    fun fetchQuizHistory(): Flow<List<QuizResultResponse>>
    fun fetchQuizResult(): Flow<QuizResultResponse>
}
