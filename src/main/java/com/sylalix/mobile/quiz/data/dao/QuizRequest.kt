/*
 * Declares QuizRequest as an empty class with no members or behavior.
 */
package com.sylalix.mobile.quiz.data.dao

class QuizRequest
