/*
 * Converts each incoming QuizResultResponse into QuizResult with QuizResultMapper and emits it to
 * the wrapped collector, suspending until downstream accepts it.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import com.sylalix.mobile.quiz.data.mapper.QuizResultMapper
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import kotlinx.coroutines.flow.FlowCollector

class QuizResultFlowCollector(private val collector: FlowCollector<QuizResult>) : FlowCollector<QuizResultResponse> {
    override suspend fun emit(value: QuizResultResponse) {
        // A new mapper is built for every value.
        val mappedValue = with(QuizResultMapper()) { value.toQuizResult() }
        collector.emit(mappedValue)
    }
}
