/*
 * Reward states wrapping string States; value returns the wrapped string, so REDEEMED yields
 * redeemed.
 */
package com.sylalix.mobile.quiz.domain.state

import com.sylalix.mobile.quiz.domain.core.State

enum class RewardState(val state: State<String>){
    ACTIVE(State(("active"))),
    REDEEMABLE(State("redeemable")),
    REDEEMED(State("redeemed")),
    EXPIRED(State("expired"))
    ;

    val value: String get() = state.value
}
