/*
 * Accepts a validatable only when it is a ValidatableReference whose reference is a String exactly
 * equal to one of the PVSponsoredAdContentType values. Any other input throws ValidateException,
 * and the message contains the reference string, or "null" when it is missing or not a String.
 */
package com.sylalix.mobile.ads.pv

import com.sylalix.mobile.ads.engine.core.Validatable
import com.sylalix.mobile.ads.engine.core.ValidatableReference
import com.sylalix.mobile.ads.engine.core.ValidateException
import com.sylalix.mobile.ads.engine.core.Validator

class PVSponsoredAdContentTypeValidator : Validator {
    /**
     * Matching is case-sensitive, so "POST" passes and "post" throws; a non-reference or a
     * non-String reference also throws.
     */
    override fun validate(validatable: Validatable) {
        var isValid = false
        val isValidatableIsReference = validatable is ValidatableReference
        if (isValidatableIsReference && (validatable as? ValidatableReference)?.reference is String) {
            isValid =
                ((validatable as? ValidatableReference)?.reference as? String)?.let { validate(it) }
                    ?: false
        }
        if (!isValid) throw ValidateException(
            validatable,
            "invalid sponsored type ${(validatable as? ValidatableReference)?.reference as? String}"
        )
    }

    /**
     * Checks against each of the six enum values in turn.
     */
    private fun validate(sponsoredType: String): Boolean {
        return (sponsoredType == PVSponsoredAdContentType.POST.value)
                || (sponsoredType == PVSponsoredAdContentType.PEOPLE.value)
                || (sponsoredType == PVSponsoredAdContentType.SPACE.value)
                || (sponsoredType == PVSponsoredAdContentType.TOPIC.value)
                || (sponsoredType == PVSponsoredAdContentType.PRODUCT.value)
                || (sponsoredType == PVSponsoredAdContentType.DISCOVER.value)
    }

    /**
     * Holds no resources, so there is nothing to free.
     */
    override fun release() {

    }

}
