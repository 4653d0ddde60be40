/*
 * Turns an AdsResponse into a sponsored ad entity. Only the POST sponsored type is handled and
 * produces a CommunityPostAdEntity; any other type yields null. Control runs from toSponsored to
 * the toSponsoredAd dispatch and then to toCommunityPostAd. That step builds the entity, attaches
 * feedback, beacons, swipe timing and a fallback, then keeps the ad only if the inherited web view
 * availability check passes, preloading it through the video gateway. Post content is built only
 * when the response content has a sponsorableId.
 */
package com.sylalix.mobile.ads.pv

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableIconLabel
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableLabel
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdContentDto
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse
import com.sylalix.mobile.ads.engine.repo.dto.converter.SponsoredAdConverter
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdContent
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity
import java.net.URLDecoder

/**
 * Adapter for sponsor ads
 */
public class PVSponsoredAdConverter(
    context: AdContext,
    originalAd: AdEntity? = null
) : SponsoredAdConverter(context, originalAd) {

    /**
     * The fallback is built after the entity exists because toFallbackAd receives the new ad as an
     * argument.
     */
    private fun AdsResponse.toCommunityPostAd(
        context: AdContext,
        contentType: AdContentType,
        sponsoredAdContentType: String,
        originalAd: AdEntity? = null
    ): CommunityPostAdEntity? {

        val ad = CommunityPostAdEntity(
            context = context,
            instanceId = this.instanceId,
            id = this.adId,
            campaignId = this.campaignId,
            source = AdEntity.AdSource.IN_HOUSE,
            contentType = contentType,
            sponsoredContentType = sponsoredAdContentType,
            content = this.content?.toCommunityPostAdContent(this.size)
        )

        // Each optional part is copied only when present; a missing part leaves the property null.
        ad.adFeedback = this.adFeedback?.toAdFeedback()
        ad.beaconSet = this.beacons?.toBeaconSet()
        ad.mandatoryConsumptionTimeInSeconds = this.pgiAllowSwipeUpAfterTimeInSeconds
        ad.fallbackAd = this.fallback?.toFallbackAd(context, ad)

        // A false result from the inherited check drops the ad, and then nothing is preloaded.
        if (checkAndTrackWebViewAvailability(originalAd, ad)) {
            AdEngineGatewayFactory.getVideoGateway().preload(ad)
            return ad
        }

        return null
    }

    /**
     * Passes the converter's own context and originalAd from its constructor, not values taken
     * from the response.
     */
    private fun AdsResponse.toSponsoredAd(contentType: AdContentType, sponsoredAdContentType: String): SponsoredAdEntity? = when(sponsoredAdContentType) {
        PVSponsoredAdContentType.POST.value -> toCommunityPostAd(context, contentType, sponsoredAdContentType, originalAd)
        else -> null
    }

    private fun AdContentDto.toCommunityPostAdContent(size: Size?): CommunityPostAdContent? = sponsorableId?.let { sponsorableId ->
        CommunityPostAdContent(
            cta = this.cta?.toCta() ?: BaseAdContentCta(),
            sponsorableId = sponsorableId,
            vastUrl = this.tagUrl?.let { URLDecoder.decode(it, "UTF-8") },
            bgColor = this.bgColor,
            bgColorNight = this.bgColorNight,
            brand = this.brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            title = this.title?.toThemeableLabel() ?: ThemeableLabel(),
            description = this.description?.toThemeableLabel() ?: ThemeableLabel(),
            prefetchableUrl = this.mediaFileUrl,
            prefetchBytes = this.prefetchVideoBytes,
            thumbnailUrl = this.thumbnailImageUrl,
            size = size
        )
    }

    /**
     * The framework calls this entry point; it forwards to the POST-only dispatch above.
     */
    override fun toSponsored(
        from: AdsResponse,
        contentType: AdContentType,
        sponsoredAdContentType: String
    ): SponsoredAdEntity? = from.toSponsoredAd(contentType, sponsoredAdContentType)
}
