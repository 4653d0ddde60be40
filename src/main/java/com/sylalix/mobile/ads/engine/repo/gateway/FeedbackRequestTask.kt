/*
 * Runs one ad feedback submission as a no-argument function. It builds a request body from the
 * client id and the transaction data, wraps the caller's callbacks, attaches the feedback network
 * call, and hands the request to the feedback gateway to fire.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction
import com.sylalix.mobile.ads.engine.repo.dto.feedback.FeedbackRequest
import com.sylalix.mobile.ads.engine.repo.dto.feedback.FeedbackRequestBody
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil

import okhttp3.ResponseBody

internal class FeedbackRequestTask(
    private val transaction: AdFeedbackTransaction,
    private val gateway: AdFeedbackGateway,
    private val success: ((data: Any?) -> Unit)?,
    private val error: ((Throwable) -> Unit)?
) : () -> Unit {
    override fun invoke() {
            val body = FeedbackRequestBody(
                AdsUtil.clientId,
                transaction.data.toString()
            )
            // Both handlers pass the caller's callback through gateway.compute rather than
            // invoking it directly, and a null callback makes the handler do nothing.
            val responseHandler = { it: ResponseBody? ->
                gateway.compute(success = {
                    success?.invoke(it)
                })
            }
            val errorHandler: (Throwable) -> Unit = { it ->
                gateway.compute(success = {
                    error?.invoke(it)
                })
            }
            val request = FeedbackRequest(
                transaction.url,
                body,
                AdsUtil.getAdRequestHeaders(),
                responseHandler,
                errorHandler
            )
            // The call is attached before fire so that the gateway receives a request that already
            // carries it. If api() returns null, the delegate is null.
            request.delegate = AdRetrofitGateway.api()?.sendAdFeedBack(request.url, request.headerParams, request.body)
            gateway.fire(request)
    }
}
