/*
 * Holds the shared Retrofit instance, the builder that creates it, and the dispatch of calls onto
 * the app's io thread. initWith must run before api(), or the lateinit client throws. The repeat
 * interceptor and OkHttp's connection-failure retry sit beneath PvRetrofitCallback's delayed
 * retries, so one logical request can reach the server several times.
 */
package com.sylalix.mobile.network.retrofit

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.sylalix.mobile.appbase.AppContext

import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PvRetrofitClient {

    private lateinit var client: Retrofit

    /**
     * Builds a fresh proxy on every call rather than caching one.
     */
    fun api(): PvRetrofitApi? {
        return client.create(PvRetrofitApi::class.java)
    }

    fun initWith(client: Retrofit) {
        PvRetrofitClient.client = client
    }

    @JvmStatic
    fun <T> fire(call: Call<T>, callback: PvRetrofitCallback<T>) {
        if (AppContext.getInstance() != null && AppContext.getInstance().ioThread != null) {
            AppContext.getInstance().ioThread.post(Runnable {
                try {
                    InetAddress.getByName(call.request().url.host)
                } catch (exception: UnknownHostException) {
                }
                call.enqueue(callback)
            })
        }
    }

    class PvRetrofitBuilder {
        /**
         * Both default to 0, which OkHttp reads as no timeout.
         */
        var connectionTimeOutInMs: Long = 0
        var readWriteTimeOutInMs: Long = 0

        private fun addCookieJar(builder: OkHttpClient.Builder) {
            builder.cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(AppContext.getInstance())))
        }

        // Adds a keep-alive header and repeats the request once when it fails or is unsuccessful
        private fun addInterceptor(okHttpClient: OkHttpClient.Builder) {
            okHttpClient.addInterceptor { chain ->
                val originalRequest: Request = chain.request()
                val modifiedRequest = originalRequest.newBuilder()
                        .header("Connection", "Keep-Alive")
                        .method(originalRequest.method, originalRequest.body)
                        .build()
                try {
                    val response: Response = chain.proceed(modifiedRequest)
                    // The first response is closed so its connection is released before the second
                    // proceed, whose result or IOException is returned unchecked.
                    if (response.isSuccessful) {
                        return@addInterceptor response
                    } else {
                        response.close()
                        return@addInterceptor chain.proceed(modifiedRequest)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@addInterceptor chain.proceed(modifiedRequest)
                }
            }
        }

        private fun addLogging(okHttpClient: OkHttpClient.Builder) {
            val interceptor = HttpLoggingInterceptor()
            // Level NONE passes traffic through without logging anything.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            okHttpClient.addInterceptor(interceptor)
        }

        private fun addTimeOuts(builder: OkHttpClient.Builder) {
            // Allows one connect plus a write and a read: with 10000 ms connect and 15000 ms
            // read/write, the limit is 40000 ms, and it also covers the interceptor's repeat.
            builder.callTimeout(connectionTimeOutInMs + (2 * readWriteTimeOutInMs), TimeUnit.MILLISECONDS)
            builder.connectTimeout(connectionTimeOutInMs, TimeUnit.MILLISECONDS)
            builder.readTimeout(readWriteTimeOutInMs, TimeUnit.MILLISECONDS)
            builder.writeTimeout(readWriteTimeOutInMs, TimeUnit.MILLISECONDS)
        }

        private fun newOkHttpClient(): OkHttpClient {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            builder.retryOnConnectionFailure(true)
            // The repeat interceptor is added before logging, so each of its attempts passes
            // through the logging interceptor.
            addInterceptor(builder)
            addCookieJar(builder)
            addLogging(builder)
            addTimeOuts(builder)
            return builder.build()
        }

        fun build(): Retrofit {
            return Retrofit.Builder()
                    .baseUrl("https://api.example/pvrest-2/restapi/")
                    .addConverterFactory(GsonConverterFactory.create()).client(this.newOkHttpClient()).build()
        }

        /**
         * Returns the builder so the timeouts can be chained before build().
         */
        fun connectionTimeOut(timeOutInMs: Long): PvRetrofitBuilder {
            this.connectionTimeOutInMs = timeOutInMs
            return this
        }

        fun readWriteTimeOut(timeOutInMs: Long): PvRetrofitBuilder {
            this.readWriteTimeOutInMs = timeOutInMs
            return this
        }
    }
}
