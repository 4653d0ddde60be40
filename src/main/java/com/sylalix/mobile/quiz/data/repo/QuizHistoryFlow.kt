/*
 * Adapts a flow of response lists into a flow of QuizResult lists; each collect call starts a new
 * upstream collection through a fresh QuizHistoryFlowCollector.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuizHistoryFlow(private val historyOfQuizAsFlowValue: Flow<List<QuizResultResponse>>) :
    Flow<List<QuizResult>> {
    override suspend fun collect(collector: FlowCollector<List<QuizResult>>) {
        historyOfQuizAsFlowValue.collect(QuizHistoryFlowCollector(collector))
    }
}
