/*
 * Carries the styling and text parts of a native ad: day and night background colours, a brand
 * icon label, a title, a description and a tag. Equality needs the same runtime class and a
 * passing base check, then compares cta and every field. Hashing mirrors that order.
 */
package com.sylalix.mobile.ads.engine.domain.entity

open class NativeAdContent(
    cta: BaseAdContentCta? = null,
    val bgColor: String? = null,
    val bgColorNight: String? = null,
    val brand: ThemeableIconLabel? = null,
    val title: ThemeableLabel? = null,
    val description: ThemeableLabel? = null,
    open val tag: ThemeableLabel? = null
) : BaseAdContent(cta) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match, so a subclass equals only an instance of the same
        // subclass.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NativeAdContent

        if (cta != other.cta) return false
        if (bgColor != other.bgColor) return false
        if (bgColorNight != other.bgColorNight) return false
        if (brand != other.brand) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each null field adds 0, keeping the hash consistent with equals for null parts.
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bgColorNight?.hashCode() ?: 0)
        result = 31 * result + (brand?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The output has no class name prefix and leaves out cta.
        return "bgColor=$bgColor, bgColorNight=$bgColorNight, brand=$brand, title=$title, description=$description, tag=$tag"
    }

}
