/*
 * Reports an ad as expired to the shared AdEngineRepository. The public execute stores the given
 * ad inside compute and then hands it to the repository's expiredAd. release cancels computations
 * and clears the repository and the stored ad.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

internal class NotifyAdExpiredUsecase : Usecase<AdEntity> {

  private var expiredAd: AdEntity? = null

  private var repo: AdEngineRepository? = AdEngineRepositoryFactory.adEngineRepository

  fun execute(
      ignoredAd: AdEntity,
      completion: ((AdEntity) -> Unit)? = null,
      error: ((Throwable) -> Unit)? = null,
  ) {
    compute {
      this.expiredAd = ignoredAd
      execute(completion, error)
    }
  }

  override fun release() {
    cancelComputations()
    this.repo = null
    this.expiredAd = null
  }

  override fun execute(completion: ((AdEntity) -> Unit)?, error: ((Throwable) -> Unit)?) {
    // If release has already run, both references are null and the report is skipped.
    this.expiredAd?.let { this.repo?.expiredAd(it) }
  }
}
