/*
 * Base for ad content from external sources: an ad unit, day and night background colours and
 * themed labels, built on the call-to-action handled by BaseAdContent. Equality needs the same
 * runtime class, equal BaseAdContent state, cta and adUnit. Colours and labels are left out of
 * equals and hashCode but show up in toString.
 */
package com.sylalix.mobile.ads.engine.domain.entity

abstract class ExternalAdContent(
    cta: BaseAdContentCta? = null,
    open val adUnit: ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(),
    open val bgColor: String? = null,
    open val bgColorNight: String? = null,
    open val brand: ThemeableIconLabel? = null,
    open val title: ThemeableLabel? = null,
    open val description: ThemeableLabel? = null,
    open val tag: ThemeableLabel? = null
) : BaseAdContent(cta) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ExternalAdContent

        if (cta != other.cta) return false
        if (adUnit != other.adUnit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + adUnit.hashCode()
        return result
    }

    /**
     * Lists this class's fields first, then appends the BaseAdContent text.
     */
    override fun toString(): String {
        return "adUnit=$adUnit, " +
                "bgColor=$bgColor, " +
                "bgColorNight=$bgColorNight, " +
                "brand=$brand, " +
                "title=$title, " +
                "description=$description, " +
                "tag=$tag, " +
                super.toString()
    }
}
