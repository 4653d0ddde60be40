/*
 * Adapts a flow of QuizResponse into a flow of Quiz by wrapping each downstream collector in
 * QuizFlowCollector, which maps every value.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.dto.QuizResponse
import com.sylalix.mobile.quiz.domain.entity.Quiz
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuizFlow(private val quizAsFlowValue: Flow<QuizResponse>) : Flow<Quiz> {
    override suspend fun collect(collector: FlowCollector<Quiz>) {
        quizAsFlowValue.collect(QuizFlowCollector(collector))
    }
}
