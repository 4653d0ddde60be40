/*
 * Carries three optional vendor strings. Hand-written equals, hashCode and toString all read the
 * same three fields, which gives it data-class-like value semantics.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

class ViewabilityMeasurementVendor(
    val vendorKey: String? = null,
    val javascriptResourceUrl: String? = null,
    val verificationParameters: String? = null
) : Entity() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a null or any subclass instance is never equal.
        if (other?.javaClass != ViewabilityMeasurementVendor::class.java) return false

        other as ViewabilityMeasurementVendor

        if (vendorKey != other.vendorKey) return false
        if (javascriptResourceUrl != other.javascriptResourceUrl) return false
        if (verificationParameters != other.verificationParameters) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with multiplier 31, counting null as 0, so three null fields hash to
        // 0.
        var result = vendorKey?.hashCode() ?: 0
        result = 31 * result + (javascriptResourceUrl?.hashCode() ?: 0)
        result = 31 * result + (verificationParameters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewabilityMeasurementVendor(vendorKey=$vendorKey, javascriptResourceUrl=$javascriptResourceUrl, verificationParameters=$verificationParameters)"
    }
}
