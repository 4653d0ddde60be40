/*
 * Gives an object a mutable expiresAfter duration held as Millis.
 */
package com.sylalix.mobile.quiz.domain.core

interface Expirable {
    var expiresAfter: Millis
}
