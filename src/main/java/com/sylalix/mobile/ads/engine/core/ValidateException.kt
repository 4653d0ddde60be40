package com.sylalix.mobile.ads.engine.core

/**
 * Thrown by a [Validator] when the validatable fails its check.
 */
class ValidateException(val validatable: Validatable, message: String?) : Exception(message)
