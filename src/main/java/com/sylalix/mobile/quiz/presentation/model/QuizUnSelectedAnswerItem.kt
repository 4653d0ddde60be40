/*
 * Unselected-answer row, with type 1 like the correct and incorrect rows.
 */
package com.sylalix.mobile.quiz.presentation.model

class QuizUnSelectedAnswerItem(val answer: String) : QuizAnsweredItem(1)
