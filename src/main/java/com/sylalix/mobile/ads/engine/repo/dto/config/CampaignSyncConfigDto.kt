/*
 * Reads the campaign sync block of the engine config and converts it to a
 * CampaignEligibilityConfig.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibilityConfig

data class CampaignSyncConfigDto(
    @SerializedName("syncInterval")
    val syncInterval: SyncInterval? = null,

    @SerializedName("enableSoftCounter")
    val enableSoftCounter: Boolean? = null,

    @SerializedName("url")
    val url: String? = null

) : DataTransferObject() {

    /**
     * Flattens the nested interval into foreground then background, each 0 when the interval block
     * is null; enableSoftCounter and url pass through unchanged and may stay null.
     */
    fun toCampaignSyncConfig(): CampaignEligibilityConfig {
        return CampaignEligibilityConfig(
            syncInterval?.foreground ?: 0,
            syncInterval?.background ?: 0,
            enableSoftCounter,
            url
        )
    }
}
