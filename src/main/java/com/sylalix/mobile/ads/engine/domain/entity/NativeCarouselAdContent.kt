/*
 * Native content for a carousel: it keeps the shared colour, brand and tag fields of
 * NativeAdContent and adds a list of image ad entities, which takes part in equality, hashing and
 * string output.
 */
package com.sylalix.mobile.ads.engine.domain.entity

class NativeCarouselAdContent(
    bgColor: String? = null,
    bgColorNight: String? = null,
    brand: ThemeableIconLabel? = null,
    tag: ThemeableLabel? = null,
    val carouselItems: List<ImageAdEntity>? = null,
) : NativeAdContent(
    bgColor = bgColor,
    bgColorNight = bgColorNight,
    brand = brand,
    tag = tag,
) {

    /**
     * Equal only for the exact same class with matching parent fields and item lists equal element
     * by element; a null list is not equal to an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NativeCarouselAdContent

        if (carouselItems != other.carouselItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (carouselItems?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NativeCarouselAdContent(carouselItems=${toString(carouselItems)}, ${super.toString()})"
    }

    /**
     * Each non-null item's deep string gets a leading comma, so two items print as "{, a, b}" and
     * a null or empty list prints as "{}".
     */
    private fun toString(items: List<ImageAdEntity>?): String {
        val sb = StringBuilder("{")
        items?.forEach { item ->
            if (item == null) return@forEach
            sb.append(", ").append(item.toDeepString())
        }
        return sb.append("}").toString()
    }

}
