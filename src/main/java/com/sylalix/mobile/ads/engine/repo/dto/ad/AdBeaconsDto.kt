/*
 * Deserialises an ad's tracking beacons from JSON and converts them into a domain BeaconSet,
 * putting an empty Beacon in place of any beacon the payload omits so the result holds no nulls.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.Beacon
import com.sylalix.mobile.ads.engine.domain.entity.BeaconSet

/**
 * JSON keys differ from property names here: "request" fills requestedAdsBeacon and "inflated"
 * fills renderedBeacon.
 */
data class AdBeaconsDto(
    @SerializedName("request") val requestedAdsBeacon: BeaconDto? = null,
    @SerializedName("impression") val impressionBeacon: BeaconDto? = null,
    @SerializedName("inflated") val renderedBeacon: BeaconDto? = null,
    @SerializedName("error") val errorBeacon: BeaconDto? = null,
    @SerializedName("click") val clickBeacon: BeaconDto? = null,
    @SerializedName("lpTimeSpent") val lpTimeSpentBeacon: BeaconDto? = null,
    @SerializedName("responded") val respondedBeacon: BeaconDto? = null
) :
    DataTransferObject() {
    /**
     * Arguments go by position in an order unlike the property order (responded first, error
     * last), so edits must follow BeaconSet's constructor.
     */
    fun toBeaconSet() = BeaconSet(
        respondedBeacon?.toBeacon() ?: Beacon(),
        requestedAdsBeacon?.toBeacon() ?: Beacon(),
        renderedBeacon?.toBeacon() ?: Beacon(),
        impressionBeacon?.toBeacon() ?: Beacon(),
        clickBeacon?.toBeacon() ?: Beacon(),
        lpTimeSpentBeacon?.toBeacon() ?: Beacon(),
        errorBeacon?.toBeacon() ?: Beacon()
    )
}
