/*
 * Wraps a mutable identifier value of type T, such as a String.
 */
package com.sylalix.mobile.quiz.domain.core

interface Identifier<T> {
    var id: T
}
