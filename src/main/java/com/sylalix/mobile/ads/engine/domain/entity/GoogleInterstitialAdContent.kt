/*
 * Holds the display fields for a Google interstitial ad, plus the loaded InterstitialAd and a
 * callback for render failures, both mutable so they can be attached after construction. It
 * overrides equals, hashCode and toString itself rather than relying on the data class versions.
 * Those overrides fold in the superclass result first.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.google.android.gms.ads.interstitial.InterstitialAd

data class GoogleInterstitialAdContent(
    override val cta: BaseAdContentCta? = null,
    override val bgColor: String? = null,
    override val bgColorNight: String? = null,
    override val brand: ThemeableIconLabel? = null,
    override val title: ThemeableLabel? = null,
    override val description: ThemeableLabel? = null,
    override val tag: ThemeableLabel? = null,
    override val adUnit: ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(),
    var interstitialAd: InterstitialAd? = null,
    var interstitialAdRenderErrorListener: ((Throwable) -> Unit)? = null
) : ExternalAdContent(cta, adUnit) {

    // Equality covers the base content, cta, ad unit and the loaded ad only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The exact class check above makes equality symmetric, so a subclass instance never
        // equals this one.
        if (!super.equals(other)) return false
        other as GoogleInterstitialAdContent
        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false
        // The title, colours, brand, tag and error listener are ignored, so two contents that
        // differ only in them compare equal.
        return interstitialAd == other.interstitialAd
    }

    /**
     * Uses the same fields as equals, in the same order, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + (interstitialAd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The error listener is left out of the text.
        return "GoogleInterstitialAdContent(cta=$cta, bgColor=$bgColor, bgColorNight=$bgColorNight, brand=$brand, title=$title, description=$description, tag=$tag, adUnit=$adUnit, interstitialAd=$interstitialAd, ${super.toString()})"
    }
}
