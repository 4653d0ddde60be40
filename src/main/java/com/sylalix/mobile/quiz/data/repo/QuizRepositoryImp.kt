/*
 * Implements QuizRepository by taking each raw flow from Gateway and wrapping it in a mapping
 * flow, so callers only see domain entities.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.gateway.Gateway
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.repository.QuizRepository
import kotlinx.coroutines.flow.Flow

class QuizRepositoryImp(val gateway: Gateway): QuizRepository {
    override fun getQuiz(): Flow<Quiz> {
        // The gateway call runs when getQuiz is called; mapping runs only later, once the returned
        // flow is collected.
        val quizAsFlowValue = gateway.fetchQuiz()
        return QuizFlow(quizAsFlowValue)
    }

    override fun getQuizHistory(): Flow<List<QuizResult>> {
        val quizAsFlowValue = gateway.fetchQuizHistory()
        return QuizHistoryFlow(quizAsFlowValue)
    }

    override fun getQuizResult(): Flow<QuizResult> {
        val quizAsFlowValue = gateway.fetchQuizResult()
        return QuizResultFlow(quizAsFlowValue)
    }
}
