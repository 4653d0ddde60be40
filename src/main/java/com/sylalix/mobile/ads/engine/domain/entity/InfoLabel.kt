/*
 * Extends a themeable text label with background colours for day and night and an alignment. It
 * overrides the three inherited properties so that the data class can own them. Equality and
 * hashing cover all six fields.
 */
package com.sylalix.mobile.ads.engine.domain.entity

data class InfoLabel(
    override val color: String? = null,
    override val colorNight: String? = null,
    override val text: String? = null,
    val bgColor: String? = null,
    val bgColorNight: String? = null,
    val alignment: String? = null
) : ThemeableLabel(color, colorNight, text) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // InfoLabel is final, so this type test matches only InfoLabel instances; a plain
        // ThemeableLabel is never equal here.
        if (other !is InfoLabel) return false

        if (color != other.color) return false
        if (colorNight != other.colorNight) return false
        if (text != other.text) return false
        if (bgColor != other.bgColor) return false
        if (bgColorNight != other.bgColorNight) return false
        if (alignment != other.alignment) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 through Kotlin's nullable hashCode, so a label with every field
        // null hashes to 0.
        var result = color.hashCode()
        result = 31 * result + colorNight.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + bgColorNight.hashCode()
        result = 31 * result + alignment.hashCode()
        return result
    }

    override fun toString(): String {
        return "InfoLabel(color=$color, colorNight=$colorNight, text=$text, bgColor=$bgColor, bgColorNight=$bgColorNight, alignment=$alignment)"
    }
}
