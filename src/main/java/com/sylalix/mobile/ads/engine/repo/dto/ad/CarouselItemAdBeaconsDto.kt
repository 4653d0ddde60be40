/*
 * Wraps the beacon parsed from the carouselItemView JSON field of a carousel item ad.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.Beacon

data class CarouselItemAdBeaconsDto(
    @SerializedName("carouselItemView") val renderedBeacon: BeaconDto? = null
) : DataTransferObject() {
    /**
     * With no parsed beacon, this returns a Beacon built from its defaults instead of null.
     */
    fun toBeacon(): Beacon {
        return renderedBeacon?.toBeacon() ?: Beacon()
    }
}
