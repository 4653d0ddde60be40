/*
 * Collects the results of one batch ad request: an insertion-ordered set of ads, eligibilities
 * keyed by string, and optional success and failure callbacks.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.usecase.GetAdsInput
import java.util.HashMap
import java.util.LinkedHashSet

data class BatchResponseContext(
    val input: GetAdsInput,
    val outputAds: LinkedHashSet<AdEntity> = linkedSetOf(),
    val outputCampaignEligibilities: HashMap<String, CampaignEligibility> = hashMapOf(),
    val success: ((List<AdEntity>) -> Unit)? = null,
    val failure: ((Throwable) -> Unit)? = null
) {
    /**
     * Returns the same value as the adContext getter on BatchRequestContext.
     */
    fun getAdContext() = input.context
}
