/*
 * Gathers ads for several ad contexts by running a GetAdsUsecase delegate once per context and
 * pooling the results in one shared list. The public execute stores the delegate and contexts
 * inside compute. getAds then clears the pool, sizes a ResponseMerger to the context count, and
 * calls increment or incrementOnError on it for each per-context success or failure. release
 * cancels computations and drops all stored state.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity

class GetAllPlacementsAdsUsecase : Usecase<List<AdEntity>> {

  private var delegate: GetAdsUsecase? = null

  private var contexts: List<AdContext>? = emptyList()

  private val allPlacementAds = mutableListOf<AdEntity>()

  private fun clearCachedAds() {
    allPlacementAds.clear()
  }

  private fun getAds(
      completion: ((List<AdEntity>) -> Unit)?,
      error: ((Throwable) -> Unit)?,
  ) {
    // The list is reused across runs, so clearing it first keeps ads from an earlier run out of
    // this run's result.
    clearCachedAds()
    contexts?.let { list ->
      val merger =
          ResponseMerger(
              size = list.size,
              onCompletion = { completion?.invoke(allPlacementAds.toList()) },
              onError = {
                if (allPlacementAds.isNotEmpty()) {
                  completion?.invoke(allPlacementAds.toList())
                } else {
                  error?.invoke(RuntimeException("error retrieving the ads"))
                }
              }
          )
      list.forEach { context -> getAds(context, merger) }
    }
  }

  fun execute(
      delegate: GetAdsUsecase?,
      contexts: List<AdContext>,
      completion: ((List<AdEntity>) -> Unit)?,
      error: ((Throwable) -> Unit)?,
  ) {
    compute {
      this.delegate = delegate
      this.contexts = contexts
      execute(completion, error)
    }
  }

  override fun release() {
    cancelComputations()
    delegate = null
    contexts = null
    clearCachedAds()
  }

  override fun execute(
      completion: ((List<AdEntity>) -> Unit)?,
      error: ((Throwable) -> Unit)?,
  ) {
    getAds(completion, error)
  }

  private fun getAds(
      context: AdContext,
      merger: ResponseMerger,
  ) {
    delegate?.execute(
        context,
        { ad ->
          this.allPlacementAds.addAll(ad)
          merger.increment()
        },
        {
          // ignore error and increment
          merger.incrementOnError()
        },
    )
  }
}
