/*
 * Passes straight through to the repository's result Flow; the request is never consulted, so
 * callers cannot pick which result comes back.
 */
package com.sylalix.mobile.quiz.domain.usecase

import com.sylalix.mobile.quiz.data.dao.QuizRequest
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.repository.QuizRepository
import kotlinx.coroutines.flow.Flow

class GetQuizResultUseCase(val repo: QuizRepository): QuizUseCase<QuizRequest, Flow<QuizResult>> {
    override fun execute(request: QuizRequest): Flow<QuizResult> {
        return repo.getQuizResult()
    }
}
