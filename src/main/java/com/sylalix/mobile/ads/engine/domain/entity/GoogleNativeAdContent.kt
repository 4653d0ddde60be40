/*
 * Holds the content of a Google native ad: display fields such as brand, title, description, tag
 * and day and night background colours, plus the ad unit and the loaded NativeAd. toString shows
 * every field, but equals and hashCode leave out the display fields.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.google.android.gms.ads.nativead.NativeAd

data class GoogleNativeAdContent(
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

    // Equality considers only cta, adUnit and the loaded native ad
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance is never equal to this
        // one.
        if (javaClass != other?.javaClass) return false
        // Checks the ExternalAdContent state first, so that state must match as well.
        if (!super.equals(other)) return false

        other as GoogleNativeAdContent

        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false
        if (nativeAd != other.nativeAd) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, multiplying by 31 at each step with 0 for null,
     * so two contents that differ only in title or colours share a hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + (nativeAd?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GoogleNativeAdContent(cta=$cta, bgColor=$bgColor, bgColorNight=$bgColorNight, brand=$brand, title=$title, description=$description, tag=$tag, adUnit=$adUnit, nativeAd=$nativeAd, ${super.toString()})"
    }
}
