/*
 * Turns a Gson-mapped ad server response into a domain ad entity. toAd first checks that the
 * response placement matches the requesting context, then picks a converter by content type. It
 * then attaches the viewability measurement context and vendor list to the result. toFallbackAd
 * runs the nested fallback response through the same path and links it to the ad it replaces.
 * isValid and toCampaignEligibility serve callers separately, and checkAndTrackWebViewAvailability
 * reports a missing WebView through AdTracker.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.AdEntityPropertyValidatorFactory
import com.sylalix.mobile.ads.engine.core.NetResponse
import com.sylalix.mobile.ads.engine.core.ValidatableReference
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasurementVendor
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.dto.campaign.CampaignEligibilityLimitsDto
import com.sylalix.mobile.ads.engine.repo.dto.converter.EmptyAdConverter
import com.sylalix.mobile.ads.engine.repo.dto.converter.ExternalAdConverter
import com.sylalix.mobile.ads.engine.repo.dto.converter.HtmlAdConverter
import com.sylalix.mobile.ads.engine.repo.dto.converter.ImageAdConverter
import com.sylalix.mobile.ads.engine.repo.dto.converter.NativeAdConverter
import com.sylalix.mobile.ads.engine.repo.dto.converter.SponsoredAdConverter
import com.sylalix.mobile.ads.engine.repo.dto.converter.SponsoredAdConverterFactory
import com.sylalix.mobile.ads.engine.repo.dto.converter.VideoAdConverter
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil

/**
 * Fields map to the JSON keys in the annotations. The fallback field is itself an AdsResponse, so
 * responses can nest. openMeasurementTrackType has no default, so Kotlin callers must pass it
 * explicitly.
 */
data class AdsResponse constructor(
    @SerializedName("id")
    val instanceId: String,

    @SerializedName("bannerId")
    val adId: String? = null,

    @SerializedName("type")
    val contentType: AdContentTypeDto? = null,

    @SerializedName("placement")
    val adPlacement: String? = null,

    @SerializedName("campaignId")
    val campaignId: String? = null,

    @SerializedName("impFcap")
    val campaignEligibilityLimits: CampaignEligibilityLimitsDto? = null,

    @SerializedName("nativeType")
    val nativeContentType: FullPageNativeAdContentTypeDto? = null,

    @SerializedName("sponsoredContentType")
    val sponsoredContentType: String? = null,

    @SerializedName("size")
    val size: Size? = null,

    @SerializedName("adFeedback")
    val adFeedback: AdFeedbackDto? = null,

    @SerializedName("content")
    val content: AdContentDto? = null,

    @SerializedName("beacons")
    val beacons: AdBeaconsDto? = null,

    @SerializedName("fallback")
    val fallback: AdsResponse? = null,

    @SerializedName("startIndex")
    val pgiAdStartIndex: Int = 0,

    @SerializedName("minDistance")
    val pgiAdMinDistance: Int = 0,

    @SerializedName("noSkipTimer")
    val pgiAllowSwipeUpAfterTimeInSeconds: Int = 0,

    @SerializedName("omTrackType")
    val openMeasurementTrackType: ViewabilityMeasurementContextDto?,

    @SerializedName("omVendorsInfo")
    val openMeasurementVendorsInfo: List<ViewabilityMeasurementVendorsInfoDto?>? = null
) : NetResponse() {
    /**
     * A placement matches only when both the context placement name and adPlacement contain the
     * same one of the markers "pgi", "full-card" or "aston-band". For example, "feed-pgi" against
     * "pgi-1" gives true, but "feed-pgi" against "full-card" gives false. A null adPlacement never
     * matches unless mocks are on.
     */
    private fun isValidPlacement(context: AdContext): Boolean {
        // A null AdEngine.properties counts as not mocking, so the placement checks below still
        // run.
        val isMocking = AdEngine.properties?.useMocks ?: false
        if (isMocking) return true

        if (context.placement.name.contains("pgi") == true &&
            adPlacement?.contains("pgi") == true
        ) {
            return true
        }

        if (context.placement.name.contains("full-card") == true &&
            adPlacement?.contains("full-card") == true
        ) {
            return true
        }

        if (context.placement.name.contains("aston-band") == true &&
            adPlacement?.contains("aston-band") == true
        ) {
            return true
        }

        return false
    }

    /**
     * Content types other than SPONSORED always pass. A sponsored response needs a non-null
     * sponsoredContentType that the factory's validator accepts. If the factory returns no
     * validator, the comparison with true fails and the response is rejected.
     */
    private fun isValidSponsoredContentType(): Boolean {
        val isSponsored = contentType == AdContentTypeDto.SPONSORED

        if (!isSponsored) return true

        return when (sponsoredContentType) {
            null -> false
            else -> {
                val propertyValidator = AdEntityPropertyValidatorFactory
                    .factory("sponsoredContentType")
                val validatableValue = ValidatableReference(sponsoredContentType)

                val isValid = propertyValidator?.validate(validatableValue) == true

                isValid
            }
        }
    }

    /**
     * Each to*Ad helper hands this whole response to a type-specific converter, together with the
     * context and the optional original ad. A helper may return null when conversion fails.
     */
    private fun toEmptyAd(context: AdContext, originalAd: AdEntity? = null): EmptyAdEntity? {
        return EmptyAdConverter(context, originalAd).convert(this)
    }

    private fun toExternalAd(context: AdContext, originalAd: AdEntity? = null): ExternalAdEntity? {
        return ExternalAdConverter(context, originalAd).convert(this)
    }

    private fun toHtmlAd(context: AdContext, originalAd: AdEntity? = null): HtmlAdEntity? {
        return HtmlAdConverter(context, originalAd).convert(this)
    }

    private fun toImageAd(context: AdContext, originalAd: AdEntity? = null): ImageAdEntity? {
        return ImageAdConverter(context, originalAd).convert(this)
    }

    private fun toNativeAd(context: AdContext, originalAd: AdEntity? = null): AdEntity? {
        return NativeAdConverter(context, originalAd).convert(this)
    }

    /**
     * The sponsored converter comes from a builder held on SponsoredAdConverterFactory. When no
     * builder is set, this returns null rather than throwing.
     */
    private fun toSponsoredAd(context: AdContext, originalAd: AdEntity? = null): SponsoredAdEntity? {
        val converter: SponsoredAdConverter =
            SponsoredAdConverterFactory.converterBuilder?.invoke(context, originalAd)
                ?: return null

        return converter.convert(this)
    }

    private fun toVideoAd(context: AdContext, originalAd: AdEntity? = null): NativeVideoAdEntity? {
        return VideoAdConverter(context, originalAd).convert(this)
    }

    /**
     * isValid checks the ids and the sponsored content rule but not the placement. The placement
     * is checked only inside toAd, so a valid response can still produce no ad.
     */
    override fun isValid(): Boolean {
        val hasValidFields =
            instanceId != null &&
                    adId != null &&
                    campaignId != null &&
                    isValidSponsoredContentType()

        return hasValidFields
    }

    fun toAd(context: AdContext, originalAd: AdEntity? = null): AdEntity? {
        val isPlacementValid = isValidPlacement(context)
        if (!isPlacementValid) {
            return null
        }

        // A null or unlisted content type falls to else and yields null, and toAd then returns
        // null.
        val ad: AdEntity? = when (contentType) {
            AdContentTypeDto.EMPTY -> toEmptyAd(context, originalAd)
            AdContentTypeDto.IMAGE -> toImageAd(context, originalAd)
            AdContentTypeDto.HTML -> toHtmlAd(context, originalAd)
            AdContentTypeDto.VIDEO -> toVideoAd(context, originalAd)
            AdContentTypeDto.NATIVE -> toNativeAd(context, originalAd)
            AdContentTypeDto.EXTERNAL -> toExternalAd(context, originalAd)
            AdContentTypeDto.SPONSORED -> toSponsoredAd(context, originalAd)
            else -> null
        }

        // These assignments run only when conversion produced an ad. The vendor list is rebuilt
        // from the DTOs on every call.
        ad?.viewabilityMeasurementContext = ViewabilityMeasurementContextDto.toViewabilityMeasurementContext(
            openMeasurementTrackType
        )
        ad?.viewabilityMeasurementVendors = toViewabilityMeasurementVendors()

        return ad
    }

    /**
     * Both the limits object and campaignId must be present. For example, limits without a
     * campaignId give null instead of an eligibility that has no id.
     */
    fun toCampaignEligibility(): CampaignEligibility? {
        return if (campaignEligibilityLimits == null || campaignId == null) {
            null
        } else {
            CampaignEligibility(
                id = campaignId,
                impressionLimit = campaignEligibilityLimits.impressionsLimit,
                sessionTime = campaignEligibilityLimits.sessionTimeLimit
            )
        }
    }

    /**
     * The fallback response goes through the full toAd path, placement check included, so a
     * mismatched fallback placement gives null. On success the ad is flagged as a fallback and
     * keeps a reference to the ad it replaces.
     */
    internal fun toFallbackAd(context: AdContext, originalAd: AdEntity): AdEntity? {
        val fallbackAd = toAd(context, originalAd) ?: return null

        fallbackAd.isFallback = true
        fallbackAd.originalAd = originalAd

        return fallbackAd
    }

    /**
     * A null vendor list gives an empty list. Null entries, and entries whose conversion returns
     * null, are skipped.
     */
    private fun toViewabilityMeasurementVendors(): List<ViewabilityMeasurementVendor> {
        return buildList {
            openMeasurementVendorsInfo?.forEach { openMeasurementVendorsInfoDto ->
                val vendor = openMeasurementVendorsInfoDto?.toViewabilityMeasurementVendor()
                if (vendor != null) {
                    add(vendor)
                }
            }
        }
    }

    /** Returns *true* when the WebView is available, *false* otherwise **/
    internal fun checkAndTrackWebViewAvailability(
        originalAd: AdEntity?,
        actualAd: AdEntity
    ): Boolean {
        // isFound is assigned only inside the let block. When AdEngine.properties or its context
        // is null, no check runs and the method returns true.
        var isFound: Boolean
        AdEngine.properties?.context?.let {
            isFound = AdsUtil.isWebViewInstalled(it)
            if (!isFound) {
                AdTracker<AdEntity>().apply {
                    // The acknowledgement is sent only when there is no original ad, for example
                    // for a primary ad rather than a fallback. It is sent before the error is
                    // reported.
                    if (originalAd == null) {
                        onReceivedAck(actualAd)
                    }
                    onError(
                        actualAd,
                        AdTracker.extrasWith(
                            AdTracker.ErrorReason.NO_WEBVIEW_INSTALLED,
                            "No web view installed"
                        )
                    )
                }
                // let is inline, so this return leaves checkAndTrackWebViewAvailability itself,
                // not just the lambda.
                return false
            }
        }
        return true
    }
}
