/*
 * Asks the shared AdEngineRepository for the next ad for an AdContext and turns an empty answer
 * into an error. The public execute stores the context inside compute before running the request.
 * release cancels computations and clears the repository and the context, after which execute does
 * nothing.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory
import com.sylalix.mobile.ads.engine.repo.gateway.EmptyDataException

internal class GetNextAdUsecase : Usecase<AdEntity> {

  private var context: AdContext? = null

  private var repo: AdEngineRepository? = AdEngineRepositoryFactory.adEngineRepository

  fun execute(
      context: AdContext,
      completion: ((AdEntity) -> Unit)? = null,
      error: ((Throwable) -> Unit)? = null,
  ) {
    compute {
      this.context = context
      execute(completion, error)
    }
  }

  override fun release() {
    cancelComputations()
    this.repo = null
    this.context = null
  }

  /**
   * Executes the use case logic.
   *
   * @param completion Callback invoked when the operation completes successfully with
   *   AdEntity
   * @param error Callback invoked when an error occurs
   */
  override fun execute(completion: ((AdEntity) -> Unit)?, error: ((Throwable) -> Unit)?) {
    this.context?.let {
      // Only one callback is handed to the repository, so every outcome arrives through it.
      this.repo?.getNextAd(
          context = it,
          callback = { ad ->
            if (ad == null) {
              // A null ad becomes EmptyDataException, and the return skips completion, so the
              // caller gets exactly one of the two callbacks.
              error?.invoke(EmptyDataException())
              return@getNextAd
            }
            completion?.invoke(ad)
          },
      )
    }
  }
}
