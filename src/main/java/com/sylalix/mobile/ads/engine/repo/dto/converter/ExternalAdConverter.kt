/*
 * Turns an ad response into a Google or Facebook ad entity, in banner or native form. convert
 * applies its gates in order: validity, content type, ad source and format type read from the
 * content, then placement rules, and any failure yields null. It then hands off to one of two
 * private builders. Each builder picks the banner or native entity class and falls back to empty
 * content when the response has none. It also attaches feedback, beacons, the swipe-up delay and a
 * fallback ad built with the new entity as its parent.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdFormatType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdSourceAdUnit
import com.sylalix.mobile.ads.engine.domain.entity.FacebookAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdContent
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdContent
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

class ExternalAdConverter(
    val context: AdContext,
    val originalAd: AdEntity? = null
): Converter<AdsResponse, ExternalAdEntity> {

    /**
     * Builds a Facebook entity; any format other than BANNER goes to the native class.
     */
    private fun AdsResponse.toExternalFacebookAd(
        context: AdContext
        , contentType: AdContentType
        , externalFormatType: ExternalAdFormatType
        , externalContentType: ExternalAdContentType
        , originalAd: AdEntity? = null
    ): FacebookAdEntity {
        val facebookAd = if (externalFormatType == ExternalAdFormatType.BANNER) {
            FacebookBannerAdEntity(
                context
                , this.instanceId
                , this.adId
                , this.campaignId
                , source = AdEntity.AdSource.FACEBOOK
                , contentType = contentType
                , externalFormatType = externalFormatType
                , externalContentType = externalContentType
                , content = this.content?.toFacebookBannerAdContent() ?: FacebookBannerAdContent()
            )
        } else {
            FacebookNativeAdEntity(
                context
                , this.instanceId
                , this.adId
                , this.campaignId
                , source = AdEntity.AdSource.FACEBOOK
                , contentType = contentType
                , externalFormatType = externalFormatType
                , externalContentType = externalContentType
                , content = this.content?.toFacebookNativeAdContent() ?: FacebookNativeAdContent()
            )
        }
        // Feedback, beacons and swipe-up delay are set after construction, so a response missing
        // them leaves these fields null.
        facebookAd.adFeedback = this.adFeedback?.toAdFeedback()
        facebookAd.beaconSet = this.beacons?.toBeaconSet()
        facebookAd.mandatoryConsumptionTimeInSeconds = this.pgiAllowSwipeUpAfterTimeInSeconds
        // The fallback is built only after the entity exists, because the entity itself is passed
        // in as its parent; with no fallback in the response the field is null.
        facebookAd.fallbackAd = this.fallback?.toFallbackAd(context, facebookAd) ?: run { null }
        return facebookAd
    }

    /**
     * Mirrors the Facebook builder with Google classes.
     */
    private fun AdsResponse.toExternalGoogleAd(
        context: AdContext
        , contentType: AdContentType
        , externalFormatType: ExternalAdFormatType
        , externalContentType: ExternalAdContentType
        , originalAd: AdEntity? = null
    ): GoogleAdEntity {
        val googleAd = if (externalFormatType == ExternalAdFormatType.BANNER) {
            // The default banner content, used when the response has no content, is built with an
            // explicit empty ad unit and two nulls instead of a no-argument constructor.
            GoogleBannerAdEntity(
                context
                , this.instanceId
                , this.adId
                , this.campaignId
                , source = AdEntity.AdSource.GOOGLE
                , contentType = contentType
                , externalFormatType = externalFormatType
                , externalContentType = externalContentType
                , content = this.content?.toGoogleBannerAdContent() ?: GoogleBannerAdContent(
                    null, ExternalAdSourceAdUnit(), null
                )
            )
        } else {
            GoogleNativeAdEntity(
                context
                , this.instanceId
                , this.adId
                , this.campaignId
                , source = AdEntity.AdSource.GOOGLE
                , contentType = contentType
                , externalFormatType = externalFormatType
                , externalContentType = externalContentType
                , content = this.content?.toGoogleNativeAdContent() ?: GoogleNativeAdContent()
            )
        }
        googleAd.adFeedback = this.adFeedback?.toAdFeedback()
        googleAd.beaconSet = this.beacons?.toBeaconSet()
        googleAd.mandatoryConsumptionTimeInSeconds = this.pgiAllowSwipeUpAfterTimeInSeconds
        googleAd.fallbackAd = this.fallback?.toFallbackAd(context, googleAd) ?: run { null }
        return googleAd
    }

    /**
     * Returns null at the first failed gate. A result is produced only for a valid response with a
     * mappable content type, a resolvable source and format, and a format allowed in the context's
     * placement.
     */
    override fun convert(from: AdsResponse?): ExternalAdEntity? {
        if (from == null) {
            return null
        }
        if (!from.isValid()) {
            return null
        }
        val contentType = from.contentType?.toAdContentType() ?: return null
        // Source and format are both read from the content, so a response without content stops
        // here, before any placement check.
        val adSource = from.content?.resolveAdSource() ?: return null
        val externalFormatType = from.content?.resolveExternalAdFormatType() ?: return null
        // banner ads are not accepted for the PGI placement
        if (this.context.placement.type() == AdPlacementType.PGI
            && externalFormatType == ExternalAdFormatType.BANNER) {
            // Example: a valid Google banner response in a PGI context returns null even though
            // every earlier gate passed.
            return null
        }
        // An unresolved content kind defaults to TEXT rather than failing. Under ASTON_BAND, a
        // native ad with no resolvable kind is therefore rejected by the next check.
        val externalContentType = from.content?.resolveExternalAdContentType() ?: ExternalAdContentType.TEXT
        // native ads in the aston band need landscape media
        if (this.context.placement.type() == AdPlacementType.ASTON_BAND
            && externalFormatType == ExternalAdFormatType.NATIVE && externalContentType != ExternalAdContentType.LANDSCAPE_MEDIA) {
            return null
        }
        // A source other than GOOGLE or FACEBOOK, such as IN_HOUSE, yields null even after passing
        // every check.
        return when(adSource) {
            AdEntity.AdSource.GOOGLE -> from.toExternalGoogleAd(context, contentType, externalFormatType, externalContentType)
            AdEntity.AdSource.FACEBOOK -> from.toExternalFacebookAd(context, contentType, externalFormatType, externalContentType)
            else -> null
        }
    }
}
