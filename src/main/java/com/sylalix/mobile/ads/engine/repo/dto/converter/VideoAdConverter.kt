/*
 * Converts an ad response into a native video entity for any placement except ASTON_BAND. Missing
 * content types are filled with video defaults, and the entity itself is built by
 * NativeAdConverter.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.NativeVideoAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

class VideoAdConverter(val context: AdContext, val originalAd: AdEntity? = null) :
    Converter<AdsResponse, NativeVideoAdEntity> {

    private fun isValidAd(response: AdsResponse): Boolean {
        return response.isValid() && context.placement.type() != AdPlacementType.ASTON_BAND
    }


    override fun convert(from: AdsResponse?): NativeVideoAdEntity? {
        from ?: return null
        if (!isValidAd(from))
            return null

        // A response with no content type is treated as VIDEO.
        val contentType = from.contentType?.toAdContentType() ?: AdContentType.VIDEO

        // The response size goes into the native type mapping, and a missing native type falls
        // back to PORTRAIT_VIDEO.
        val nativeContentType =
            from.nativeContentType?.toNativeAdContentType(from.size)
                ?: NativeAdContentType.PORTRAIT_VIDEO

        // The same context and original ad are handed on, so the native converter works with what
        // this converter was built with.
        return NativeAdConverter(context, originalAd).convert(from, contentType, nativeContentType)
            as NativeVideoAdEntity
    }
}
