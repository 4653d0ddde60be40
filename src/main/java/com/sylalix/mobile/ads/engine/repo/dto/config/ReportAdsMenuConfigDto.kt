/*
 * Holds the report-ad menu settings read from JSON through Gson and turns them into the domain
 * entity for that menu.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuEntity
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuItemEntity

data class ReportAdsMenuConfigDto(
    @SerializedName("options")
    val options: List<ReportAdMenuItemDto?>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null
) : DataTransferObject() {

    /**
     * A null options list stays null, but each null entry inside it becomes a default
     * ReportAdMenuItemEntity, so the list keeps its length; url becomes reportPageUrl.
     */
    fun toReportMenuEntity() = ReportAdMenuEntity(
        options = options?.map { it?.toReportAdMenuItemEntity() ?: ReportAdMenuItemEntity() },
        title = title,
        reportPageUrl = url
    )
}
