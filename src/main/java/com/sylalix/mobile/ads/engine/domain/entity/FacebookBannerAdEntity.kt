/*
 * A Facebook ad entity whose content is narrowed to FacebookBannerAdContent, with the source
 * defaulting to FACEBOOK and the format to BANNER.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class FacebookBannerAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.FACEBOOK,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType? = ExternalAdFormatType.BANNER,
    externalContentType: ExternalAdContentType?,
    override val content: FacebookBannerAdContent?,

) : FacebookAdEntity(
    context,
    instanceId,
    id,
    campaignId,
    source,
    contentType,
    externalFormatType,
    externalContentType,
    content,
) {

    /**
     * Joins the placement name with a fixed suffix, so a placement named FEED gives
     * FEED-external-facebook-banner-ad.
     */
    override fun flavour() = "${context.placement.name}-external-facebook-banner-ad"
}
