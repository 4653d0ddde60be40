/*
 * Wraps a batch response context with a request limit, and exposes its input, callbacks and output
 * collections through getters that read through to it.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger

data class BatchRequestContext(
    val limit: Int,
    val responseContext: BatchResponseContext
) {
    /**
     * Must be assigned before it is first read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsResponseMerger: ResponseMerger

    val adContext get() = responseContext.input.context
    val outputAds get() = responseContext.outputAds
    val outputCampaignEligibilities get() = responseContext.outputCampaignEligibilities
    val success get() = responseContext.success
    val failure get() = responseContext.failure
    val input get() = responseContext.input
    val placement get() = responseContext.input.context.placement
}
