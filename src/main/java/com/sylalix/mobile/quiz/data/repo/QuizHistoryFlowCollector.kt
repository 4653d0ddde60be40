/*
 * Maps each emitted list of QuizResultResponse into a list of QuizResult via
 * QuizResultHistoryMapper and forwards it downstream.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import com.sylalix.mobile.quiz.data.mapper.QuizResultHistoryMapper
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import kotlinx.coroutines.flow.FlowCollector

class QuizHistoryFlowCollector(private val quizResultHistoryCollector: FlowCollector<List<QuizResult>>) :
    FlowCollector<List<QuizResultResponse>> {
    override suspend fun emit(value: List<QuizResultResponse>) {
        // The whole history is mapped from the first response only.
        val mappedValue = with(QuizResultHistoryMapper()) { value[0].toQuizResultHistory() }
        quizResultHistoryCollector.emit(mappedValue)
    }
}
