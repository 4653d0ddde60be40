/*
 * Gives an object a mutable Identifier whose value has type T.
 */
package com.sylalix.mobile.quiz.domain.core

interface Identifiable<T> {
    var id: Identifier<T>
}
