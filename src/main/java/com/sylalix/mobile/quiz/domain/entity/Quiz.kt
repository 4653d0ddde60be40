/*
 * Models a whole quiz. It holds a title, a description, instruction texts, a list of questions and
 * a configuration, plus the id, timestamps and string-typed state required by the interfaces it
 * implements.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Chronological
import com.sylalix.mobile.quiz.domain.core.Entity
import com.sylalix.mobile.quiz.domain.core.FlavouredString
import com.sylalix.mobile.quiz.domain.core.Identifiable
import com.sylalix.mobile.quiz.domain.core.Identifier
import com.sylalix.mobile.quiz.domain.core.Statable
import com.sylalix.mobile.quiz.domain.core.State
import com.sylalix.mobile.quiz.domain.core.UnixEpochTimeInMillis

/**
 * The content fields are read-only vals. The id, createdAt, updatedAt and state are vars, so they
 * can be updated in place without copying the quiz.
 */
data class Quiz(
    val title : String,
    val description : String,
    val instructions : List<FlavouredString>,
    val questions : List<Question>,
    val configuration: QuizConfiguration,
    override var id: Identifier<String>,
    override var createdAt: UnixEpochTimeInMillis,
    override var updatedAt: UnixEpochTimeInMillis,
    override var state: State<String>
) : Entity(), Identifiable<String>, Chronological, Statable<String>
