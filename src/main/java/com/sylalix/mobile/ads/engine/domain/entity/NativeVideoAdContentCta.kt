/*
 * Extends the base call-to-action with a flag, fetchActionFromVAST. The flag is passed to no
 * superclass constructor. Its equals, hashCode and toString add the flag to what the base class
 * already covers.
 */
package com.sylalix.mobile.ads.engine.domain.entity

class NativeVideoAdContentCta(
    browser: String? = null,
    proxy: Boolean = false,
    url: String? = null,
    bgColor: String? = null,
    bgColorNight: String? = null,
    themedLabel: ThemeableLabel? = null,
    val fetchActionFromVAST: Boolean = false,
) : BaseAdContentCta(browser, proxy, url, bgColor, bgColorNight, themedLabel) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as NativeVideoAdContentCta
        // Two ctas equal only when the base fields match and the flag matches too.
        return fetchActionFromVAST == other.fetchActionFromVAST
    }

    override fun hashCode(): Int {
        // The Boolean hash on the JVM is 1231 for true and 1237 for false, so the flag shifts the
        // base hash by a fixed amount.
        return 31 * super.hashCode() + fetchActionFromVAST.hashCode()
    }

    override fun toString(): String {
        // Lists the inherited fields directly instead of calling the superclass toString.
        return "NativeVideoAdContentCta(browser=$browser, proxy=$proxy, url=$url, bgColor=$bgColor, bgColorNight=$bgColorNight, themedLabel=$themedLabel, fetchActionFromVAST=$fetchActionFromVAST)"
    }
}
