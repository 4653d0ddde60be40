/*
 * Deserialises a call-to-action from JSON and converts it into a domain BaseAdContentCta, with the
 * text and colour label kept apart from link and background settings.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableLabel

/**
 * color, colorNight and data override the parent's properties and also feed its constructor, so
 * both hold the same values.
 */
data class AdContentCtaDto(
    @SerializedName("color") override val color: String? = null,
    @SerializedName("colorNight") override val colorNight: String? = null,
    @SerializedName("data") override val data: String? = null,
    @SerializedName("bgColor") val bgColor: String? = null,
    @SerializedName("browser") val browser: String? = null,
    @SerializedName("bgColorNight") val bgColorNight: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("proxy") val proxy: Boolean = false
) : TransientThemeableLabelDto(color, colorNight, data) {

    /**
     * Wraps the three label fields in a new ThemeableLabel; the other arguments are positional.
     */
    fun toCta(): BaseAdContentCta =
        BaseAdContentCta(
            browser,
            proxy,
            url,
            bgColor,
            bgColorNight,
            ThemeableLabel(color, colorNight, data)
        )
}
