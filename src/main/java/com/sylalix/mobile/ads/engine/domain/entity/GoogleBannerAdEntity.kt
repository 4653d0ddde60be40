/*
 * Models a Google banner ad entity. It narrows content to GoogleBannerAdContent, requires a
 * non-null externalContentType and builds its flavour from the placement name.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class GoogleBannerAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.GOOGLE,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType,
    externalContentType: ExternalAdContentType,
    override val content: GoogleBannerAdContent?
) :
    GoogleAdEntity(
        context,
        instanceId,
        id,
        campaignId,
        source,
        contentType,
        externalFormatType,
        externalContentType,
        content
    ) {
    override fun flavour(): String {
        // Unlike the native flavours, this leaves out the content type, so placement HOME gives
        // "HOME-external-google-banner-ad".
        return "${context.placement.name}-external-google-banner-ad"
    }
}
