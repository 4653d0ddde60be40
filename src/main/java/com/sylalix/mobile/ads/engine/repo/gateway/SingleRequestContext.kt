/*
 * Pairs one ad request URL with the batch it belongs to. Every other property is a getter over
 * that batch, so each read sees the batch's current values. The three tracking methods send
 * analytics bundles that all carry the placement name, request id and URL. trackRequest records
 * the request being fired. The failure and success variants add a result tag, plus either the
 * error message or whether results came back.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import androidx.core.os.bundleOf

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker
import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger

/**
 * Equality and copy go by batchContext and url only. Contexts made for different URLs of one batch
 * therefore share the same outputAds and outputCampaignEligibilities collections through their
 * getters.
 */
internal data class SingleRequestContext(val batchContext: BatchRequestContext, val url: String) {
    val adContext: AdContext
        get() = batchContext.adContext

    val requestId: String
        get() = batchContext.input.requestId

    val placement: AdPlacement
        get() = batchContext.adContext.placement

    val adsResponseMerger: ResponseMerger
        get() = batchContext.adsResponseMerger

    val outputAds: LinkedHashSet<AdEntity>
        get() = batchContext.outputAds

    val outputCampaignEligibilities: HashMap<String, CampaignEligibility>
        get() = batchContext.outputCampaignEligibilities

    fun trackRequest() {
        AdEngineTracker.trackFireAdRequest(
            bundleOf(
                EXTRA_AD_PLACEMENT to placement.name,
                EXTRA_AD_REQUEST_ID to requestId,
                EXTRA_AD_REQUEST_URL to url
            )
        )
    }

    /**
     * The reason entry is error.message, which is null for a Throwable created without a message.
     */
    fun trackFailureResponse(error: Throwable) {
        AdEngineTracker.trackAdRequestResult(
            bundleOf(
                EXTRA_AD_PLACEMENT to placement.name,
                EXTRA_AD_REQUEST_ID to requestId,
                EXTRA_AD_REQUEST_URL to url,
                EXTRA_AD_RESPONSE_RESULT to EXTRA_AD_RESPONSE_RESULT_FAILURE,
                EXTRA_AD_RESPONSE_RESULT_FAILURE_REASON to error.message
            )
        )
    }

    /**
     * haveResults comes from the caller; this method does not inspect outputAds itself.
     */
    fun trackSuccessfulResponse(haveResults: Boolean) {
        AdEngineTracker.trackAdRequestResult(
            bundleOf(
                EXTRA_AD_PLACEMENT to placement.name,
                EXTRA_AD_REQUEST_ID to requestId,
                EXTRA_AD_REQUEST_URL to url,
                EXTRA_AD_RESPONSE_RESULT to EXTRA_AD_RESPONSE_RESULT_SUCCESS,
                EXTRA_AD_RESPONSE_RESULT_HAVE_RESULTS to haveResults
            )
        )
    }

    val success: ((List<AdEntity>) -> Unit)?
        get() = batchContext.success

    val failure: (Throwable.() -> Unit)?
        get() = batchContext.failure

    private companion object {
        const val EXTRA_AD_REQUEST_ID = "AD_REQUEST_ID"
        const val EXTRA_AD_PLACEMENT = "AD_PLACEMENT"
        const val EXTRA_AD_REQUEST_URL = "AD_REQUEST_URL"

        const val EXTRA_AD_RESPONSE_RESULT = "AD_RESPONSE_RESULT"
        const val EXTRA_AD_RESPONSE_RESULT_SUCCESS = "SUCCESS"
        const val EXTRA_AD_RESPONSE_RESULT_HAVE_RESULTS = "HAVE_RESULTS"

        const val EXTRA_AD_RESPONSE_RESULT_FAILURE = "FAILURE"
        const val EXTRA_AD_RESPONSE_RESULT_FAILURE_REASON = "REASON"
    }
}
