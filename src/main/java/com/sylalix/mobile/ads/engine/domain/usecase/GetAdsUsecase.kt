/*
 * Loads the ad list for a placement and shares one repository fetch among all callers that ask for
 * that placement while it is pending. The public execute stores the AdContext inside compute and
 * runs the callback-only execute. That method registers the callbacks under the placement name,
 * tracks the request, and starts getAds only when no earlier caller is waiting. When the fetch
 * finishes, every registered callback for that placement gets the same result or error and the
 * entry is removed.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import android.os.Bundle
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

/**
 * Stores requests placement-wise and gets [List<AdEntity>] list of ad objects
 */
class GetAdsUsecase: Usecase<List<AdEntity>> {

    private var repo: AdEngineRepository? = null

    private var context: AdContext? = null

    /**
     * Maps each placement name to the completion and error pairs waiting on its fetch.
     */
    private var observers  = HashMap<String, ArrayList<Pair<((List<AdEntity>) -> Unit)?, ((Throwable) -> Unit)?>>>()

    private fun register(
        context: AdContext,
        completion: ((List<AdEntity>) -> Unit)?,
        error: ((Throwable) -> Unit)?
    ) {
        val registry = observers.getOrPut(context.placement.name) { ArrayList() }
        registry.add(Pair(completion, error))
    }

    private fun trackGetAds(context: AdContext) {
        AdEngineTracker.trackGetAds(Bundle().apply {
            putString(EXTRA_AD_PLACEMENT, context.placement.name)
        })
    }

    private fun trackGetAdsResult(
        context: AdContext,
        isSuccess: Boolean
    ) {
        AdEngineTracker.trackGetAdsResult(Bundle().apply {
            putString(EXTRA_AD_PLACEMENT, context.placement.name)
            putString(EXTRA_AD_GET_ADS_RESULT,
                if (isSuccess) EXTRA_AD_GET_ADS_RESULT_SUCCESS
                else EXTRA_AD_GET_ADS_RESULT_FAILURE
            )
        })
    }

    fun execute(
        context: AdContext,
        completion: ((List<AdEntity>) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null
    ) {
        compute() {
            // The context is shared state: the callback-only execute reads this field, so it acts
            // on the most recently set context.
            this@GetAdsUsecase.context = context

            execute(completion, error)
        }
    }

    init {
        repo = AdEngineRepositoryFactory.adEngineRepository
    }

    override fun release() {
        cancelComputations()
        repo = null
        context = null
    }

    override fun execute(
        completion: ((List<AdEntity>) -> Unit)?,
        error: ((Throwable) -> Unit)?
    ) {
        context?.let { context ->
            val undergoingExecution = observers[context.placement.name]?.isNotEmpty() ?: false

            register(context, completion, error)

            // The request event is tracked on every call, but the result event is tracked once per
            // fetch.
            trackGetAds(context)

            if (!undergoingExecution) {
                repo?.getAds(context, { result ->
                    trackGetAdsResult(context, true)
                    observers[context.placement.name]?.forEach { it.first?.invoke(result) }
                    observers.remove(context.placement.name)
                }, { err ->
                    trackGetAdsResult(context, false)
                    observers[context.placement.name]?.forEach { it.second?.invoke(err) }
                    observers.remove(context.placement.name)
                })
            }
        }
    }

    companion object {
        const val EXTRA_AD_PLACEMENT = "AD_PLACEMENT"

        const val EXTRA_AD_GET_ADS_RESULT = "AD_GET_ADS_RESULT"

        const val EXTRA_AD_GET_ADS_RESULT_SUCCESS = "SUCCESS"
        const val EXTRA_AD_GET_ADS_RESULT_FAILURE = "FAILURE"
    }
}
