/*
 * Fetches ads for a placement by firing one request per configured URL for each requested slot,
 * and collects the parsed ads and campaign eligibilities into collections shared by those
 * requests. A ResponseMerger counts the request outcomes, and both of its callbacks lead into
 * handleBatchResponse. That method prunes expired campaigns, stores the eligibilities, and sorts
 * each ad by its campaign state. Ready ads go to the cache. External and sponsored ads, including
 * composite fallbacks, are fetched through the composite gateway under a second merger before
 * success is reported. Callbacks are delivered through compute, and release cancels pending work
 * and drops the DAO and the composite gateway.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import android.os.Bundle
import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.networkIO
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState
import com.sylalix.mobile.ads.engine.domain.entity.BaseAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Campaign
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.domain.track.AdTracker.ErrorReason
import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger
import com.sylalix.mobile.ads.engine.repo.cache.AdCacheOps
import com.sylalix.mobile.ads.engine.repo.dao.AdEngineDaoFactory
import com.sylalix.mobile.ads.engine.repo.dao.CampaignDao
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsGetRequest
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsPostRequest
import com.sylalix.mobile.ads.engine.repo.dto.ad.AdsResponse
import com.sylalix.mobile.ads.engine.repo.gateway.retrofit.AdRetrofitGateway
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import java.io.UnsupportedEncodingException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.UUID

/**
 * The result set and the eligibility map are created fresh for each fetch call. Only the DAO and
 * the composite gateway are held as fields and shared between calls.
 */
class AdsGateway : AbstractGateway<ArrayList<AdsResponse>>() {

    companion object {
        /**
         * Bundle keys that trackRequest uses for every fired request.
         */
        const val EXTRA_AD_PLACEMENT = "AD_PLACEMENT"
        const val EXTRA_AD_REQUEST_ID = "AD_REQUEST_ID"
        const val EXTRA_AD_REQUEST_URL = "AD_REQUEST_URL"
    }

    /**
     * This field is nullable so release can drop it. Every use goes through ?., so calls made
     * after release skip the composite work.
     */
    private var compositeGateway: CompositeAdsGateway? = AdEngineGatewayFactory.getCompositeAdsGateway()
    private var campaignDao: CampaignDao? = AdEngineDaoFactory.getCampaignDao()

    /**
     * Exceptions thrown while building or firing the requests, such as
     * UnsupportedEncodingException, are caught here and passed to failure on compute. Errors in
     * the responses themselves come back through the request callbacks instead.
     */
    fun fetch(context: AdContext, limit: Int, success: ((List<AdEntity>) -> Unit)? = null, failure: ((Throwable) -> Unit)? = null) {
        networkIO {
            try {
                fetchAsyncInternal(context, limit, success, failure)
            } catch (ex: Exception) {
                compute {
                    failure?.invoke(ex)
                }
            }
        }
    }

    /**
     * Pending async work is cancelled before the references are cleared, so late callbacks find
     * null fields rather than a released DAO.
     */
    override fun release() {
        cancelAsync()
        campaignDao = null
        compositeGateway = null
        super.release()
    }

    @Throws(UnsupportedEncodingException::class)
    private fun fetchAsyncInternal(context: AdContext, limit: Int, success: ((List<AdEntity>) -> Unit)? = null, failure: ((Throwable) -> Unit)? = null) {
        val adPlacementConfig = context.placement.config()
        // One request is fired per URL per slot. For example, 2 URLs with limit 3 give 6 requests,
        // so the merger is sized to 6 outcomes. With no URLs or a limit of 0, the count is 0 and
        // no request is fired.
        val totalResponseCount = adPlacementConfig.requestUrls.size * limit
        // The LinkedHashSet keeps arrival order and drops entities that compare equal.
        val acquiredAds = LinkedHashSet<AdEntity>()
        val campaignEligibilities = HashMap<String, CampaignEligibility>()
        // Both callbacks run the same handler on the same collections. The outcome therefore
        // depends on whether any ads were gathered, not on which callback the merger invokes.
        val responseMerger = ResponseMerger(totalResponseCount,
            { handleBatchResponse(context, success, failure, acquiredAds, campaignEligibilities) },
            { handleBatchResponse(context, success, failure, acquiredAds, campaignEligibilities) })
        // One request per URL and per requested slot; mocks are fetched via GET, real ads via POST
        adPlacementConfig.requestUrls.forEach { url ->
            repeat(limit) {
                // The mock flag is read on every request rather than once per fetch.
                if (AdEngine.getProperties()?.useMocks == true) {
                    fetchAdsAsGetRequest(context, url, responseMerger, acquiredAds, campaignEligibilities)
                } else {
                    fetchAdsAsPostRequest(context, url, responseMerger, acquiredAds, campaignEligibilities)
                }
            }
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun fetchAdsAsPostRequest(
        context: AdContext, url: String, responseMerger: ResponseMerger,
        acquiredAds: LinkedHashSet<AdEntity>, campaignEligibilities: HashMap<String, CampaignEligibility>) {
        // This random id is stamped on each ad parsed from the response and is sent in the request
        // tracking event, which links the ads to the request that produced them.
        val requestId = UUID.randomUUID().toString()
        val request = AdsPostRequest(
            context = context,
            url = url,
            body = AdsUtil.getAdRequestBody(),
            headerParams = AdsUtil.getAdRequestHeaders(),
            queryParams = AdsUtil.getAdRequestParams(context).getParamsMap(),
            success = {
                if (it != null) {
                    // A non-null response counts as a success even when it holds no ads. A null
                    // body counts as an error.
                    toEntities(requestId, it.toTypedArray(), campaignEligibilities, context, acquiredAds)
                    responseMerger.increment()
                } else {
                    responseMerger.incrementOnError()
                }
            },
            failure = {
                responseMerger.incrementOnError()
            },
        )
        request.delegate = AdRetrofitGateway.api()?.getAds(url, request.headerParams, request.queryParams, request.body)
        fire(request)
        // The request is tracked only after fire has been called for it.
        trackRequest(context, requestId, request.url)
    }

    private fun fetchAdsAsGetRequest(
        context: AdContext, url: String, responseMerger: ResponseMerger,
        acquiredAds: LinkedHashSet<AdEntity>, campaignEligibilities: HashMap<String, CampaignEligibility>) {
        val requestId = UUID.randomUUID().toString()
        val request = AdsGetRequest(
            context = context,
            url = url,
            success = {
                if (it != null) {
                    toEntities(requestId, it.toTypedArray(), campaignEligibilities, context, acquiredAds)
                    responseMerger.increment()
                } else {
                    responseMerger.incrementOnError()
                }
            },
            failure = {
                responseMerger.incrementOnError()
            },
        )
        request.delegate = AdRetrofitGateway.api()?.getMockAds(url)
        fire(request)
        trackRequest(context, requestId, request.url)
    }

    private fun handleBatchResponse(context: AdContext, success: ((List<AdEntity>) -> Unit)?, error: ((Throwable) -> Unit)?,
                                    acquiredAds: LinkedHashSet<AdEntity>, campaignEligibilities: HashMap<String, CampaignEligibility>) {
        // Expired campaigns are deleted first, so the eligibility update and the expired/active
        // lookups in enrichAds see the pruned table.
        handleCampaignSessions()
        // If no ad was gathered, EmptyDataException is reported and the DAO is not updated.
        if (acquiredAds.isEmpty()) {
            compute {
                error?.invoke(EmptyDataException())
            }
        } else {
            updateCampaigns(campaignEligibilities)
            enrichAds(context, acquiredAds.toList(), success, error)
        }
    }

    private fun handleCampaignSessions() {
        campaignDao?.deleteExpired()
    }

    private fun updateCampaigns(campaignEligibilities: HashMap<String, CampaignEligibility>) {
        // The map values are copied into a list because the DAO method takes a list.
        val eligibilities = ArrayList<CampaignEligibility>().also {
            it.addAll(campaignEligibilities.values)
        }
        campaignDao?.updateEligibilities(eligibilities)
    }

    private fun enrichAds(context: AdContext, ads: List<AdEntity>, success: ((List<AdEntity>) -> Unit)?, failure: ((Throwable) -> Unit)?) {
        // Without a DAO both maps are empty. No ad is then treated as expired, and every campaign
        // lookup yields null.
        val expiredCampaigns = campaignDao?.filterExpiredByAnyLimit() ?: HashMap()
        val activeCampaigns = campaignDao?.filterActive() ?: HashMap()
        val cacheableAds = ArrayList<AdEntity>()
        val externalAds = ArrayList<ExternalAdEntity>()
        val sponsoredAds = ArrayList<SponsoredAdEntity>()
        ads.forEach {
            val campaignId = it.campaignId
            // An ad without a campaign id is only tracked as an error. It stays in ads and is
            // later subject to filterUsables.
            if (campaignId == null) {
                trackNullCampaignAd(it)
            } else {
                enrichAd(it, campaignId, expiredCampaigns, activeCampaigns, cacheableAds, externalAds, sponsoredAds)
            }
        }
        // Only ads marked READY in enrichAd reach the cache.
        if (cacheableAds.isNotEmpty()) {
            AdCacheOps.putInCache(context, cacheableAds)
        }
        // This path reports success only if at least one ad became READY. The list passed on is
        // filtered to usable ads, as on the composite path.
        if (externalAds.isEmpty() && sponsoredAds.isEmpty()) {
            compute {
                if (cacheableAds.isEmpty()) {
                    failure?.invoke(EmptyDataException())
                } else {
                    // The whole ads list is filtered here, not just cacheableAds. Expired ads and
                    // ads without a campaign id are left to filterUsables to exclude.
                    success?.invoke(BaseAdEntity.flatConsumables(BaseAdEntity.filterUsables(ads)))
                }
            }
        } else {
            fetchCompositeAds(externalAds, sponsoredAds, success, ads)
        }
    }

    private fun enrichAd(ad: AdEntity, campaignId: String, expiredCampaigns: HashMap<String, Campaign>, activeCampaigns: HashMap<String, Campaign>,
                         cacheableAds: ArrayList<AdEntity>, externalAds: ArrayList<ExternalAdEntity>, sponsoredAds: ArrayList<SponsoredAdEntity>) {
        // The expired check comes first. An expired ad is marked EXPIRED and is never cached or
        // sent for composite fetching.
        if (expiredCampaigns.containsKey(campaignId)) {
            ad.let {
                it.campaign = expiredCampaigns[it.campaignId]
                it.setState(AdState.EXPIRED)
                trackCampaignSessionExpiredAd(it)
            }
        } else {
            // The active campaign map is checked before falling back to a single DAO lookup.
            ad.campaign = activeCampaigns[campaignId] ?: campaignDao?.campaign(campaignId)
            // isExternalAd is checked before the type checks, and the cast relies on such ads
            // being ExternalAdEntity instances.
            if (ad.isExternalAd) {
                ad.setState(AdState.INCOMPLETE)
                externalAds.add(ad as ExternalAdEntity)
            } else if (ad is SponsoredAdEntity) {
                ad.setState(AdState.INCOMPLETE)
                sponsoredAds.add(ad)
            } else {
                // For a plain ad with a composite fallback, the ad itself is marked INCOMPLETE,
                // but the fallback entity is the one queued for fetching.
                val fallback = ad.fallback()
                if (fallback != null && fallback.isCompositeAd) {
                    ad.fallback()?.let {
                        if (it is ExternalAdEntity) {
                            ad.setState(AdState.INCOMPLETE)
                            externalAds.add(it)
                        } else if (it is SponsoredAdEntity) {
                            ad.setState(AdState.INCOMPLETE)
                            sponsoredAds.add(it)
                        }
                    }
                } else {
                    ad.setState(AdState.READY)
                    cacheableAds.add(ad)
                }
            }
        }
        // An acknowledgement is tracked for every ad that has a campaign id, whatever state it
        // ends in.
        trackAdReceivedAcknowledgement(ad)
    }

    private fun fetchCompositeAds(externalAds: ArrayList<ExternalAdEntity>, sponsoredAds: ArrayList<SponsoredAdEntity>,
                                  success: ((List<AdEntity>) -> Unit)?, ads: List<AdEntity>) {
        // The merger is sized to the number of composite fetches, for example 2 external plus 1
        // sponsored gives 3. Both callbacks deliver the same filtered list of the original ads.
        ResponseMerger(externalAds.size + sponsoredAds.size,
            {
                compute {
                    success?.invoke(BaseAdEntity.flatConsumables(BaseAdEntity.filterUsables(ads)))
                }
            },
            {
                compute {
                    success?.invoke(BaseAdEntity.flatConsumables(BaseAdEntity.filterUsables(ads)))
                }
            }
        ).also {
            // Each composite fetch receives the merger so it can report its own outcome.
            externalAds.forEach { ad ->
                compositeGateway?.fetchCompositeExternal(ad, it)
            }
            sponsoredAds.forEach { ad ->
                compositeGateway?.fetchCompositeSponsored(ad, it)
            }
        }
    }

    private fun toEntities(requestId: String, response: Array<AdsResponse>, campaignEligibilities: HashMap<String, CampaignEligibility>,
                           context: AdContext, acquiredAds: LinkedHashSet<AdEntity>) {
        // putAll means a later response overwrites an earlier eligibility with the same id.
        campaignEligibilities.putAll(toCampaignEligibilities(response))
        acquiredAds.addAll(toAds(context, requestId, response))
    }

    private fun toAds(context: AdContext, requestId: String, response: Array<AdsResponse>): List<AdEntity> {
        var ads = ArrayList<AdEntity>()
        // Positions restart at 0 for each response and advance only for entries that map to an ad.
        // For example, entries A, unmappable, B give A position 0 and B position 1.
        var sequencePosition = 0
        var entity: AdEntity?
        response.forEach {
            entity = it.toAd(context)
            entity?.let { ad ->
                ad.requestId = requestId
                ad.sequencePosition = sequencePosition
                sequencePosition++
                ads.add(ad)
            }
        }
        return ads
    }

    private fun toCampaignEligibilities(response: Array<AdsResponse>): HashMap<String, CampaignEligibility> {
        val campaigns = ArrayList<CampaignEligibility>()
        response.forEach {
            it.toCampaignEligibility()?.let { eligibility ->
                campaigns.add(eligibility)
            }
        }
        // associateBy keeps the last eligibility for a duplicate id. It returns a LinkedHashMap,
        // which is a HashMap subclass, so the cast holds.
        return campaigns.associateBy({ it.id }, { it }) as HashMap<String, CampaignEligibility>
    }

    private fun trackNullCampaignAd(ad: AdEntity) {
        // The error is reported with the INVALID_AD_CAMPAIGN reason and a fixed message.
        AdTracker<AdEntity>().onError(ad, AdTracker.extrasWith(ErrorReason.INVALID_AD_CAMPAIGN, "campaign id is null"))
    }

    private fun trackCampaignSessionExpiredAd(ad: AdEntity) {
        AdTracker<AdEntity>().onExpired(ad)
    }

    private fun trackAdReceivedAcknowledgement(ad: AdEntity) {
        AdTracker<AdEntity>().onReceivedAck(ad)
    }

    private fun trackRequest(context: AdContext, requestId: String, requestUrl: String) {
        // The event carries the placement name, the request id and the URL under the companion
        // keys.
        AdEngineTracker.trackFireAdRequest(Bundle().apply {
            putString(EXTRA_AD_PLACEMENT, context.placement.name)
            putString(EXTRA_AD_REQUEST_ID, requestId)
            putString(EXTRA_AD_REQUEST_URL, requestUrl)
        })
    }
}
