/*
 * Wraps the map of per-campaign eligibility entries, whose keys become campaign ids. The map is
 * null when the response has none.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class CampaignEligibilitiesDto(
    @SerializedName("campaigns") val campaigns: Map<String, CampaignEligibilityDto>? = null
) : DataTransferObject()
