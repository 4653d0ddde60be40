/*
 * Holds quiz settings: an invite flag, start time as text, and rewards.
 */
package com.sylalix.mobile.quiz.data.dto

data class Configuration(
    val canInvite: Boolean,
    val startsAt: String,
    val reward: List<Reward>
)
