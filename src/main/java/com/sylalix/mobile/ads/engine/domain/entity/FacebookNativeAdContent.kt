/*
 * Carries a loaded Facebook native ad plus its theming: background colors for day and night, and
 * brand, title, description and tag labels, along with a call to action and an ad unit. Only cta
 * and adUnit are passed to ExternalAdContent, so the theming fields live only on this class.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.facebook.ads.NativeAd

data class FacebookNativeAdContent(
    override val cta: BaseAdContentCta? = null,
    override val bgColor: String? = null,
    override val bgColorNight: String? = null,
    override val brand: ThemeableIconLabel? = null,
    override val title: ThemeableLabel? = null,
    override val description: ThemeableLabel? = null,
    override val tag: ThemeableLabel? = null,
    override val adUnit: ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(),
    var nativeAd: NativeAd? = null
) : ExternalAdContent(cta, adUnit) {

    // Equality only considers cta, adUnit and the loaded native ad.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as FacebookNativeAdContent

        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false
        if (nativeAd != other.nativeAd) return false

        return true
    }

    /**
     * Matches equals: after the parent hash, only cta, adUnit and nativeAd are folded in, so
     * contents that differ only in theming get the same hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + (nativeAd?.hashCode() ?: 0)
        return result
    }
}
