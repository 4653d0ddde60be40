/*
 * A themeable label that also carries an optional logo string. It overrides the parent's
 * properties and writes its own equality, hashing and text form to include the logo.
 */
package com.sylalix.mobile.ads.engine.domain.entity

data class ThemeableIconLabel(override val color: String? = null,
                              override val colorNight: String? = null,
                              override val text: String? = null,
                              val logo: String? = null
) : ThemeableLabel(color, colorNight, text) {

    /**
     * Checks the runtime class first, so it never equals a plain ThemeableLabel with the same text
     * and colours, even though that label's equals would also reject it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThemeableIconLabel

        if (color != other.color) return false
        if (colorNight != other.colorNight) return false
        if (text != other.text) return false
        if (logo != other.logo) return false

        return true
    }

    /**
     * Uses the parent's 31-multiplier scheme with logo added, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (colorNight?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ThemeableIconLabel(color=$color, colorNight=$colorNight, text=$text, logo=$logo)"
    }

}
