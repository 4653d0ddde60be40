/*
 * Fetches the ad engine config from the backend, or from a mock endpoint when mocks are enabled,
 * and caches each config it receives through a DAO. fetch first hands any cached config to the
 * caller. It then builds and fires a request on a network thread, and processResponse stores the
 * new config and reports the result on the compute context. If a response has no data,
 * processResponse falls back to the cached copy. After release, the DAO is gone and every cache
 * read and write is skipped through safe calls.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.PublicEncryptionKey
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineConfigDao
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineDaoFactory
import com.sylalix.mobile.ads.engine.repo.dto.config.AdEngineConfigPostRequest
import com.sylalix.mobile.ads.engine.repo.dto.config.AdEngineConfigRequest
import com.sylalix.mobile.ads.engine.repo.dto.config.AdEngineConfigResponse
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil

/**
 * Gateway to fetch config data from the endpoint: [AdEngine.Properties.engineConfigUrl].
 */
class AdEngineConfigGateway : AbstractGateway<AdEngineConfigResponse>() {

    // data
    private var dao: AdEngineConfigDao? = AdEngineDaoFactory.getAdEngineConfigDao()

    /**
     * Async work registered with this gateway as its cancelable is cancelled before the DAO is
     * dropped, so later callbacks find dao null and skip caching.
     */
    override fun release() {
        cancelAsync(this)
        dao = null
        super.release()
    }


    /**
     * Fetch the ad config body.
     *
     * This notifies clients when the config data is available.
     *
     * It notifies success with the cached config first, before it makes a backend network call.
     */
    fun fetch(success: ((AdEngineConfig) -> Unit)? = null,
              error: ((Throwable) -> Unit)? = null) {
        // The success callback can run twice: first with the cached config, then with the network
        // result. With no cached config, only the network result arrives.
        notifyCachedConfig(success)
        networkIO(cancelable = this) {
            try {
                if (AdEngine.getProperties()?.useMocks == true) {
                    mockFetchConfig(success, error)
                } else {
                    // The key comes from the stored config and is null when nothing is cached or
                    // the DAO was released; a null key is passed on as it is.
                    val publicEncryptionKey = dao?.read()?.publicEncryptionKey
                    fetchConfig(publicEncryptionKey, success, error)
                }
            } catch (exception: Exception) {
                // Exceptions thrown while building or firing the request go to the error callback
                // on the compute context; request failures arrive through the failure callback
                // instead.
                compute(cancelable = this) {
                    error?.invoke(exception)
                }
            }
        }
    }

    /**
     * Fetch the ad config body from the backend, sending the given public encryption key.
     *
     * This notifies clients when the config data is available.
     */
    private fun fetchConfig(publicEncryptionKey: PublicEncryptionKey?,
                            success: ((AdEngineConfig) -> Unit)?,
                            error: ((Throwable) -> Unit)?) {
        val url = AdEngine.getProperties()?.engineConfigUrl
        // Without properties or a URL, nothing is fired and neither callback runs.
        if (url != null) {
            val request = AdEngineConfigPostRequest(url,
                    body = AdsUtil.getAdConfigBody(publicEncryptionKey),
                    headerParams = AdsUtil.getAdRequestHeaders(),
                    success = { response -> processResponse(response, success, error) },
                    failure = {
                        compute(cancelable = this) {
                            error?.invoke(it)
                        }
                    })
            // The Retrofit call reuses the request's own url, headers and body, so both describe
            // the same call.
            request.delegate = AdRetrofitGateway.api()?.getAdConfig(request.url, request.headerParams, request.body)
            fire(request)
        }
    }

    /**
     * Mock variant: it sends only the URL, with no key, body or headers.
     */
    private fun mockFetchConfig(success: ((AdEngineConfig) -> Unit)?, error: ((Throwable) -> Unit)?) {
        val url = AdEngine.getProperties()?.engineConfigUrl
        if (url != null) {
            val request = AdEngineConfigRequest(url,
                    success = { response -> processResponse(response, success, error) },
                    failure = {
                        compute(cancelable = this) {
                            error?.invoke(it)
                        }
                    })
            request.delegate = AdRetrofitGateway.api()?.getMockAdConfig(request.url)
            fire(request)
        }
    }

    /**
     * The callback is skipped when no config is stored.
     */
    private fun notifyCachedConfig(success: ((AdEngineConfig) -> Unit)?) {
        dao?.readAsync {
            it?.let {
                success?.invoke(it)
            }
        }
    }

    private fun processResponse(response: AdEngineConfigResponse?,
                                success: ((AdEngineConfig) -> Unit)?,
                                error: ((Throwable) -> Unit)?) {
        val data = response?.data
        if (data != null) {
            val config = data.toAdEngineConfig()
            // The config is written before success is scheduled, so readers of the DAO see it by
            // then.
            dao?.write(config)
            compute(cancelable = this) {
                success?.invoke(config)
            }
        } else {
            // fall back to the cached config; report an error if none can be delivered
            compute(cancelable = this) {
                // If a config is cached but success is null, the let yields null, so the error
                // callback still receives EmptyDataException.
                dao?.data?.let { config ->
                    success?.invoke(config)
                } ?: error?.invoke(EmptyDataException())
            }
        }
    }

}
