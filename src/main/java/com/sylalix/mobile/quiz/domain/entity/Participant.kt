/*
 * Pairs a participant name with a QuizPerformance score; data class equality covers both.
 */
package com.sylalix.mobile.quiz.domain.entity

data class Participant(
    val name: String,
    val score: QuizPerformance
)
