/*
 * Declares an empty QuizHeader class with no members or behavior.
 */
package com.sylalix.mobile.quiz.entry

class QuizHeader
