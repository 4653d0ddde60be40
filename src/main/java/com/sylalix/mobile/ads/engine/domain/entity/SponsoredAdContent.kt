/*
 * Abstract content for sponsored ads that adds a required sponsorableId, day and night background
 * colours, themed labels and a mutable sponsorable link to the base content's call to action.
 * Equality and hashing use only the base class comparison, cta and sponsorableId, so contents that
 * differ only in colours, labels or sponsorable compare equal.
 */
package com.sylalix.mobile.ads.engine.domain.entity

abstract class SponsoredAdContent(
        cta: BaseAdContentCta? = null,
        open val sponsorableId: String,
        open val bgColor: String? = null,
        open val bgColorNight: String? = null,
        open val brand: ThemeableIconLabel? = null,
        open val title: ThemeableLabel? = null,
        open val description: ThemeableLabel? = null,
        open val tag: ThemeableLabel? = null,
        open var sponsorable: Sponsorable? = null
) : BaseAdContent(cta) {

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a different
     * subclass with identical fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SponsoredAdContent

        if (cta != other.cta) return false
        if (sponsorableId != other.sponsorableId) return false
        return true
    }

    /**
     * Mixes the same fields equals checks, in the same order, so equal objects keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + sponsorableId.hashCode()
        return result
    }

    /**
     * Prints the id under the key sponsoredContentId and leaves cta and sponsorable to whatever
     * super.toString includes.
     */
    override fun toString(): String {
        return "sponsoredContentId=$sponsorableId, bgColor=$bgColor, bgColorNight=$bgColorNight," +
                " brand=$brand, title=$title, description=$description, tag=$tag, ${super.toString()}"
    }
}
