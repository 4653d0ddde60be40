/*
 * Maps the full-page native content kind, read by Gson from its string name, to the domain
 * NativeAdContentType. Carousel and text map directly, while image and video also use the
 * creative's Size to pick a square, portrait or landscape variant.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.Size

enum class FullPageNativeAdContentTypeDto {
    @SerializedName("NATIVE_CAROUSEL")
    NATIVE_CAROUSEL,

    @SerializedName("NATIVE_TEXT")
    NATIVE_TEXT,

    @SerializedName("NATIVE_IMAGE")
    NATIVE_IMAGE,

    @SerializedName("NATIVE_VIDEO")
    NATIVE_VIDEO;

    /**
     * Equal sides give square and a smaller width gives portrait; a null size yields null, which
     * the elvis turns into landscape, so both 300x250 and no size end as LANDSCAPE_IMAGE.
     */
    private fun getImageContentType(size: Size?): NativeAdContentType =
        when {
            size == null -> null
            size.width == size.height -> NativeAdContentType.SQUARE_IMAGE
            size.width < size.height -> NativeAdContentType.PORTRAIT_IMAGE
            else -> NativeAdContentType.LANDSCAPE_IMAGE
        } ?: NativeAdContentType.LANDSCAPE_IMAGE

    /**
     * Same shape rule as for images, e.g. 720x1280 gives PORTRAIT_VIDEO.
     */
    private fun getVideoContentType(size: Size?): NativeAdContentType =
        when {
            size == null -> null
            size.width == size.height -> NativeAdContentType.SQUARE_VIDEO
            size.width < size.height -> NativeAdContentType.PORTRAIT_VIDEO
            else -> NativeAdContentType.LANDSCAPE_VIDEO
        } ?: NativeAdContentType.LANDSCAPE_VIDEO

    fun toNativeAdContentType(size: Size?): NativeAdContentType =
        when (this) {
            NATIVE_CAROUSEL -> NativeAdContentType.CAROUSEL
            NATIVE_TEXT -> NativeAdContentType.TEXT
            NATIVE_IMAGE -> getImageContentType(size)
            NATIVE_VIDEO -> getVideoContentType(size)
            else -> NativeAdContentType.TEXT
        }
}
