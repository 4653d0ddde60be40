/*
 * Holds the content of a Google banner ad: the call to action, the ad unit it came from and an
 * AdManagerAdView once one is attached. The hand-written equals, hashCode and toString also
 * include the ExternalAdContent state through super.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.google.android.gms.ads.admanager.AdManagerAdView

data class GoogleBannerAdContent(
    override val cta: BaseAdContentCta? = null,
    override val adUnit: ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(),
    var adManagerAdView: AdManagerAdView? = null
) : ExternalAdContent(cta, adUnit) {

    /**
     * Equal only when the runtime class matches exactly, the superclass agrees, and cta, adUnit
     * and the view all match; the view is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as GoogleBannerAdContent

        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false
        if (adManagerAdView != other.adManagerAdView) return false

        return true
    }

    /**
     * Combines super's hash with the three fields using a multiplier of 31 and 0 for null,
     * covering the same fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + (adManagerAdView?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoogleBannerAdContent(cta=$cta, adUnit=$adUnit, adManagerAdView=$adManagerAdView, ${super.toString()})"
    }
}
