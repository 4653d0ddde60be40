/*
 * Holds one campaign's impression state for Gson serialization. from() builds it from a Campaign
 * by flattening the campaign's optional session and eligibility, so missing data becomes zeros
 * instead of nulls.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.Campaign

class CampaignDto(
    @SerializedName("campaignId") val campaignId: String,
    @SerializedName("impressionCounter") val impressionCounter: ImpressionCounterDto,
    @SerializedName("cap") val cap: Int,
    @SerializedName("firstImpressionTime") val firstImpressionTime: Long,
    @SerializedName("resetTime") val resetTimeInSeconds: Long
) : DataTransferObject() {
    companion object {
        fun from(campaign: Campaign): CampaignDto {
            val session = campaign.session
            val eligibility = campaign.eligibility
            // A null session gives 0 impressions and firstImpressionTime 0. A null eligibility
            // gives cap 0 and reset 0, serialized under resetTime. The soft counter is always 0.
            return CampaignDto(
                campaignId = campaign.id,
                impressionCounter = ImpressionCounterDto(
                    actual = session?.impressions ?: 0,
                    soft = 0
                ),
                cap = eligibility?.impressionLimit ?: 0,
                firstImpressionTime = session?.firstImpressionTime ?: 0,
                resetTimeInSeconds = eligibility?.sessionTime ?: 0
            )
        }
    }
}
