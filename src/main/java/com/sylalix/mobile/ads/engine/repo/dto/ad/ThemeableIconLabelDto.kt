/*
 * Turns a label DTO into a ThemeableIconLabel: day colour, night colour, text data and an optional
 * logo URL. When a logo is present, it also starts fetching that image at brand-logo size.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableIconLabel
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory

/**
 * Unlike ThemeableLabelDto, it passes its colour and data values to the TransientThemeableLabelDto
 * constructor too.
 */
open class ThemeableIconLabelDto(
        @SerializedName("color")
        override val color: String? = null,
        @SerializedName("colorNight")
        override val colorNight: String? = null,
        @SerializedName("data")
        override val data: String? = null,
        /*
         * URL of the brand logo; prefetched when converting to a ThemeableIconLabel.
         */
        @SerializedName("logo")
        val logo: String? = null
) : TransientThemeableLabelDto(color, colorNight, data) {

    fun toThemeableIconLabel(): ThemeableIconLabel {
        val themeable = ThemeableIconLabel(color, colorNight, data, logo)

        if (logo != null) {
            // Without engine properties or their context, the logo is not fetched, but the label
            // is still returned with its logo URL.
            val application = AdEngine.getProperties()?.context ?: return themeable
            val size = application.resources.getDimensionPixelSize(R.dimen.ad_brand_logo_height)

            // Width and height are both the logo height dimension in pixels, so a square image is
            // requested. The fetch result is not used here.
            AdEngineGatewayFactory.getImageGateway().fetch(logo, size, size)
        }
        return themeable
    }
}
