/*
 * Holds a question id with the given and the expected answer id, all as plain strings.
 */
package com.sylalix.mobile.quiz.domain.entity

data class QuestionAnswerTriplet(
    val questionId: String,
    val givenAnswerId : String,
    val expectedAnswerId : String
)
