/*
 * Rows of an answered-quiz view, each tagged with an integer type.
 */
package com.sylalix.mobile.quiz.presentation.model

sealed class QuizAnsweredItem(val type: Int)
