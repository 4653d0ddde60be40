/*
 * Models a native ad served by Facebook. It passes its typed content up to FacebookAdEntity and
 * names its variant through flavour().
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class FacebookNativeAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.FACEBOOK,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType? = ExternalAdFormatType.NATIVE,
    externalContentType: ExternalAdContentType?,
    override var content: FacebookNativeAdContent?
) :
    FacebookAdEntity(
        context, instanceId, id, campaignId, source, contentType, externalFormatType,
        externalContentType, content
    ) {
    override fun flavour(): String {
        // For placement HOME and content type VIDEO this gives
        // "HOME-external-facebook-native-video-ad"; a null content type puts the text "null" in
        // its place.
        return "${context.placement.name}-external-facebook-native-${externalContentType?.name?.lowercase()}-ad"
    }
}
