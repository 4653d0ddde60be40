/*
 * Turns an ad response into a sponsored ad entity, but only for PGI placements: convert drops null
 * input, invalid responses and responses missing either content type. It then passes the checked
 * values to the subclass's toSponsored.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementType
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse

abstract class SponsoredAdConverter(val context: AdContext, val originalAd: AdEntity? = null) :
    Converter<AdsResponse, SponsoredAdEntity> {

    private fun isValidAd(response: AdsResponse): Boolean {
        // Both the response's own check and a PGI placement type are required, so any other
        // placement rejects the ad.
        return response.isValid() && context.placement.type() == AdPlacementType.PGI
    }


    override fun convert(from: AdsResponse?): SponsoredAdEntity? {
        from ?: return null
        if (!isValidAd(from))
            return null

        // Without a content type there is no sponsored ad, and unlike the video path there is no
        // default to fall back on.
        val convertContentType =
            from.contentType?.toAdContentType() ?: return null

        val sponsoredAdContentType = from.sponsoredContentType ?: return null

        return toSponsored(from, convertContentType, sponsoredAdContentType)
    }


    /**
     * Gets only non-null, already screened values, and may itself still return null.
     */
    abstract fun toSponsored(
        from: AdsResponse,
        contentType: AdContentType,
        sponsoredAdContentType: String
    ): SponsoredAdEntity?
}
