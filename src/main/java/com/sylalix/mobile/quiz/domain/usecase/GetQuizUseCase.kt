/*
 * Delegates to the repository's getQuiz Flow without transformation; the request is ignored, so
 * which quiz arrives depends entirely on the repository.
 */
package com.sylalix.mobile.quiz.domain.usecase

import com.sylalix.mobile.quiz.data.dao.QuizRequest
import com.sylalix.mobile.quiz.domain.entity.Quiz
import com.sylalix.mobile.quiz.domain.repository.QuizRepository
import kotlinx.coroutines.flow.Flow

class GetQuizUseCase(val repo: QuizRepository): QuizUseCase<QuizRequest, Flow<Quiz>> {
    override fun execute(request: QuizRequest): Flow<Quiz> {
        return repo.getQuiz()
    }
}
