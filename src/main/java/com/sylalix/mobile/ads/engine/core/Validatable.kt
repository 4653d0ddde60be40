package com.sylalix.mobile.ads.engine.core

/**
 * Something that can tell whether it is valid, and that a [Validator] can check.
 */
interface Validatable {
    fun isValid(): Boolean
}
