/*
 * Turns an ads response into a marker ad entity tagged as in-house, copying its ids and beacons
 * and falling back to the MARKER content type.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.MarkerAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

class InvalidAdConverter(
    val context: AdContext,
    val originalAd: AdEntity? = null
) : Converter<AdsResponse, MarkerAdEntity> {

    /**
     * A null response yields null rather than an entity.
     */
    override fun convert(from: AdsResponse?): MarkerAdEntity? {
        return from?.let {
            MarkerAdEntity(
                context = context,
                instanceId = it.instanceId,
                id = it.adId,
                campaignId = it.campaignId,
                source = AdEntity.AdSource.IN_HOUSE,
                contentType = it.contentType?.toAdContentType() ?: AdContentType.MARKER
            ).apply {
                // Beacons are set after construction, and a null beacon list leaves beaconSet
                // null.
                beaconSet = it.beacons?.toBeaconSet()
            }
        }
    }
}
