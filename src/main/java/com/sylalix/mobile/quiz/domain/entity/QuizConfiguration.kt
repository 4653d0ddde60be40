/*
 * Holds the settings for one quiz: whether invites are allowed, when it starts and its rewards
 * list. Identity, timestamps, an expiry span and an association id come in through the core
 * interfaces.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Associatable
import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Expirable
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.Millis
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * The quiz settings are vals fixed at construction, while every interface property is a mutable
 * var.
 */
data class QuizConfiguration (
		val canInvite: Boolean,
		val startsAt: UnixEpochTimeInMillis,
		val reward: List<Reward>,
		override var id: Identifier<String>,
		override var createdAt: UnixEpochTimeInMillis,
		override var updatedAt: UnixEpochTimeInMillis,
		override var expiresAfter: Millis,
		override var associationId: Identifier<String>) : Entity(),
		Identifiable<String>,
		Chronological,
		Expirable,
		Associatable<String>
