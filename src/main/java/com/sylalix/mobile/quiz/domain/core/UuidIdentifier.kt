/*
 * Identifier implementation holding a String id; data class equality compares that string.
 */
package com.sylalix.mobile.quiz.domain.core

data class UuidIdentifier(override var id: String) : Identifier<String>
