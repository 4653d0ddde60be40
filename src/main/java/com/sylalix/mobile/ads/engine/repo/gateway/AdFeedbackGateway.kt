/*
 * Runs each feedback post as a task on the IO pool, keyed by this gateway, so that releasing the
 * gateway cancels whatever is still pending.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction

import okhttp3.ResponseBody

/**
 * Posts a user's ad feedback to the transaction's url. The outcome reaches success or error on
 * the compute thread.
 */
class AdFeedbackGateway : AbstractGateway<ResponseBody>() {

    fun fire(
        transaction: AdFeedbackTransaction,
        success: ((Any) -> Unit)? = null,
        error: ((Throwable) -> Unit)? = null
    ) {
        networkIO(cancelable = this) {
            try {
                @Suppress("UNCHECKED_CAST")
                FeedbackRequestTask(transaction, this, success as ((Any?) -> Unit)?, error).invoke()
            } catch (exception: Exception) {
                // An exception from the task is caught on the IO pool and handed to error on the
                // compute thread, also keyed by this gateway.
                compute(cancelable = this) { error?.invoke(exception) }
            }
        }
    }

    override fun release() {
        // Drops pending posts and queued error deliveries before the base release.
        cancelAsync(this)
        super.release()
    }
}
