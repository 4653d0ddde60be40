/*
 * Sends an ad feedback transaction through the shared repository. The public execute stores the
 * transaction inside a compute block, then calls the overridden execute. That method forwards the
 * transaction and both callbacks to repo.sendFeedback, so the feedback gateway decides which
 * callback runs. After release clears repo and the transaction, further sends are silently
 * dropped.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.core.Usecase
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

class SendFeedbackUsecase: Usecase<Any> {
    private var repo: AdEngineRepository? = AdEngineRepositoryFactory.getAdEngineRepository()
    private var feedbackTransaction: AdFeedbackTransaction? = null
    fun execute(feedbackTransaction: AdFeedbackTransaction, completion: ((Any) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) = compute {
        this.feedbackTransaction = feedbackTransaction
        execute(completion, error)
    }

    override fun release() {
        cancelComputations()
        feedbackTransaction = null
        repo = null
    }

    override fun execute(completion: ((Any) -> Unit)?, error: ((Throwable) -> Unit)?) {
        // If no transaction has been stored, or the repository was released, neither callback is
        // invoked.
        feedbackTransaction?.let { repo?.sendFeedback(it, completion, error) }
    }
}
