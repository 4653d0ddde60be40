/*
 * Routes ad-engine requests to gateways, the per-context ad cache and the campaign DAO. Ad lists
 * come from the cache first, and the network is asked only for enough ads to reach the placement's
 * minimum cache size. Each gateway and the DAO is read from its factory once, at construction.
 * release nulls them and releases every cache, after which most calls silently do nothing.
 * sendFeedback is the exception, because it asks the factory for its gateway on every call.
 */
package com.sylalix.mobile.ads.engine.repo

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Repository
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineTrackEvent
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction
import com.sylalix.mobile.ads.engine.domain.entity.AdTrackEvent
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibilityConfig
import com.sylalix.mobile.ads.engine.domain.entity.CampaignSession
import com.sylalix.mobile.ads.engine.domain.entity.OpenMeasurementScript
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasureConfig
import com.sylalix.mobile.ads.engine.repo.cache.AdCache
import com.sylalix.mobile.ads.engine.repo.cache.AdCacheFactory
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineDaoFactory
import com.sylalix.mobile.ads.engine.repo.dao.CampaignDao
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineConfigGateway
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineTrackGateway
import com.sylalix.mobile.ads.engine.repo.gateway.AdTrackGateway
import com.sylalix.mobile.ads.engine.repo.gateway.AdsGateway
import com.sylalix.mobile.ads.engine.repo.gateway.CampaignEligibilityGateway
import com.sylalix.mobile.ads.engine.repo.gateway.EmptyDataException
import com.sylalix.mobile.ads.engine.repo.gateway.ViewabilityMeasurementGateway

class AdEngineRepository: Repository {
    private var configGateway: AdEngineConfigGateway? = AdEngineGatewayFactory.getAdEngineConfigGateway()
    private var adsGateway: AdsGateway? = AdEngineGatewayFactory.getAdsGateway()
    private var adTrackGateway: AdTrackGateway? = AdEngineGatewayFactory.getAdTrackGateway()
    private var adEngineTrackGateway: AdEngineTrackGateway? = AdEngineGatewayFactory.getAdEngineTrackGateway()
    private var viewabilityGateway: ViewabilityMeasurementGateway? = AdEngineGatewayFactory.getOpenMeasurementGateway()
    private var campaignEligibilityGateway: CampaignEligibilityGateway? = AdEngineGatewayFactory.getCampaignEligibilityGateway()
    private var campaignDao: CampaignDao? = AdEngineDaoFactory.getCampaignDao()

    /**
     * An empty cache produces no callback here, so callers learn about a miss only through
     * refillCache.
     */
    private fun notifyCachedAds(cache: AdCache, success: ((List<AdEntity>) -> Unit)?) {
        val ads = cache.getAds()
        if (ads.isNotEmpty()) {
            success?.invoke(ads)
        }
    }

    /**
     * Fetches only the shortfall. For example, with minCacheableElementCount 5 and 2 cached ads,
     * it asks the gateway for 3 ads, whose result goes to the same success callback.
     */
    private fun refillCache(cachedElementCount: Int, context: AdContext, success: ((List<AdEntity>) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) {
        val minCacheableElementCount = context.placement.config().cacheConfig?.minCacheableElementCount() ?: 0
        if (cachedElementCount < minCacheableElementCount) {
            val atLeastNDifferentAds = minCacheableElementCount - cachedElementCount
            if (atLeastNDifferentAds > 0) {
                adsGateway?.fetch(context, atLeastNDifferentAds, success, error)
            } else {
                error?.invoke(EmptyDataException())
            }
        } else {
            // The cache already meets its minimum, or the placement has no cache config and the
            // minimum is 0, so no fetch happens and error gets EmptyDataException.
            error?.invoke(EmptyDataException())
        }
    }

    /**
     * Removes the ad from the cache of its own context, not a caller-given one.
     */
    fun expiredAd(ad: AdEntity) {
        AdCacheFactory.getCache(ad.context)?.removeAd(ad)
    }

    /**
     * success can run twice, first with the cached ads and then with freshly fetched ones. If the
     * factory has no cache for this context, neither callback runs.
     */
    fun getAds(context: AdContext, success: ((List<AdEntity>) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) {
        AdCacheFactory.getCache(context)?.let {
            notifyCachedAds(it, success)
            refillCache(it.effectiveSize(), context, success, error)
        }
    }

    fun getCampaignSession(campaignId: String, callback: (CampaignSession?) -> Unit) {
        callback.invoke(campaignDao?.session(campaignId))
    }

    fun getCampaignsEligibilities(config: CampaignEligibilityConfig, completion: ((List<CampaignEligibility>) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) {
        campaignEligibilityGateway?.fetch(config, completion, error)
    }

    fun getConfig(success: ((AdEngineConfig) -> Unit)?, error: ((Throwable) -> Unit)?) {
        configGateway?.fetch(success, error)
    }

    fun getNextAd(context: AdContext, callback: (AdEntity?) -> Unit) {
        // Yields null when there is no cache for the context or the cache has no next ad.
        // Otherwise it returns the ad's consumable() form.
        callback.invoke(AdCacheFactory.getCache(context)?.nextAd()?.consumable())
    }

    fun getViewabilityMeasureClientScript(config: ViewabilityMeasureConfig?, completion: ((OpenMeasurementScript) -> Unit)? = null, error: ((Throwable) -> Unit)?) {
        // && binds tighter than ||, so this rejects a config that is present but disabled. It also
        // rejects a missing or empty client URL, and a null config falls into that case.
        if (config != null && config.enabled.not() || config?.sessionClientJSUrl.isNullOrEmpty()) {
            error?.invoke(EmptyDataException())
            return
        }
        // The check above ensures sessionClientJSUrl is non-null and non-empty here, so the !!
        // cannot throw.
        viewabilityGateway?.fetch(AdEngineDaoFactory.getViewabilityMeasurementSessionClientScriptDao(),
                config?.sessionClientJSUrl!!, completion, error)
    }

    fun getViewabilityMeasureServerScript(config: ViewabilityMeasureConfig?, completion: ((OpenMeasurementScript) -> Unit)? = null, error: ((Throwable) -> Unit)?) {
        // Same precedence as the client script check: a disabled config, or a null config or empty
        // serviceJSUrl, ends in EmptyDataException.
        if (config != null && config.enabled.not() || config?.serviceJSUrl.isNullOrEmpty()) {
            error?.invoke(EmptyDataException())
            return
        }
        viewabilityGateway?.fetch(AdEngineDaoFactory.getViewabilityMeasurementServiceScriptDao(),
                config?.serviceJSUrl!!, completion, error)
    }

    fun onUpgrade(oldVersion: Int, newVersion: Int) {
        AdEngineDaoFactory.onUpgrade(oldVersion, newVersion)
    }

    /**
     * Releases all ad caches held by AdCacheFactory, not just those this repository touched.
     */
    override fun release() {
        AdCacheFactory.release()
        configGateway = null
        adsGateway = null
        adTrackGateway = null
        adEngineTrackGateway = null
        viewabilityGateway = null
        campaignEligibilityGateway = null
        campaignDao = null
    }

    fun sendEvent(event: AdTrackEvent) {
        adTrackGateway?.fire(event)
    }

    /**
     * Bypasses the stored gateways and asks the factory each time, so this keeps working after
     * release.
     */
    fun sendFeedback(feedbackTransaction: AdFeedbackTransaction, completion: ((Any) -> Unit)? = null, error: ((Throwable) -> Unit)? = null) =
            AdEngineGatewayFactory.getFeedbackGateway().fire(feedbackTransaction, completion, error)

    fun updateCampaignSession(session: CampaignSession) {
        campaignDao?.updateSession(session)
    }

    /**
     * Behaves the same as expiredAd: the visited ad is dropped from its context's cache.
     */
    fun visitedAd(ad: AdEntity) {
        AdCacheFactory.getCache(ad.context)?.removeAd(ad)
    }

    /**
     * Overload chosen by event type: engine events go to the engine track gateway, and ad events
     * go to the ad track gateway.
     */
    fun sendEvent(event: AdEngineTrackEvent) {
        adEngineTrackGateway?.fire(event)
    }
}
