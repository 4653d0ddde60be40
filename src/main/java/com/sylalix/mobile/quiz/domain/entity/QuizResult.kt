/*
 * Bundles a quiz, its transaction and the performance with optional rewards and top participants
 * into one result. Its identity and timestamps are read from the transaction rather than stored.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Associatable
import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * rewards and topXParticipants default to empty lists, so omitting them gives empty lists rather
 * than null.
 */
data class QuizResult(val quiz: Quiz,
											val transaction: QuizTransaction,
											val performance: QuizPerformance,
											val rewards: List<Reward> = listOf(),
											val topXParticipants: List<Participant> = listOf()) : Entity(),
		Identifiable<String>,
		Chronological,
		Associatable<String> {

	// Identity and timestamps come from the transaction; writes are ignored.
	override var id: Identifier<String>
		get() = transaction.id
		set(value) { }
	override var createdAt: UnixEpochTimeInMillis
		get() = transaction.createdAt
		set(value) { }
	override var updatedAt: UnixEpochTimeInMillis
		get() = transaction.updatedAt
		set(value) { }

	/**
	 * The association id also reads through to the transaction and ignores assignment.
	 */
	override var associationId: Identifier<String>
		get() = transaction.associationId
		set(value) { }
}
