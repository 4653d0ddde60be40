/*
 * Builds a native ad entity from an ad server response, choosing the concrete entity class from a
 * native content type. Both public convert overloads end in the private toNative dispatcher, which
 * hands off to one builder per format. Every builder copies the response identifiers, marks the
 * source as in-house and attaches feedback, beacons and the mandatory consumption time. The three
 * video builders also attach a fallback ad, then either start a preload through the video gateway
 * or return null. The constructor's context and originalAd are read by every builder call, so one
 * converter instance serves one placement context.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeCarouselAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeCarouselAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeImageAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeTextAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeVideoAdContent
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory

/**
 * The context is passed into every entity and is also read by isValidAd for the placement check.
 * originalAd is forwarded to checkAndTrackWebViewAvailability in the video builders.
 */
class NativeAdConverter(
    val context: AdContext,
    val originalAd: AdEntity? = null,
) : Converter<AdsResponse, NativeAdEntity> {
    /**
     * Both types come from the caller, so this overload skips isValidAd and does not read the
     * response's own type fields. A null response gives null.
     */
    fun convert(
        from: AdsResponse?,
        contentType: AdContentType,
        nativeContentType: NativeAdContentType,
    ): NativeAdEntity? {
        return from?.run { toNative(this, nativeContentType, contentType) }
    }

    /**
     * Converter entry point: the content types are derived from the response itself, after
     * validation.
     */
    override fun convert(from: AdsResponse?): NativeAdEntity? {
        return from?.run {
            toNative(this)
        }
    }

    private fun toNative(response: AdsResponse): NativeAdEntity? {
        // An invalid response or an aston band placement stops conversion before any entity is
        // created.
        if (!isValidAd(response)) return null

        // A missing native content type gives null. Its mapping also takes response.size, so the
        // same raw value can resolve differently depending on size.
        val adNativeContentType = response.nativeContentType?.toNativeAdContentType(response.size) ?: return null
        // Unlike the native type, a missing or unmapped content type is not fatal and defaults to
        // NATIVE.
        val adContentType = response.contentType?.toAdContentType() ?: AdContentType.NATIVE
        return toNative(response, adNativeContentType, adContentType)
    }

    private fun toNative(
        response: AdsResponse,
        nativeAdContentType: NativeAdContentType,
        adContentType: AdContentType,
    ): NativeAdEntity? {
        // The when is used as an expression with no else, so the compiler requires a branch for
        // every NativeAdContentType value. Adding a value means adding a builder here.
        return when (nativeAdContentType) {
            NativeAdContentType.SQUARE_IMAGE -> toNativeSquareImageAd(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.SQUARE_VIDEO -> toNativeSquareVideoAd(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.LANDSCAPE_VIDEO -> toNativeLandscapeVideoAd(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.PORTRAIT_VIDEO -> toNativePortraitVideoAd(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.PORTRAIT_IMAGE -> toNativePortraitImageAd(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.LANDSCAPE_IMAGE -> toNativeLandscapeImageAd(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.TEXT -> toNativeTextEntity(response, context, adContentType, nativeAdContentType, originalAd)

            NativeAdContentType.CAROUSEL -> toNativeCarouselAd(response, context, adContentType, nativeAdContentType, originalAd)
        }
    }

    private fun toNativeSquareImageAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativeSquareImageAdEntity {
        // The arguments are context, the three ids, the in-house source, the two types and the
        // content. Missing content falls back to an empty NativeImageAdContent, so image builders
        // always return an entity, never null.
        val entity =
            NativeSquareImageAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeImageAdContent(response.size) ?: NativeImageAdContent(),
            )

        // Feedback and beacons stay null when the response omits them.
        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        // The consumption time is taken from pgiAllowSwipeUpAfterTimeInSeconds without conversion.
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds

        return entity
    }

    private fun toNativeSquareVideoAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativeSquareVideoAdEntity? {
        val entity =
            NativeSquareVideoAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeVideoAdContent(response.size) ?: NativeVideoAdContent(),
            )

        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds
        // The fallback is built only after the entity exists, because toFallbackAd receives the
        // entity itself.
        entity.fallbackAd = response.fallback?.toFallbackAd(context, entity)

        // This runs after every field is set, so a preloaded entity is already complete. If the
        // check returns false, the entity is dropped, nothing is preloaded and the whole
        // conversion yields null.
        if (response.checkAndTrackWebViewAvailability(originalAd, entity)) {
            AdEngineGatewayFactory.getVideoGateway().preload(entity)
        } else {
            return null
        }

        return entity
    }

    private fun toNativeTextEntity(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativeTextAdEntity {
        val entity =
            NativeTextAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeAdContent() ?: NativeAdContent(),
            )

        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds

        return entity
    }

    private fun toNativeCarouselAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativeCarouselAdEntity {
        val entity =
            NativeCarouselAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeCarouselAdContent(context, response) ?: NativeCarouselAdContent(),
            )

        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds

        return entity
    }

    private fun toNativeLandscapeImageAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativeLandscapeImageAdEntity {
        val entity =
            NativeLandscapeImageAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeImageAdContent(response.size) ?: NativeImageAdContent(),
            )

        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds

        return entity
    }

    private fun toNativePortraitImageAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativePortraitImageAdEntity {
        val entity =
            NativePortraitImageAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeImageAdContent(response.size) ?: NativeImageAdContent(),
            )

        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds

        return entity
    }

    private fun toNativePortraitVideoAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativePortraitVideoAdEntity? {
        // This constructor takes the content before the two type arguments, unlike the other
        // entity constructors. Keep this order if the call is edited.
        val entity =
            NativePortraitVideoAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                response.content?.toNativeVideoAdContent(response.size) ?: NativeVideoAdContent(),
                adContentType,
                nativeAdContentType,
            )

        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds
        // As in the square video builder, the fallback is set before the availability check, so it
        // exists before any preload.
        entity.fallbackAd = response.fallback?.toFallbackAd(context, entity)

        // A false check makes this builder return null, so toNative, and then convert, return null
        // for this response.
        if (response.checkAndTrackWebViewAvailability(originalAd, entity)) {
            AdEngineGatewayFactory.getVideoGateway().preload(entity)
        } else {
            return null
        }
        return entity
    }

    private fun toNativeLandscapeVideoAd(
        response: AdsResponse,
        context: AdContext,
        adContentType: AdContentType,
        nativeAdContentType: NativeAdContentType,
        originalAd: AdEntity? = null,
    ): NativeLandscapeVideoAdEntity? {
        val entity =
            NativeLandscapeVideoAdEntity(
                context,
                response.instanceId,
                response.adId,
                response.campaignId,
                AdEntity.AdSource.IN_HOUSE,
                adContentType,
                nativeAdContentType,
                response.content?.toNativeVideoAdContent(response.size) ?: NativeVideoAdContent(),
            )
        entity.adFeedback = response.adFeedback?.toAdFeedback()
        entity.beaconSet = response.beacons?.toBeaconSet()
        entity.mandatoryConsumptionTimeInSeconds = response.pgiAllowSwipeUpAfterTimeInSeconds
        entity.fallbackAd = response.fallback?.toFallbackAd(context, entity)

        // Same preload-or-null rule as the other video builders. Preloading starts as a side
        // effect of conversion.
        if (response.checkAndTrackWebViewAvailability(originalAd, entity)) {
            AdEngineGatewayFactory.getVideoGateway().preload(entity)
        } else {
            return null
        }

        return entity
    }

    // Native ads are never served into an aston band placement.
    private fun isValidAd(response: AdsResponse): Boolean {
        // Both conditions must hold. A response that passes isValid is still rejected when the
        // placement type is ASTON_BAND.
        return response.isValid() && context.placement.type() != AdPlacementType.ASTON_BAND
    }
}
