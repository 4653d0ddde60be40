/*
 * Gson-mapped text label with day and night colors, text, background colors and position; the
 * first three go to TransientThemeableLabelDto, and toAdInfoLabel copies all six into the domain
 * InfoLabel.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.domain.entity.InfoLabel

data class InfoLabelDto(
    @SerializedName("color")
    override val color: String? = null,

    @SerializedName("colorNight")
    override val colorNight: String? = null,

    @SerializedName("data")
    override val data: String? = null,

    @SerializedName("bgColor")
    val bgColor: String? = null,

    @SerializedName("bgColorNight")
    val bgColorNight: String? = null,

    @SerializedName("position")
    val alignment: String? = null,

) : TransientThemeableLabelDto(color, colorNight, data) {

    /**
     * The JSON "position" value arrives here as alignment.
     */
    fun toAdInfoLabel(): InfoLabel =
        InfoLabel(color, colorNight, data, bgColor, bgColorNight, alignment)
}
