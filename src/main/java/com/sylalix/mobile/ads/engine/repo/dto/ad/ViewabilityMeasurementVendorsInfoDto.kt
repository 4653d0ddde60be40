/*
 * Carries one viewability measurement vendor's key, script URL and verification parameters as read
 * from JSON, and copies them into a ViewabilityMeasurementVendor.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasurementVendor

/**
 * Verification parameters are accepted under either "VerificationParameters" or
 * "verificationParameters". Any field missing from the JSON stays null.
 */
data class ViewabilityMeasurementVendorsInfoDto(
        @SerializedName("vendorKey")
        val vendorKey: String? = null,
        @SerializedName("javascriptResourceUrl")
        val javascriptResourceUrl: String? = null,
        @SerializedName(value = "VerificationParameters", alternate = ["verificationParameters"])
        val verificationParameters: String? = null
) : DataTransferObject() {

    /**
     * Values are passed on by position as they are, nulls included, with no checks.
     */
    fun toViewabilityMeasurementVendor(): ViewabilityMeasurementVendor {
        return ViewabilityMeasurementVendor(vendorKey, javascriptResourceUrl, verificationParameters)
    }
}
