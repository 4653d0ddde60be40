/*
 * Open entity describing a call-to-action: browser, proxy flag, URL, day and night background
 * colours and a themed label. Equality and hashing cover all six fields, so reassigning proxy, the
 * only mutable one, changes both.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

open class BaseAdContentCta(val browser: String? = null,
                            var proxy: Boolean = false,
                            val url: String? = null,
                            val bgColor: String? = null,
                            val bgColorNight: String? = null,
                            val themedLabel: ThemeableLabel? = null) : Entity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only plain BaseAdContentCta instances compare equal, subclasses never do
        if (BaseAdContentCta::class.java != other?.javaClass) return false

        // The class check above guarantees this cast cannot fail.
        other as BaseAdContentCta

        if (browser != other.browser) return false
        if (proxy != other.proxy) return false
        if (url != other.url) return false
        if (bgColor != other.bgColor) return false
        if (bgColorNight != other.bgColorNight) return false
        if (themedLabel != other.themedLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = browser?.hashCode() ?: 0
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // fields counting as 0, so field order affects the value.
        result = 31 * result + proxy.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bgColorNight?.hashCode() ?: 0)
        result = 31 * result + (themedLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads AdContentCta whatever the runtime subclass is.
        return "AdContentCta(browser=$browser, proxy=$proxy, url=$url, bgColor=$bgColor, bgColorNight=$bgColorNight, themedLabel=$themedLabel)"
    }
}
