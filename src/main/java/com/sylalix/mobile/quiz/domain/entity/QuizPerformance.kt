/*
 * Records one attempt's score, rank and time taken, with an optional per-question summary that
 * defaults to null.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Millis

data class QuizPerformance(val score: Score,
												val summary: List<QuestionAnswerTriplet>? = null,
												val timeTaken: Millis,
												val rank: Int) : Entity()
