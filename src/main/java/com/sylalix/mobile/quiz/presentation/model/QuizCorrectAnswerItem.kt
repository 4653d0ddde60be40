/*
 * Correct-answer row, which shares type 1 with the other answer rows.
 */
package com.sylalix.mobile.quiz.presentation.model

class QuizCorrectAnswerItem(val answer: String) : QuizAnsweredItem(1)
