/*
 * Data class wrapping a mutable Long, used for createdAt and updatedAt timestamps.
 */
package com.sylalix.mobile.quiz.domain.core

data class UnixEpochTimeInMillis(var timeInMillis: Long)
