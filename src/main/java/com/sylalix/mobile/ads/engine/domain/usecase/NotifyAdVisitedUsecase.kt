/*
 * Removes a visited ad from its context's cache through the shared repository. The public execute
 * stores the ad inside a compute block and then calls the overridden execute, which passes it to
 * repo.visitedAd. The overridden execute never calls completion or error. After release clears
 * repo, later calls reach no repository.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

class NotifyAdVisitedUsecase: Usecase<AdEntity> {
    /**
     * Taken from the factory singleton, so this use case shares one repository instance with every
     * other caller until the factory is released.
     */
    private var repo: AdEngineRepository? = AdEngineRepositoryFactory.getAdEngineRepository()
    private var visitedAd: AdEntity? = null
    fun execute(visitedAd: AdEntity, completion: ((AdEntity) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) = compute {
        this.visitedAd = visitedAd
        execute(completion, error)
    }

    override fun release() {
        cancelComputations()
        repo = null
        visitedAd = null
    }

    override fun execute(completion: ((AdEntity) -> Unit)?, error: ((Throwable) -> Unit)?) {
        visitedAd?.let { repo?.visitedAd(it) }
    }
}
