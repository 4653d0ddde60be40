package com.sylalix.mobile.quiz.domain.entity

/**
 * Score: A Mathematical State (like State is a logical state pattern)
 */
data class Score(
    val scored: Float,
    val total: Int
)
