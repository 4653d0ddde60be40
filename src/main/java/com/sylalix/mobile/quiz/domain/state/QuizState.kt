/*
 * Quiz lifecycle states, each wrapping a State holding a string; value reads that string, so
 * STARTED gives started.
 */
package com.sylalix.mobile.quiz.domain.state

import com.sylalix.mobile.quiz.domain.core.State

enum class QuizState(val state: State<String>){
    READY(State("ready")),
    NOT_STARTED(State("not_started")),
    STARTED(State("started")),
    DISCONTINUED(State("discontinued")),
    COMPLETED(State("completed")),
    EXPIRED(State("expired")),
    ;
    val value: String get() = state.value

}
