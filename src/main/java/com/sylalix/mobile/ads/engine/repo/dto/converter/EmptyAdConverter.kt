/*
 * Builds an in-house empty ad from an ad response. It returns null when the response is absent,
 * fails its own validity check, or has no mappable content type. It copies only the identifiers,
 * beacons and swipe-up delay, and sets no content or feedback.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

class EmptyAdConverter(
    val context: AdContext,
    val originalAd: AdEntity? = null
): Converter<AdsResponse, EmptyAdEntity> {
    override fun convert(from: AdsResponse?): EmptyAdEntity? {
        if (from == null) {
            return null
        }
        if (!from.isValid()) {
            return null
        }
        val contentType = from.contentType?.toAdContentType() ?: return null
        val emptyAd = EmptyAdEntity(
            context
            , from.instanceId
            , from.adId
            , from.campaignId
            , source = AdEntity.AdSource.IN_HOUSE
            , contentType = contentType
        )
        // Both fields are assigned even when the response lacks them, so they end up null rather
        // than keeping any entity default.
        emptyAd.beaconSet =  from.beacons?.toBeaconSet()
        emptyAd.mandatoryConsumptionTimeInSeconds = from.pgiAllowSwipeUpAfterTimeInSeconds
        return emptyAd
    }
}
