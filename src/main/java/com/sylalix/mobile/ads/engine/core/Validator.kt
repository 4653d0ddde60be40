package com.sylalix.mobile.ads.engine.core

/**
 * Checks a [Validatable]; returns normally when it is valid and throws [ValidateException] when
 * it is not.
 */
interface Validator : Releasable {
    @Throws(ValidateException::class)
    fun validate(validatable: Validatable)
}
