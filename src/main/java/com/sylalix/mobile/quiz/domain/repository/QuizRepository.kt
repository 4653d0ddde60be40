/*
 * Domain contract for quiz data; each query returns a Flow to collect, not a one-off value.
 */
package com.sylalix.mobile.quiz.domain.repository

import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import kotlinx.coroutines.flow.Flow

interface QuizRepository {
    fun getQuiz(): Flow<Quiz>
    fun getQuizResult(): Flow<QuizResult>
    fun getQuizHistory(): Flow<List<QuizResult>>
}
