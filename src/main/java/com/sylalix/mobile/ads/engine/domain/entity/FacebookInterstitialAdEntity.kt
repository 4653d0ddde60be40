/*
 * Interstitial ad entity that passes its constructor arguments to FacebookAdEntity, keeps an
 * optional dismiss callback and narrows content to FacebookInterstitialAdContent. flavour builds a
 * label from the placement name and the content type.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class FacebookInterstitialAdEntity : FacebookAdEntity, Interstitial {

    var dismissListener: ((Unit) -> Unit)? = null

    constructor(
        context: AdContext,
        instanceId: String,
        id: String?,
        campaignId: String?,
        source: AdSource = AdSource.FACEBOOK,
        contentType: AdContentType,
        externalFormatType: ExternalAdFormatType? = ExternalAdFormatType.INTERSTITIAL,
        externalContentType: ExternalAdContentType? = ExternalAdContentType.PORTRAIT_MEDIA,
        dismissListener: ((Unit) -> Unit)? = null,
        content: FacebookInterstitialAdContent?,
    ) : super(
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
        this.dismissListener = dismissListener
        // Property initializers such as content = null run before this body, so this assignment is
        // what keeps the argument.
        this.content = content
    }

    override var content: FacebookInterstitialAdContent? = null

    override fun flavour(): String {
        // Example: placement "HOME" with PORTRAIT_MEDIA gives
        // "HOME-external-facebook-interstitial-portrait_media-ad"; a null content type appears as
        // "null".
        return "${context.placement.name}-external-facebook-interstitial-${externalContentType?.name?.lowercase()}-ad"
    }
}
