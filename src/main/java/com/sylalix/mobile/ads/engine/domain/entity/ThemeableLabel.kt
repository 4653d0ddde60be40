/*
 * A text with optional day and night colour strings, all nullable, whose members are open so
 * ThemeableIconLabel can override them.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

open class ThemeableLabel(
        open val color: String? = null,
        open val colorNight: String? = null,
        open val text: String? = null
) : Entity() {

    /**
     * Needs an exact class match and all three fields equal, and calls no super.equals, so Entity
     * state is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ThemeableLabel

        if (color != other.color) return false
        if (colorNight != other.colorNight) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color?.hashCode() ?: 0
        result = 31 * result + (colorNight?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses a brace form with hyphens, unlike the subclass's named form.
     */
    override fun toString(): String {
        return "{color-$color, colorNight-$colorNight, text-$text}"
    }

}
