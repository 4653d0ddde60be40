/*
 * Fetches the ad engine configuration through the repository inside compute, passing the caller's
 * callbacks straight to getConfig.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

/**
 * Gets the [AdEngineConfig] from the ad engine repository
 */
class GetAdEngineConfigUsecase : Usecase<AdEngineConfig> {

    private var repo: AdEngineRepository? = null

    override fun execute(
        completion: ((AdEngineConfig) -> Unit)?,
        error: ((Throwable) -> Unit)?
    ) {
        // If repo is null, as after release, neither callback is ever invoked.
        compute {
            repo?.apply {
                getConfig(completion, error)
            }
        }
    }

    init {
        repo = AdEngineRepositoryFactory.adEngineRepository
    }

    override fun release() {
        // Cancels outstanding computations and drops the repository, so later execute calls do
        // nothing.
        cancelComputations()
        repo = null
    }
}
