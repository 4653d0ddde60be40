/*
 * Builds the ad entity for a Google interstitial, defaulting its source, format and content type
 * to Google, interstitial and portrait media. It passes those and the typed content up to
 * GoogleAdEntity. It keeps the dismiss callback locally as a mutable property.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class GoogleInterstitialAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource = AdEntity.AdSource.GOOGLE,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType = ExternalAdFormatType.INTERSTITIAL,
    externalContentType: ExternalAdContentType? = ExternalAdContentType.PORTRAIT_MEDIA,
    dismissListener: ((Unit) -> Unit)? = null,
    override var content: GoogleInterstitialAdContent?
) : GoogleAdEntity(context, instanceId, id, campaignId, source, contentType, externalFormatType, externalContentType, content), Interstitial {

    /**
     * @return [<placement>-external-google-interstitial-<externalContentType>-ad]
     */
    override fun flavour(): String {
        // For example, a placement named HOME with PORTRAIT_MEDIA gives
        // HOME-external-google-interstitial-portrait_media-ad, and a null content type appends the
        // text null.
        return StringBuilder()
            .append(context.placement.name)
            .append("-external-google-interstitial-")
            .append(externalContentType?.name?.lowercase())
            .append("-ad")
            .toString()
    }

    var dismissListener: ((Unit) -> Unit)? = dismissListener
}
