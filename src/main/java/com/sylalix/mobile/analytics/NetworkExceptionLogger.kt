/*
 * Classifies a failed network call by its status code into a NetworkException subtype and reports
 * only some of them. logException builds the exception, throws and catches it at once, and passes
 * it to fireEvent. fireEvent logs a trk_retrofit_failure analytics event with message, url and
 * status code, and records the exception in Crashlytics. Only codes -3 to -1 and 400 to 599 are
 * reported; 200 to 399 and any other code are dropped.
 */
package com.sylalix.mobile.analytics

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

object NetworkExceptionLogger {

    /**
     * Both constants fall in the -3..-1 range, so calls that use them are reported as arbitrary
     * network failures.
     */
    const val SUCCESS_EXCEPTION = -2
    const val CATCH_BLOCK_EXCEPTION = -3

    private fun fireEvent(e: NetworkException) {
        if (e is ClientOrServerErrorException || e is ArbitraryNetworkException) {
            val bundle = Bundle().apply {
                putString("message", e.message)
                putString("url", e.url)
                putString("status_code", e.code.toString())
            }
            AnalyticsHelper.getInstance().logEvent("trk_retrofit_failure", bundle)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * For example, 404 gives a ClientOrServerErrorException with the message "client error
     * exception for - " plus the url, while 302 gives a redirect exception and 0 the base type.
     */
    private fun toNetworkException(url: String, code: Int, throwable: Throwable): NetworkException {
        return when (code) {
            in -3..-1 -> ArbitraryNetworkException(url, code, "arbitrary network exception for - $url", throwable)
            in 300..399 -> SuccessfulOrRedirectNetworkException(url, code, "redirection exception for - $url", throwable)
            in 200..299 -> SuccessfulOrRedirectNetworkException(url, code, "successful response exception for - $url", throwable)
            in 400..499 -> ClientOrServerErrorException(url, code, "client error exception for - $url", throwable)
            in 500..599 -> ClientOrServerErrorException(url, code, "server error exception for - $url", throwable)
            else -> NetworkException(url, code, "other network exception for - $url", throwable)
        }
    }

    /**
     * With the default code of -1, the exception is classified as arbitrary and so is reported.
     */
    fun logException(url: String, code: Int = -1, throwable: Throwable) {
        try {
            val exception = toNetworkException(url, code, throwable)
            throw exception
        } catch (e: NetworkException) {
            fireEvent(e)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open class NetworkException(val url: String, val code: Int, message: String, cause: Throwable): Exception(message, cause)

    class SuccessfulOrRedirectNetworkException(url: String, code: Int, message: String, cause: Throwable): NetworkException(url, code, message, cause)

    class ArbitraryNetworkException(url: String, code: Int, message: String, cause: Throwable): NetworkException(url, code, message, cause)

    class ClientOrServerErrorException(url: String, code: Int, message: String, cause: Throwable): NetworkException(url, code, message, cause)
}
