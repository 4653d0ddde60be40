/*
 * Builds an in-house HTML ad from an ad response. It uses the same null, validity and content-type
 * gates as the other in-house converters. Missing content becomes an empty HtmlAdContent, and
 * feedback, beacons and the swipe-up delay are copied before a final web view check.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdContent
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

class HtmlAdConverter(
    val context: AdContext,
    val originalAd: AdEntity? = null
): Converter<AdsResponse, HtmlAdEntity> {
    override fun convert(from: AdsResponse?): HtmlAdEntity? {
        if (from == null) {
            return null
        }
        if (!from.isValid()) {
            return null
        }
        val contentType = from.contentType?.toAdContentType() ?: return null
        val htmlAd = HtmlAdEntity(
            context
            , from.instanceId
            , from.adId
            , from.campaignId
            , source = AdEntity.AdSource.IN_HOUSE
            , contentType = contentType
            , content = from.content?.toHtmlAdContent() ?: HtmlAdContent()
        )
        htmlAd.adFeedback = from.adFeedback?.toAdFeedback()
        htmlAd.beaconSet = from.beacons?.toBeaconSet()
        htmlAd.mandatoryConsumptionTimeInSeconds = from.pgiAllowSwipeUpAfterTimeInSeconds
        // The web view check runs last, on the fully built entity together with originalAd. When
        // it returns false, the finished entity is discarded and null is returned.
        if (!from.checkAndTrackWebViewAvailability(originalAd, htmlAd)) {
            return null
        }
        return htmlAd
    }
}
