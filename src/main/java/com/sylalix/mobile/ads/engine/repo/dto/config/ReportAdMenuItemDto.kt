/*
 * Converts one report-ad menu entry from the config into its domain entity. Plain fields pass
 * through unchanged, and the two localised text sections become VernacularMessage objects.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ReportAdMenuItemEntity
import com.sylalix.mobile.ads.engine.domain.entity.VernacularMessage

data class ReportAdMenuItemDto(@SerializedName("dataToSend")val dataToSend: String? = null,
                               @SerializedName("thankYouMessage")val thankYouMessage: VernacularMessageDto? = null,
                               @SerializedName("id")val id: String? = null,
                               @SerializedName("iconUrl")val iconUrl: String? = null,
                               @SerializedName("collapseOnSubmit")val collapseOnSubmit: Boolean? = null,
                               @SerializedName("labels")val labels: VernacularMessageDto? = null,
                               @SerializedName("showWebForm")val showWebForm: Boolean? = null): DataTransferObject() {

    fun toReportAdMenuItemEntity(): ReportAdMenuItemEntity {
        // Missing labels or thankYouMessage become a default VernacularMessage instead of null,
        // while id, iconUrl, both flags and dataToSend may stay null. The argument order differs
        // from the DTO's field order, so it must follow the entity constructor.
        return ReportAdMenuItemEntity(id, labels?.toVernacularMessage()?:VernacularMessage(),iconUrl,showWebForm,collapseOnSubmit,
        dataToSend,thankYouMessage?.toVernacularMessage()?:VernacularMessage())
    }
}
