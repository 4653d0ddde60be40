/*
 * Maps the Gson-parsed internal and external beacon URL lists into the domain Beacon entity.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.Beacon

data class BeaconDto(
    @SerializedName("internal") val internalUrls: List<String>? = null,
    @SerializedName("external") val externalUrls: List<String>? = null
) : DataTransferObject() {
    /**
     * Passes both lists through unchanged, so a JSON field that is absent stays null in the
     * Beacon.
     */
    fun toBeacon(): Beacon {
        return Beacon (
            internalUrls = this.internalUrls,
            externalUrls = this.externalUrls
        )
    }
}
