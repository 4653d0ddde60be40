package com.sylalix.mobile.ads.engine

import com.sylalix.mobile.ads.engine.core.Validatable
import com.sylalix.mobile.ads.engine.core.ValidateException
import com.sylalix.mobile.ads.engine.core.Validator

/**
 * The validators of one property. A value is valid when every added validator accepts it.
 */
class PropertyValidatorFactory {

    private val validators = arrayListOf<Validator>()

    fun addValidator(validator: Validator) {
        validators.add(validator)
    }

    /**
     * Returns false at the first validator that throws [ValidateException].
     */
    fun validate(validatable: Validatable): Boolean {
        return try {
            validators.forEach { it.validate(validatable) }
            true
        } catch (e: ValidateException) {
            false
        }
    }
}
