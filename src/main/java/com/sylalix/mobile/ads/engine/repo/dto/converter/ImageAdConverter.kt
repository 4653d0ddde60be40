/*
 * Builds an in-house image ad from an ad response. A null or invalid response, or one with an
 * unmapped content type, yields null. Otherwise the identifiers, content, feedback, beacons and
 * swipe-up delay are copied onto a new ImageAdEntity.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdContent
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

class ImageAdConverter(
    val context: AdContext,
    val originalAd: AdEntity? = null
): Converter<AdsResponse, ImageAdEntity> {

    override fun convert(from: AdsResponse?): ImageAdEntity? {
        if (from == null) {
            return null
        }
        if (!from.isValid()) {
            return null
        }
        val contentType = from.contentType?.toAdContentType() ?: return null
        // Content conversion also receives the response's size. When the response has no content,
        // an empty ImageAdContent is used, so the entity always carries a content object.
        val imageAd = ImageAdEntity(
            context
            , from.instanceId
            , from.adId
            , from.campaignId
            , source = AdEntity.AdSource.IN_HOUSE
            , contentType = contentType
            , content = from.content?.toImageAdContent(from.size) ?: ImageAdContent()
        )
        imageAd.adFeedback = from.adFeedback?.toAdFeedback()
        imageAd.beaconSet = from.beacons?.toBeaconSet()
        // Unlike the HTML converter, no further availability check follows, so every entity built
        // here is returned.
        imageAd.mandatoryConsumptionTimeInSeconds = from.pgiAllowSwipeUpAfterTimeInSeconds
        return imageAd
    }
}
