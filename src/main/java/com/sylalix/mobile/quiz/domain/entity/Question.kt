/*
 * Question entity holding a title, a list of Answer objects, a QuestionConfiguration, an id,
 * timestamps and an expiry duration.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.Expirable
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.Millis
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * Unlike Answer, this is not a data class, so equals and hashCode fall back to object identity and
 * every property stays freely reassignable.
 */
class Question(
    var title: String,
    var answers: List<Answer>,
    var configuration: QuestionConfiguration,
    override var id: Identifier<String>,
    override var createdAt: UnixEpochTimeInMillis,
    override var updatedAt: UnixEpochTimeInMillis,
    override var expiresAfter: Millis
) : Entity(),
    Identifiable<String>,
    Chronological,
    Expirable
