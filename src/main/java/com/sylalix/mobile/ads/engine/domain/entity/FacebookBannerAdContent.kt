/*
 * Carries a Facebook native banner ad together with its call to action and ad unit, as a kind of
 * ExternalAdContent. Equality, hashing and the text form each start from the ExternalAdContent
 * result and then add these three properties.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.facebook.ads.NativeBannerAd

data class FacebookBannerAdContent(
    override val cta: BaseAdContentCta? = null,
    override val adUnit: ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(),
    var nativeBannerAd: NativeBannerAd? = null
) : ExternalAdContent(cta, adUnit) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FacebookBannerAdContent

        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false
        if (nativeBannerAd != other.nativeBannerAd) return false

        return true
    }

    /**
     * Since nativeBannerAd is a var and is part of this hash, assigning a new banner ad later
     * changes the value returned here.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + (nativeBannerAd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FacebookBannerAdContent(cta=$cta, adUnit=$adUnit, nativeBannerAd=$nativeBannerAd, ${super.toString()})"
    }
}
