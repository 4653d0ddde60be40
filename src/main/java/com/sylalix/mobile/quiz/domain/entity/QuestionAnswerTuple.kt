/*
 * Links one question to one answer through typed identifiers. It also carries its own id, creation
 * and update times and an association id, which satisfy the core interfaces it implements.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Associatable
import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * The question and answer ids are read-only vals. The id, the timestamps and the association id
 * are vars, so they can be reassigned after construction.
 */
data class QuestionAnswerTuple(
    val questionId: Identifier<String>,
    val answerId : Identifier<String>,
    override var id: Identifier<String>,
    override var createdAt: UnixEpochTimeInMillis,
    override var updatedAt: UnixEpochTimeInMillis,
    override var associationId: Identifier<String>
) : Entity(), Identifiable<String>, Chronological, Associatable<String>
