/*
 * Frequency limits for one campaign. JSON cap maps to impressionsLimit, and resetTime maps to
 * sessionTimeLimit.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class CampaignEligibilityLimitsDto(
    @SerializedName("cap") val impressionsLimit: Int,
    @SerializedName("resetTime") val sessionTimeLimit: Long,
) : DataTransferObject()
