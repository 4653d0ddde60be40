/*
 * Incorrect-answer row, with type 1 like the other answer rows.
 */
package com.sylalix.mobile.quiz.presentation.model

class QuizInCorrectAnswerItem(val answer: String) : QuizAnsweredItem(1)
