/*
 * Answer entity with a description, its own id, timestamps and an associationId referencing
 * another entity.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Associatable
import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * As a data class, equals and hashCode cover all five properties, so two answers with the same id
 * but different updatedAt are not equal.
 */
data class Answer(
    val description: String,
    override var id: Identifier<String>,
    override var createdAt: UnixEpochTimeInMillis,
    override var updatedAt: UnixEpochTimeInMillis,
    override var associationId: Identifier<String>
) : Entity(), Identifiable<String>, Chronological, Associatable<String>
