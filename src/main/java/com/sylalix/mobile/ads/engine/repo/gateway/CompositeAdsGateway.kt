/*
 * Sends each ad to a gateway chosen for it and settles the result. External ads pick a gateway by
 * source from a map built at construction, and sponsored ads pick one by content type from
 * AdEngineGatewayFactory. A success callback checks identity and caches the ad's original as
 * READY. A failure callback tracks the error and passes the ad to useFallbackOrMarkDirty, which
 * may start another external fetch. After release empties the map, external fetches do nothing.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.domain.usecase.ResponseMerger
import com.sylalix.mobile.ads.engine.repo.cache.AdCacheOps

/**
 * Fetches external (Facebook, Google) and sponsored ads through their gateways.
 *
 * On success the original ad is cached as ready. On failure the ad's fallback is used
 * if it has one, otherwise the ad is marked dirty. The optional [ResponseMerger] is
 * notified of every completed or failed ad.
 */
class CompositeAdsGateway : AbstractGateway<Unit>() {
    /**
     * A source missing from this map makes fetchCompositeExternal return without calling the
     * gateway, either callback or the merger.
     */
    private val externalAdGatewayMap =
        mutableMapOf<AdEntity.AdSource, ExternalAdGateway<ExternalAdEntity>>(
            AdEntity.AdSource.FACEBOOK to AdEngineGatewayFactory.getFacebookAdGateway(),
            AdEntity.AdSource.GOOGLE to AdEngineGatewayFactory.getGoogleAdGateway()
        )

    fun fetchCompositeSponsored(
        sponsoredAd: SponsoredAdEntity,
        responseMerger: ResponseMerger? = null
    ) {

        // A null content type, or no gateway for it, ends the call with no fetch and no merger
        // update, because the return inside the argument leaves this function.
        sponsoredAd.sponsoredContentType?.let { contentType ->
            fetchCompositeSponsored(
                sponsoredAd, responseMerger,
                AdEngineGatewayFactory.sponsoredGateway(contentType) ?: return
            )
        }
    }

    internal fun cacheOriginal(ad: AdEntity, responseMerger: ResponseMerger?) {
        // The entity from original() is set READY and cached under the passed ad's context, not
        // the passed ad itself.
        val original = ad.original()
        original.setState(AdEntity.AdState.READY)
        AdCacheOps.putInCache(ad.context, original)
        responseMerger?.increment()
    }

    fun fetchCompositeExternal(
        externalAd: ExternalAdEntity,
        responseMerger: ResponseMerger? = null
    ) {
        externalAdGatewayMap[externalAd.source]?.fetch(externalAd, { receivedExternalAd ->
            if (externalAd !== receivedExternalAd) {
                throw IllegalAccessException("the returned ad is different from supplied one")
            }
            cacheOriginal(externalAd, responseMerger)
        }, {
            trackFailure(externalAd, AdTracker.ErrorReason.EXTERNAL_AD_FAILURE, it)
            useFallbackOrMarkDirty(externalAd, responseMerger)
        })
    }

    override fun release() {
        cancelAsync()
        externalAdGatewayMap.clear()
        super.release()
    }

    private fun fetchCompositeSponsored(
        sponsoredAd: SponsoredAdEntity,
        responseMerger: ResponseMerger?,
        gateway: SponsoredAdGateway<*>
    ) {
        gateway.fetch(sponsoredAd, { receivedAd ->

            if (sponsoredAd !== receivedAd) {
                throw IllegalAccessException("the returned ad is different from supplied one")
            }
            cacheOriginal(sponsoredAd, responseMerger)

        }) { throwable ->
            trackFailure(sponsoredAd, AdTracker.ErrorReason.SPONSORED_AD_FAILURE, throwable)
            useFallbackOrMarkDirty(sponsoredAd, responseMerger)
        }
    }


    /**
     * Uses the ad's fallback if it has one, otherwise marks the ad dirty.
     */
    fun useFallbackOrMarkDirty(ad: AdEntity, responseMerger: ResponseMerger? = null) {
        val fallbackAd = ad.fallback() // either external/direct

        if (fallbackAd != null) {
            ad.useFallback = true
            trackFallbackAdRequest(fallbackAd)

            // An external fallback goes through fetchCompositeExternal with the same merger, so
            // that fetch's outcome updates the merger, and a failing fallback may chain on to its
            // own fallback.
            if (fallbackAd.isExternalAd) {
                fetchCompositeExternal(fallbackAd as ExternalAdEntity, responseMerger)
            } else {
                // non-external fallback: cache the original as ready
                val original = ad.original()
                original.setState(AdEntity.AdState.READY)
                AdCacheOps.putInCache(ad.context, original)
                responseMerger?.increment()
            }
        } else {
            // With no fallback, the ad itself becomes DIRTY, not its original, and the merger
            // counts an error.
            ad.setState(AdEntity.AdState.DIRTY)
            responseMerger?.incrementOnError()
            trackDirty(ad)
        }
    }

    private fun trackDirty(ad:AdEntity){
        // Each tracking helper builds a new AdTracker for a single call.
        AdTracker<AdEntity>().onDirty(ad)
    }

    private fun trackFailure(ad:AdEntity, reason: AdTracker.ErrorReason, throwable: Throwable){
        AdTracker<AdEntity>().apply {
            onError(ad, AdTracker.extrasWith(reason, throwable.message))
        }
    }

    private fun trackFallbackAdRequest(fallbackAd:AdEntity){
        AdTracker<AdEntity>().apply {
            onFallbackRequest(fallbackAd)
        }
    }
}
