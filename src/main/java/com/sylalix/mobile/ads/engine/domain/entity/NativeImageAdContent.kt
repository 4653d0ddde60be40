/*
 * Native content with one image and an optional size, on top of the shared CTA, colours, brand,
 * title, description and tag fields. Equality and hashing cover the parent fields and the image
 * but not the size, which appears only in toString.
 */
package com.sylalix.mobile.ads.engine.domain.entity

class NativeImageAdContent(
    cta: BaseAdContentCta? = null,
    bgColor: String? = null,
    bgColorNight: String? = null,
    brand: ThemeableIconLabel? = null,
    title: ThemeableLabel? = null,
    description: ThemeableLabel? = null,
    tag: ThemeableLabel? = null,
    val image: ImageAdContentInfo? = null,
    val size: Size? = null,
) : NativeAdContent(
    cta = cta,
    bgColor = bgColor,
    bgColorNight = bgColorNight,
    brand = brand,
    title = title,
    description = description,
    tag = tag,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NativeImageAdContent

        if (image != other.image) return false

        return true
    }

    /**
     * This matches equals in leaving size out, so contents that differ only by size are equal and
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativeImageAdContent(image=$image, size=$size, ${super.toString()})"
    }

}
