package com.sylalix.mobile.quiz.domain.usecase

/**
 * [P] Parameter
 * [R] Return
 */
interface QuizUseCase <P, R>{
    /**
     * Not suspending; implementations here return a Flow for callers to collect.
     */
    fun execute(p: P): R
}
