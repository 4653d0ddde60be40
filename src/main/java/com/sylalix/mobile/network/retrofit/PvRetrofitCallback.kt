/*
 * Turns Retrofit's Callback into onSuccess and onFailure hooks and retries failed or non-2xx calls
 * on the app's io thread. Each retry re-enqueues a clone with this same object as its callback, so
 * currentCount spans every attempt and one instance must serve only one logical request.
 * onFailure(error) fires only after the retries run out.
 */
package com.sylalix.mobile.network.retrofit

import com.sylalix.mobile.analytics.NetworkExceptionLogger
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.utils.Util

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class PvRetrofitCallback<T>(private val maxRetries: Int = Util.getUpsertRequestMaxRetryCount(),
                                     private val backPressure: Long = Util.getUpsertRequestBackoffMultiplier().toLong()) : Callback<T> {
    /**
     * Post-incremented before retry reads it: with maxRetries 3 and backPressure 1000 the delays
     * are 1000, 2000 and 3000 ms, and the fourth failure reaches onFailure.
     */
    private var currentCount = 0

    // Re-enqueues a clone of the call after a delay that grows with each attempt
    private fun retry(call: Call<T>) {
        AppContext.getInstance().ioThread.postDelayed(Runnable { call.clone().enqueue(this) }, (backPressure * currentCount))
    }

    override fun onFailure(call: Call<T>, error: Throwable) {
        // Every transport failure is logged with code -1, while HTTP errors are logged only once
        // the retries end.
        NetworkExceptionLogger.logException(call.request().url.toString(), -1, error)
        if (currentCount++ < maxRetries) {
            retry(call)
        } else {
            onFailure(error)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val responseCode = response.code()
        if (response.isSuccessful()) {
            onSuccess(response.body(), responseCode)
        } else {
            if (currentCount++ < maxRetries) {
                retry(call)
            } else {
                try {
                    val errorBodyStr = response.errorBody()?.string()
                    // A non-JSON error body makes JSONObject throw, and the catch below turns that
                    // into a failure wrapping the JSONException.
                    val errorThrowable = Throwable(if (errorBodyStr.isNullOrBlank()) response.raw().toString() else JSONObject(errorBodyStr).toString())
                    NetworkExceptionLogger.logException(call.request().url.toString(), responseCode, errorThrowable)
                    onFailure(errorThrowable)
                } catch (jsonException: JSONException) {
                    NetworkExceptionLogger.logException(call.request().url.toString(), responseCode, jsonException)
                    onFailure(Throwable(jsonException))
                }

            }
        }
    }

    protected abstract fun onSuccess(body: T?, responseCode: Int)
    protected abstract fun onFailure(error: Throwable)

}
