/*
 * Lists how an ad's viewability is measured, using the names found in JSON, and maps each value to
 * the domain ViewabilityMeasurementContext.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasurementContext

enum class ViewabilityMeasurementContextDto {
    @SerializedName("none")
    NONE,

    @SerializedName("native")
    NATIVE,

    @SerializedName("web")
    WEB,

    @SerializedName("web_video")
    WEB_VIDEO;

    companion object {

        /**
         * Null and NONE both fall through to the else branch and give NONE. For example, an absent
         * JSON field yields NONE.
         */
        fun toViewabilityMeasurementContext(trackType: ViewabilityMeasurementContextDto?): ViewabilityMeasurementContext {
            return when (trackType) {
                NATIVE -> ViewabilityMeasurementContext.NATIVE
                WEB -> ViewabilityMeasurementContext.WEB
                WEB_VIDEO -> ViewabilityMeasurementContext.WEB_VIDEO
                else -> ViewabilityMeasurementContext.NONE
            }
        }
    }
}
