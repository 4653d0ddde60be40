package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Associatable
import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * Data class, so equals, hashCode and copy include quiz and progress, not just id.
 */
data class QuizTransaction(
    @Transient
    val quiz: Quiz,
    val progress: List<QuestionAnswerTuple>,
    override var id: Identifier<String>,
    override var createdAt: UnixEpochTimeInMillis,
    override var updatedAt: UnixEpochTimeInMillis,
    override var associationId: Identifier<String>
) : Entity(), Identifiable<String>, // Identifiable: Meta (AttributedIDs)
    Chronological, // Chronological: Meta (Created at and updated at)
    Associatable<String>// Associatable: Meta (usually considered as an attribute and an association beyond mere meta)
