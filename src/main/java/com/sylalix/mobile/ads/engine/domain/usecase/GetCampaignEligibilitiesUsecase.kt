/*
 * Fetches campaign eligibilities for a CampaignEligibilityConfig from the shared
 * AdEngineRepository. The public execute stores the config inside compute and then calls the
 * overridden execute, which forwards the config and both callbacks straight to the repository.
 * release cancels computations and nulls the repository, so later runs reach no repository and
 * invoke neither callback.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibilityConfig
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

internal class GetCampaignEligibilitiesUsecase : Usecase<List<CampaignEligibility>> {

  private var config: CampaignEligibilityConfig? = null

  private var repo: AdEngineRepository? = AdEngineRepositoryFactory.adEngineRepository

  fun execute(
      config: CampaignEligibilityConfig,
      completion: ((List<CampaignEligibility>) -> Unit)? = null,
      error: ((Throwable) -> Unit)? = null,
  ) {
    compute {
      this.config = config
      execute(completion, error)
    }
  }

  override fun release() {
    cancelComputations()
    this.repo = null
  }

  override fun execute(
      completion: ((List<CampaignEligibility>) -> Unit)?,
      error: ((Throwable) -> Unit)?,
  ) {
    // Nothing is requested while no config has been stored.
    this.config?.let {
      this.repo?.getCampaignsEligibilities(
          it,
          completion,
          error,
      )
    }
  }
}
