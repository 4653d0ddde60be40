/*
 * Holds the colour, night colour and data of a plain label as read from JSON, and copies them into
 * a ThemeableLabel.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableLabel

/**
 * The base class receives nulls; these overriding properties carry the deserialized values.
 */
open class ThemeableLabelDto(
        @SerializedName("color")
        override val color: String? = null,
        @SerializedName("colorNight")
        override val colorNight: String? = null,
        @SerializedName("data")
        override val data: String? = null
) : TransientThemeableLabelDto(null, null, null) {

    fun toThemeableLabel(): ThemeableLabel {
        return ThemeableLabel(color, colorNight, data)
    }
}
