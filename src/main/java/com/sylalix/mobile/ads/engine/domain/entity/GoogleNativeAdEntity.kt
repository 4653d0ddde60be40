/*
 * Models a Google native ad entity whose GoogleNativeAdContent is a var and can be replaced after
 * construction. Its flavour is built from the placement and the content type.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class GoogleNativeAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.GOOGLE,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType,
    externalContentType: ExternalAdContentType,
    override var content: GoogleNativeAdContent?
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
        // The content type name is lowercased, so placement FEED with VIDEO gives
        // "FEED-external-google-native-video-ad".
        return "${context.placement.name}-external-google-native-${externalContentType?.name?.lowercase()}-ad"
    }
}
