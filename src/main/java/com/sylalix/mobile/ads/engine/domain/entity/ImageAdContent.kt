/*
 * Models an image ad as an optional title label and image info on top of the base call-to-action.
 */
package com.sylalix.mobile.ads.engine.domain.entity

open class ImageAdContent(
    cta: BaseAdContentCta? = null,
    val title: InfoLabel? = null,
    val imageInfo: ImageAdContentInfo? = null
) : BaseAdContent(cta) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ImageAdContent::class.java != other?.javaClass) return false
        // The class must match exactly; after the base check, cta is compared here as well.
        if (!super.equals(other)) return false

        other as ImageAdContent

        if (cta != other.cta) return false
        if (title != other.title) return false
        if (imageInfo != other.imageInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null field adds 0, so two contents with the same nulls hash alike.
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (imageInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // cta is left out of the printed text.
        return "ImageAdContent(title=$title, imageInfo=$imageInfo)"
    }
}
