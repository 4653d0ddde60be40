/*
 * Lets an object expose a mutable identifier pointing to another entity.
 */
package com.sylalix.mobile.quiz.domain.core

interface Associatable<T> {
    var associationId: Identifier<T>
}
