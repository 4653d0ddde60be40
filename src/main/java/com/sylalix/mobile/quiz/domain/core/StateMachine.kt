/*
 * Subclasses give the state after or before a given one, or null.
 */
package com.sylalix.mobile.quiz.domain.core

abstract class StateMachine<T>(open val statable: Statable<T>) {
    abstract fun next(current: State<T>): State<T>?
    abstract fun previous(current: State<T>): State<T>?
}
