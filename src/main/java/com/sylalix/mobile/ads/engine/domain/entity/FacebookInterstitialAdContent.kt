/*
 * Holds the display fields of an ad together with its ad unit and a mutable InterstitialAd handle.
 * equals and hashCode are written by hand so that equality combines the parent's check with cta,
 * adUnit and interstitialAd only, while bgColor, brand, title and the other styling fields are
 * ignored.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.facebook.ads.InterstitialAd

data class FacebookInterstitialAdContent(
    override val cta: BaseAdContentCta? = null,
    override val bgColor: String? = null,
    override val bgColorNight: String? = null,
    override val brand: ThemeableIconLabel? = null,
    override val title: ThemeableLabel? = null,
    override val description: ThemeableLabel? = null,
    override val tag: ThemeableLabel? = null,
    override val adUnit: ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(),
    var interstitialAd: InterstitialAd? = null,
) : ExternalAdContent(cta, adUnit) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance never equals an object of a subclass.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FacebookInterstitialAdContent

        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false
        return interstitialAd == other.interstitialAd
    }

    /**
     * Combines the same three fields as equals over the parent's hash, so equal objects hash
     * alike; changing interstitialAd changes the hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + (interstitialAd?.hashCode() ?: 0)
        return result
    }
}
