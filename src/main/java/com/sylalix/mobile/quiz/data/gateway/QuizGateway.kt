/*
 * Singleton Gateway that reads each request from QuizDataSource inside a cold flow, so the source
 * is read again on every collection.
 */
package com.sylalix.mobile.quiz.data.gateway

import com.sylalix.mobile.quiz.data.dao.QuizDataSource
import com.sylalix.mobile.quiz.data.dto.QuizResponse
import com.sylalix.mobile.quiz.data.dto.QuizResultResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object QuizGateway : Gateway {

    override fun fetchQuiz(): Flow<QuizResponse> = flow {
        // A null quiz emits nothing, and the flow just completes.
        QuizDataSource.readQuiz()?.let { emit(it) }
    }

    override fun fetchQuizHistory(): Flow<List<QuizResultResponse>> = flow {
        // Whatever the history read returns becomes the only element of the emitted list.
        listOf(QuizDataSource.readQuizResultHistory()).let { emit(it) }
    }

    override fun fetchQuizResult(): Flow<QuizResultResponse> = flow {
        QuizDataSource.readQuizResult()?.let { emit(it) }
    }
}
