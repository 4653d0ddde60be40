/*
 * Entry points that wrap ads as Cacheable entries and store them in the cache for a context, or
 * sweep every cache; each one runs its work inside compute.
 */
package com.sylalix.mobile.ads.engine.repo.cache

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker

object AdCacheOps {

    private fun putInCacheAndTrack(cache: AdCache, ad: AdEntity) {
        // Ads with an originalAd are rejected with IllegalAccessException before any insert.
        if (ad.originalAd != null) throw IllegalAccessException("Fallback ad is not supposed to be cached")

        // Each entry takes the cache's current ttl, so a later config reload does not change it.
        cache.add(Cacheable(element = ad, ttl = cache.ttl))

        val tracker = AdTracker<AdEntity>()
        tracker.onReady(ad)
    }

    fun putInCache(context: AdContext, ads: List<AdEntity>) {
        compute {
            AdCacheFactory.getCache(context)?.run {
                // Stale entries are purged before the new batch is added.
                invalidate()
                ads.forEach {
                    putInCacheAndTrack(this, it)
                }
            }
        }
    }

    fun putInCache(context: AdContext, ad: AdEntity) {
        compute {
            AdCacheFactory.getCache(context)?.run {
                putInCacheAndTrack(this, ad)
            }
        }
    }

    fun removeCampaignAds(campaignId: String) {
        compute {

            // Sweeps every existing cache, and invalidate removes entries whose campaign reports
            // expiry.
            for (cache in AdCacheFactory.map.values) {
                cache.invalidate()
            }

        }
    }
}
