/*
 * Sends Retrofit calls asynchronously with an optional bounded retry. The public fire reads retry
 * limits from AdEngine properties and passes the request's call and callbacks to the protected
 * fire, which enqueues the call with a RetryableCallback. On each failure or unsuccessful
 * response, that callback enqueues a clone of the call until its count passes maxRetries, and then
 * reports the failure.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.daoCrud
import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.core.Gateway
import com.sylalix.mobile.ads.engine.core.NetRequest

import java.net.InetAddress
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementation of [com.sylalix.mobile.ads.engine.core.Gateway] interface that simplifies common networking operations.
 */
open class AbstractGateway<T> : Gateway<T> {

    /*If called retryable flag is considered*/
    override fun <S> fire(request: NetRequest<T, S>) {
        // Only requests with retry set get retries; if the properties are absent, the limit falls
        // back to 0.
        val retry = if (request.retry) AdEngine.properties?.networkProperties?.maxRetries ?: 0 else 0
        val backPressure = if (request.retry) AdEngine.properties?.networkProperties?.backPressure ?: 0L else 0L
        // When delegate is null, nothing is enqueued and neither callback runs.
        @Suppress("UNCHECKED_CAST") request.delegate?.run { fire(this, retry, backPressure, request.success as ((T?) -> Unit)?, request.failure) }
    }

    /*Enqueues the call; failures are retried up to maxRetries times with a delay growing by backPressure*/
    protected fun fire(
        call: Call<T>,
        maxRetries: Int = 0,
        backPressure: Long = 0L,
        success: ((T?) -> Unit)? = null,
        failure: ((Throwable) -> Unit)? = null
    ) {
        try {
            // If the host lookup fails, the error is ignored and the call is still enqueued.
            InetAddress.getByName(call.request().url.host)
        } catch (e: UnknownHostException) {
        }
        call.enqueue(RetryableCallback(maxRetries, backPressure, success, failure))
    }

    override fun release() {}

    private class RetryableCallback<T>(
        val maxRetries: Int,
        val backPressure: Long,
        val success: ((T?) -> Unit)? = null,
        val failure: ((Throwable) -> Unit)? = null
    ) : Callback<T> {
        /**
         * The same callback instance is passed to every clone, so this count covers all attempts.
         * With maxRetries 2, three attempts are made before failure is invoked.
         */
        private var currentCount = 0

        fun retry(call: Call<T>) {
            // currentCount has already been incremented, so with backPressure 500 the first retry
            // waits 500 and the second waits 1000.
            networkIO(delay = backPressure * currentCount) { call.clone().enqueue(this) }
        }

        override fun onFailure(call: Call<T>, error: Throwable) {
            daoCrud {
                if (currentCount++ < maxRetries) {
                    retry(call)
                } else {
                    failure?.invoke(error)
                }
            }
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            daoCrud {
                if (response.isSuccessful) {
                    success?.invoke(response.body())
                } else {
                    if (currentCount++ < maxRetries) {
                        retry(call)
                    } else {
                        // The error body text becomes the Throwable's message.
                        failure?.invoke(Throwable(response.errorBody()?.string()))
                    }
                }
            }
        }
    }

}
