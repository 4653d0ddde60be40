/*
 * Holds a time limit for a question, along with its id, creation and update times and an
 * association id, all as members of the core interfaces it implements.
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
 * This is a plain class, not a data class. duration is only a constructor parameter, so it is not
 * stored as a property in its own right.
 */
class QuestionConfiguration(
    override var id: Identifier<String>,
    duration: Millis,
    override var createdAt: UnixEpochTimeInMillis,
    override var updatedAt: UnixEpochTimeInMillis,
    override var associationId: Identifier<String>,
) : Entity(), Identifiable<String>, Expirable, Chronological, Associatable<String> {
    /**
     * The constructor's duration seeds expiresAfter. Because it is a var, the limit can be changed
     * later without building a new configuration.
     */
    override var expiresAfter: Millis = duration
}
