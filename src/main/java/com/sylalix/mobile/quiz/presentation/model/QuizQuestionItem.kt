/*
 * Question row, the only subclass with type 0 instead of 1.
 */
package com.sylalix.mobile.quiz.presentation.model

class QuizQuestionItem(val question: String) : QuizAnsweredItem(0)
