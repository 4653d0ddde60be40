/*
 * Builds a single Retrofit client for the ad engine and hands out AdRetrofitApi proxies made from
 * it. The client is created lazily from AdEngine.properties.networkProperties. Its OkHttp stack
 * adds a keep-alive header and a single retry, a persistent cookie jar backed by shared
 * preferences, timeouts derived from the two configured values, and a silent logger. Retrofit
 * tries the scalars converter before Gson.
 */
package com.sylalix.mobile.ads.engine.repo.gateway.retrofit

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.analytics.NetworkExceptionLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.util.concurrent.TimeUnit

object AdRetrofitGateway {

    /**
     * The lazy value is computed once, on first access. If the properties or network properties
     * are missing at that moment, the stored result is null, and it stays null for the life of the
     * process.
     */
    private val client: Retrofit? by lazy {
        AdEngine.properties?.networkProperties?.let { baseMonetizationProperties ->
            AdRetrofitBuilder()
                .connectionTimeOut(baseMonetizationProperties.connectionTimeOutInMs)
                .readWriteTimeOut(baseMonetizationProperties.readWriteTimeOutInMs)
                .build()
        }
    }

    /**
     * Returns null while the client is null. Otherwise it creates a new proxy on every call.
     */
    fun api(): AdRetrofitApi? {
        return client?.create(AdRetrofitApi::class.java)
    }

    /**
     * Both timeouts default to 0, which OkHttp treats as no timeout, so callers should set them
     * before build.
     */
    class AdRetrofitBuilder {
        private val BASE_URL = "https://api.adservice.example/pvrest-2/restapi/"
        var connectionTimeOutInMs: Long = 0
        var readWriteTimeOutInMs: Long = 0

        private fun addCookieJar(builder: OkHttpClient.Builder) {
            builder.cookieJar(
                PersistentCookieJar(
                    SetCookieCache(),
                    SharedPrefsCookiePersistor(AdEngine.properties?.context)
                )
            )
        }

        // Retries the request once when the response is unsuccessful or an IOException occurs.
        private fun addInterceptor(okHttpClient: OkHttpClient.Builder) {
            // The header line and the method copy give a rebuilt request with the same body. The
            // unsuccessful response must be closed before proceed is called again, or OkHttp
            // rejects the second call. The second response is returned whether it succeeds or not.
            // The retry inside the catch block is not guarded, so an IOException thrown there
            // reaches the caller.
            okHttpClient.addInterceptor(Interceptor { chain: Interceptor.Chain ->
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                    .header("Connection", "Keep-Alive")
                    .method(original.method, original.body)
                val request = requestBuilder.build()
                var response: Response
                try {
                    response = chain.proceed(request)
                    if (!response.isSuccessful) {
                        response.close()
                        response = chain.proceed(request)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Reports the failure under code -3, with the request URL, before the retry.
                    NetworkExceptionLogger.logException(
                        chain.request().url.toString(),
                        -3,
                        e
                    )
                    response = chain.proceed(request)
                }
                response
            })
        }

        private fun addLogging(okHttpClient: OkHttpClient.Builder) {
            val logging = HttpLoggingInterceptor()
            // With level NONE, this interceptor writes nothing to the log.
            logging.level = HttpLoggingInterceptor.Level.NONE
            okHttpClient.addInterceptor(logging)
        }

        private fun addTimeOuts(builder: OkHttpClient.Builder) {
            // The call timeout spans the whole call, including the interceptor's second attempt.
            // For example, a connect timeout of 10000 and a read/write timeout of 15000 give
            // 15000*2+10000 = 40000 ms.
            builder.callTimeout(readWriteTimeOutInMs * 2 + connectionTimeOutInMs, TimeUnit.MILLISECONDS)
            builder.connectTimeout(connectionTimeOutInMs, TimeUnit.MILLISECONDS)
            builder.readTimeout(readWriteTimeOutInMs, TimeUnit.MILLISECONDS)
            builder.writeTimeout(readWriteTimeOutInMs, TimeUnit.MILLISECONDS)
        }

        private fun newOkHttpClient(): OkHttpClient {
            val okHttpClientBuilder = OkHttpClient.Builder()
            // This lets OkHttp retry connection-level failures by itself, in addition to the
            // interceptor's own retry.
            okHttpClientBuilder.retryOnConnectionFailure(true)
            addInterceptor(okHttpClientBuilder)
            addCookieJar(okHttpClientBuilder)
            addTimeOuts(okHttpClientBuilder)
            addLogging(okHttpClientBuilder)
            return okHttpClientBuilder.build()
        }

        fun connectionTimeOut(timeOutInMs: Long): AdRetrofitBuilder {
            this.connectionTimeOutInMs = timeOutInMs
            return this
        }

        fun readWriteTimeOut(timeOutInMs: Long): AdRetrofitBuilder {
            this.readWriteTimeOutInMs = timeOutInMs
            return this
        }

        fun build(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(newOkHttpClient())
                .build()
        }
    }
}
