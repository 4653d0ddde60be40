/*
 * Gives an object mutable creation and update timestamps as typed millisecond values.
 */
package com.sylalix.mobile.quiz.domain.core

interface Chronological {
    var createdAt: UnixEpochTimeInMillis
    var updatedAt: UnixEpochTimeInMillis
}
