/*
 * A Reward paying an amount in a java.util.Currency; the timeout argument seeds the mutable
 * expiresAfter.
 */
package com.sylalix.mobile.quiz.domain.entity

import com.sylalix.mobile.quiz.domain.core.Millis
import com.sylalix.mobile.quiz.domain.core.State

import java.util.Currency

class CashReward(
    val currency: Currency,
    val amount: Float,
    timeout: Millis,
    override var state: State<String>
) : Reward {
    override var expiresAfter: Millis = timeout
}
