/*
 * One campaign's eligibility entry. Its limits are read from the JSON field fcData and may be
 * null.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class CampaignEligibilityDto(
    @SerializedName("fcData")val limits: CampaignEligibilityLimitsDto? = null,
) : DataTransferObject()
