package com.sylalix.mobile.ads.engine.core

/**
 * Wraps a plain value, such as a property of a response, so that a [Validator] can check it.
 */
class ValidatableReference(val reference: Any?) : Validatable {

    override fun isValid(): Boolean = reference != null
}
