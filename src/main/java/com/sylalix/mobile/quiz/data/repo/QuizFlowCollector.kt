/*
 * Receives each QuizResponse from the upstream flow, converts it to Quiz with QuizMapper, and
 * passes it on to the wrapped downstream collector in the same order.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.dto.QuizResponse
import com.sylalix.mobile.quiz.data.mapper.QuizMapper
import com.sylalix.mobile.quiz.domain.entity.Quiz
import kotlinx.coroutines.flow.FlowCollector

class QuizFlowCollector(private val collector: FlowCollector<Quiz>) : FlowCollector<QuizResponse> {
    override suspend fun emit(value: QuizResponse) {
        val mappedValue = with(QuizMapper()) { value.toQuiz() }
        collector.emit(mappedValue)
    }
}
