/*
 * Data class wrapping a mutable Long millisecond count, used for expiresAfter durations.
 */
package com.sylalix.mobile.quiz.domain.core

data class Millis(var ticksInMillis: Long)
