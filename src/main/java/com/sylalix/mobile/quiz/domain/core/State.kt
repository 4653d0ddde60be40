package com.sylalix.mobile.quiz.domain.core

/**
 * A named state of a Statable; states are equal when their values are.
 */
data class State<T>(var value: T)
