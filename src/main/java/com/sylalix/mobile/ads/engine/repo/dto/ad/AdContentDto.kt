/*
 * Converts one ad's parsed response content, read by Gson under the SerializedName keys, into the
 * domain content object for each ad format. The data class holds every field any format may use,
 * and each to...Content method picks the subset its format needs. Missing nested objects become
 * empty default instances, while colors, URLs and HTML stay nullable. The resolve methods read the
 * "network" block to report the external source, content type and format type. Carousel content is
 * the one format that builds whole entities: each item becomes its own ImageAdEntity, with ids and
 * shared settings taken from the enclosing AdsResponse.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta
import com.sylalix.mobile.ads.engine.domain.entity.BeaconSet
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdFormatType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdSourceAdUnit
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdContent
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdContent
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.HtmlAdContent
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdContent
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdContentInfo
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeCarouselAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeImageAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeVideoAdContent
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableIconLabel
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableLabel
import com.sylalix.mobile.ads.engine.repo.dto.ImageAdDeserializerAdapter
import java.net.URLDecoder

/**
 * Several property names differ from their JSON keys (network, sponsoredContentId, data, items,
 * prefetchBytesAds), so renaming a property is harmless but changing a SerializedName value breaks
 * parsing. imageInfo is read through ImageAdDeserializerAdapter instead of plain field reflection.
 */
data class AdContentDto(
    @SerializedName(value = "cta") val cta: AdContentCtaDto? = null,
    @SerializedName(value = "clickTracker") val clickTracker: AdContentCtaDto? = null,
    @SerializedName(value = "tag") val tag: ThemeableLabelDto? = null,
    @SerializedName(value = "network") val externalSourceInfo: AdContentExternalSourceInfoDto? = null,
    @JsonAdapter(ImageAdDeserializerAdapter::class)
    @SerializedName(value = "image") val imageInfo: ImageAdContentInfoDto? = null,
    @SerializedName(value = "sponsoredContentId") val sponsorableId: String? = null,
    @SerializedName(value = "bgColor") val bgColor: String? = null,
    @SerializedName(value = "description") val description: ThemeableLabelDto? = null,
    @SerializedName(value = "bgColorNight") val bgColorNight: String? = null,
    @SerializedName(value = "title") val title: ThemeableLabelDto? = null,
    @SerializedName(value = "brand") val brand: ThemeableIconLabelDto? = null,
    @SerializedName(value = "isVideo") val isVideo: Boolean = false,
    @SerializedName(value = "showPlaybackControls") val showPlaybackControls: Boolean = false,
    @SerializedName(value = "width") val width: Int = 0,
    @SerializedName(value = "height") val height: Int = 0,
    @SerializedName(value = "data") val htmlData: String? = null,
    @SerializedName(value = "items") val carouselItems: List<CarouselItemAdContentDto?>? = null,
    @SerializedName(value = "tagURL") val tagUrl: String? = null,
    @SerializedName(value = "mediaFileURL") val mediaFileUrl: String? = null,
    @SerializedName(value = "prefetchBytesAds") val prefetchVideoBytes: Long = 0,
    @SerializedName(value = "thumbnailImageUrl") val thumbnailImageUrl: String? = null,
    @SerializedName(value = "learnMoreText") val learnMoreText: ThemeableLabelDto? = null
) : DataTransferObject() {
    // A missing network block gives a null subject, so it falls to UNKNOWN, as does any identifier
    // other than FACEBOOK or GOOGLE.
    fun resolveAdSource(): AdEntity.AdSource {
        return when (externalSourceInfo?.sourceIdentifier) {
            AdContentExternalSourceInfoDto.AdContentExternalSourceIdentifierDto.FACEBOOK -> AdEntity.AdSource.FACEBOOK
            AdContentExternalSourceInfoDto.AdContentExternalSourceIdentifierDto.GOOGLE -> AdEntity.AdSource.GOOGLE
            else -> AdEntity.AdSource.UNKNOWN
        }
    }

    // Both external resolvers return null when the network block is absent; otherwise they return
    // whatever that block's own conversion gives.
    fun resolveExternalAdContentType(): ExternalAdContentType? =
        externalSourceInfo?.toExternalContentType()

    fun resolveExternalAdFormatType(): ExternalAdFormatType? =
        externalSourceInfo?.toExternalFormatType()

    // Banner formats carry only a CTA and an ad unit. When either is missing, an empty
    // BaseAdContentCta or ExternalAdSourceAdUnit is used instead.
    fun toFacebookBannerAdContent(): FacebookBannerAdContent =
        FacebookBannerAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            adUnit = externalSourceInfo?.toAdExternalSourceInfo()
                ?: ExternalAdSourceAdUnit()
        )

    // Unlike the label fields, bgColor and bgColorNight pass through unchanged, so they may be
    // null here.
    fun toFacebookNativeAdContent(): FacebookNativeAdContent =
        FacebookNativeAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            bgColor = bgColor,
            bgColorNight = bgColorNight,
            brand = brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            title = title?.toThemeableLabel() ?: ThemeableLabel(),
            description = description?.toThemeableLabel() ?: ThemeableLabel(),
            adUnit = externalSourceInfo?.toAdExternalSourceInfo()
                ?: ExternalAdSourceAdUnit()
        )

    // Same shape as the Facebook banner conversion, differing only in the result type.
    fun toGoogleBannerAdContent(): GoogleBannerAdContent =
        GoogleBannerAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            adUnit = externalSourceInfo?.toAdExternalSourceInfo()
                ?: ExternalAdSourceAdUnit()
        )

    // Same fields and defaults as toFacebookNativeAdContent, producing the Google type.
    fun toGoogleNativeAdContent(): GoogleNativeAdContent =
        GoogleNativeAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            bgColor = bgColor,
            bgColorNight = bgColorNight,
            brand = brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            title = title?.toThemeableLabel() ?: ThemeableLabel(),
            description = description?.toThemeableLabel() ?: ThemeableLabel(),
            adUnit = externalSourceInfo?.toAdExternalSourceInfo()
                ?: ExternalAdSourceAdUnit()
        )

    // clickTracker takes precedence: cta is used only when clickTracker yields null, and an empty
    // CTA is used when both do. Absent width and height stay at 0.
    fun toHtmlAdContent(): HtmlAdContent =
        HtmlAdContent(
            cta = clickTracker?.toCta() ?: cta?.toCta() ?: BaseAdContentCta(),
            isVideo = isVideo,
            showPlaybackControls = showPlaybackControls,
            width = width,
            height = height,
            htmlData = htmlData
        )

    // size may be null and is only forwarded to the image conversion. A missing image block yields
    // an empty ImageAdContentInfo.
    fun toImageAdContent(size: Size?): ImageAdContent =
        ImageAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            imageInfo = imageInfo?.toImageAdContentInfo(size) ?: ImageAdContentInfo()
        )

    // Plain native content has no ad unit, tag or image, only the shared text and color fields.
    fun toNativeAdContent(): NativeAdContent =
        NativeAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            bgColor = bgColor,
            bgColorNight = bgColorNight,
            brand = brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            title = title?.toThemeableLabel() ?: ThemeableLabel(),
            description = description?.toThemeableLabel() ?: ThemeableLabel()
        )

    // The carousel itself has no CTA, title or description; those come from each item inside
    // toNativeCarouselItems.
    fun toNativeCarouselAdContent(context: AdContext, adsResponse: AdsResponse): NativeCarouselAdContent =
        NativeCarouselAdContent(
            bgColor = bgColor,
            bgColorNight = bgColorNight,
            brand = brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            tag = tag?.toThemeableLabel() ?: ThemeableLabel(),
            carouselItems = toNativeCarouselItems(context, adsResponse)
        )

    // size is used twice: it is forwarded to the image conversion and also stored on the result.
    fun toNativeImageAdContent(size: Size?): NativeImageAdContent =
        NativeImageAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            bgColor = bgColor,
            bgColorNight = bgColorNight,
            brand = brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            title = title?.toThemeableLabel()  ?: ThemeableLabel(),
            description = description?.toThemeableLabel()  ?: ThemeableLabel(),
            tag = tag?.toThemeableLabel()  ?: ThemeableLabel(),
            image = imageInfo?.toImageAdContentInfo(size)  ?: ImageAdContentInfo(),
            size = size
        )

    // tagUrl is URL-decoded here, so '+' and %XX sequences become their plain characters before
    // the video player sees the tag. A missing tag stays null.
    fun toNativeVideoAdContent(size: Size?): NativeVideoAdContent =
        NativeVideoAdContent(
            cta = cta?.toCta() ?: BaseAdContentCta(),
            bgColor = bgColor,
            bgColorNight = bgColorNight,
            brand = brand?.toThemeableIconLabel() ?: ThemeableIconLabel(),
            title = title?.toThemeableLabel() ?: ThemeableLabel(),
            description = description?.toThemeableLabel() ?: ThemeableLabel(),
            tag = tag?.toThemeableLabel() ?: ThemeableLabel(),
            learnMoreText = learnMoreText?.toThemeableLabel() ?: ThemeableLabel(),
            vastUrl =
                // Decode the URL-encoded video tag
                tagUrl?.let { URLDecoder.decode(it, "UTF-8") },
            thumbnailUrl = thumbnailImageUrl,
            prefetchableUrl = mediaFileUrl,
            prefetchBytes = prefetchVideoBytes,
            size = size
        )
    // Returns null when carouselItems is null; otherwise it returns a new ArrayList in which null
    // items have been dropped.
    private fun toNativeCarouselItems(context: AdContext,adsResponse:AdsResponse): ArrayList<ImageAdEntity>? {
        // index counts only the items that produce entities, because it advances inside apply,
        // which runs only for non-null items. For items [A, null, B], A gets suffix -0 and
        // position 0, and B gets suffix -1 and position 1.
        var index = 0
        return carouselItems?.mapNotNull { item ->
            item?.let {
                // instanceId and id are built from index before apply advances it, so each
                // entity's id suffix equals its sequencePosition.
                ImageAdEntity(
                    context = context,
                    instanceId = "${adsResponse.instanceId}-${index}",
                    id = "${adsResponse.adId}-${index}",
                    campaignId = adsResponse.campaignId,
                    contentType = AdContentType.IMAGE,
                    content = ImageAdContent(
                        cta = item.cta?.toCta(),
                        title = item.title?.toAdInfoLabel(),
                        imageInfo = item.image?.toImageAdContentInfo(adsResponse.size)
                            ?: ImageAdContentInfo()
                    )
                ).apply {
                    // Impression beacons come from each item. adFeedback and the consumption time
                    // come from the response and are the same for every item.
                    beaconSet = BeaconSet(impression = item.beacons?.toBeacon())
                    adFeedback = adsResponse.adFeedback?.toAdFeedback()
                    // pgiAllowSwipeUpAfterTimeInSeconds from the response is copied onto every
                    // carousel entity unchanged.
                    mandatoryConsumptionTimeInSeconds =
                        adsResponse.pgiAllowSwipeUpAfterTimeInSeconds
                    // Post-increment assigns the current index and then advances it for the next
                    // item. It must stay after the constructor arguments that read index.
                    sequencePosition = index++
                }
            }
        }?.let { ArrayList(it) }
    }

}
