/*
 * Returns the repository's quiz history Flow unchanged; the request is not read, so every
 * QuizRequest yields the same stream.
 */
package com.sylalix.mobile.quiz.domain.usecase

import com.sylalix.mobile.quiz.data.dao.QuizRequest
import com.sylalix.mobile.quiz.domain.entity.QuizResult
import com.sylalix.mobile.quiz.domain.repository.QuizRepository
import kotlinx.coroutines.flow.Flow

class GetQuizResultHistory(val repo: QuizRepository): QuizUseCase <QuizRequest, Flow<List<QuizResult>>> {
    override fun execute(p: QuizRequest): Flow<List<QuizResult>> {
        return repo.getQuizHistory()
    }
}
