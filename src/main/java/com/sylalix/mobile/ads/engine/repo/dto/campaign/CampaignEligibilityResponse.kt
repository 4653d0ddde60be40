/*
 * Top-level eligibility response. toCampaignEligibilities turns its nested campaign map into
 * domain CampaignEligibility objects.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility

data class CampaignEligibilityResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: CampaignEligibilitiesDto? = null
) : DataTransferObject() {

    /**
     * Returns an empty list when data or campaigns is null, and skips entries whose value or
     * limits is null. For example, {"a": {fcData: {cap 3, resetTime 60}}, "b": null} yields only
     * a, with limit 3 and session time 60.
     */
    fun toCampaignEligibilities(): List<CampaignEligibility> {
        val result = arrayListOf<CampaignEligibility>()
        val eligibilities = this.data?.campaigns ?: return result
        eligibilities.forEach { mutableEntry ->
            // Gson may leave null values in the map
            mutableEntry.value?.limits?.let {
                CampaignEligibility(
                    id = mutableEntry.key,
                    impressionLimit = it.impressionsLimit,
                    sessionTime = it.sessionTimeLimit
                )
            }?.also {
                result.add(it)
            }
        }
        return result
    }
}
