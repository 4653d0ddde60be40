/*
 * Gives an object a mutable State whose type parameter is T.
 */
package com.sylalix.mobile.quiz.domain.core

interface Statable<T> {
    var state: State<T>
}
