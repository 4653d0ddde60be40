/*
 * Adapts a flow of QuizResultResponse into a flow of QuizResult; nothing is mapped until collect
 * is called, which routes upstream values through QuizResultFlowCollector.
 */
package com.sylalix.mobile.quiz.data.repo

import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuizResultFlow(private val quizResultAsFlowValue: Flow<QuizResultResponse>) : Flow<QuizResult> {
    override suspend fun collect(collector: FlowCollector<QuizResult>) {
        quizResultAsFlowValue.collect(QuizResultFlowCollector(collector))
    }
}
