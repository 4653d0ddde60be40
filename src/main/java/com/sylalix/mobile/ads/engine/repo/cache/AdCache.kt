/*
 * Holds ready ads for one placement in memory, keyed by instance id, and hands them out least-used
 * first. Entries come in through add, which rejects any ad not in READY state. next walks the
 * READY entries sorted by hit count and drops expired ones on the way, while invalidate and
 * removeAd purge expired, campaign-expired or served ads and report each removal through
 * trackRemoval. Builder loads ttl and registers the cache as an AdEngine listener; release
 * unregisters it and empties the map.
 */
package com.sylalix.mobile.ads.engine.repo.cache

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.FifoCache
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.analytics.CrashlyticsLogger
import java.util.concurrent.atomic.AtomicBoolean

class AdCache private constructor(
    override val placement: AdPlacement,
) : FifoCache<Cacheable<AdEntity>>, AdEngine.AdEngineChangesListener {

    /**
     * Entry lifetime in milliseconds, read by callers when they wrap ads in Cacheable and set only
     * by loadConfig.
     */
    var ttl: Long = 0L
        private set

    private val memCache = LinkedHashMapWrapper<String, Cacheable<AdEntity>>()
    /**
     * Lets invalidate return at once when it is re-entered while a sweep is already running.
     */
    private val invalidating = AtomicBoolean(false)

    /*---------------------------------------------------- Private Methods ----------------------------------------------------*/

    private fun filterReadyOnly() : List<Cacheable<AdEntity>> {
        return memCache.filterValues { it.element.state() == AdEntity.AdState.READY }
    }

    private fun getSortedValues(): MutableList<Cacheable<AdEntity>> {
        // Sorts ascending by hit so the least-served ad comes first; the sort is stable, so ties
        // keep insertion order, e.g. hits 2,0,0 for A,B,C give B,C,A.
        return filterReadyOnly().sortedWith { a, b -> a.hit - b.hit }.toMutableList()
    }

    private fun loadConfig() {
        // The config value is in seconds and defaults to 300 when absent, giving 300000 ms.
        this.ttl = (placement.config().cacheConfig?.cacheTtlInSeconds ?: 300) * 1000L
    }

    // Drops expired entries from the front and retries with the remaining ones
    private fun nextInternal(sortedValues: MutableList<Cacheable<AdEntity>>?): Cacheable<AdEntity>? {
        // Null only on the first call; recursive calls pass the shrinking list, so sorting happens
        // once.
        val sortedValues = sortedValues ?: getSortedValues()

        val next = sortedValues.firstOrNull()

        val isCampaignExpired = next?.element?.campaign?.isExpiredByAnyLimit() == true

        if (next != null && (next.isExpired() || isCampaignExpired)) {
            memCache.remove(next.element.instanceId)
            // The entry leaves both the map and the local list so the recursion cannot pick it
            // again.
            sortedValues.remove(next)
            next.removedReasonCampaignExpired = isCampaignExpired
            trackRemoval(next)
            return nextInternal(sortedValues)
        }

        // this becomes next
        next?.hit = next?.hit?.plus(1) ?: 0

        // Null only when no READY, unexpired entry is left; the returned entry's hit was just
        // raised, which pushes it behind less-used ads on later calls.
        return next
    }

    private fun trackIllegalInsert(ad: AdEntity) {
        AdTracker<AdEntity>().onError(
            ad, AdTracker.extrasWith(
                reason = AdTracker.ErrorReason.NON_READY_AD_INSERT
            )
        )
    }

    private fun trackRemoval(cacheable: Cacheable<AdEntity>) {
        val tracker = AdTracker<AdEntity>()

        // The state change and onExpired run only for campaign expiry, and a failure there is
        // logged without stopping the onRemove below.
        if (cacheable.removedReasonCampaignExpired) {
            try {
                cacheable.element.setState(AdEntity.AdState.EXPIRED)
                tracker.onExpired(cacheable.element)
            }
            catch (e: Exception) {
                e.printStackTrace()
                CrashlyticsLogger.recordException(e)
            }
        }

        tracker.onRemove(
            cacheable.element,
            AdTracker.extrasWith(
                ad = cacheable.element,
                campaignExpired = cacheable.removedReasonCampaignExpired,
                alreadyServed = cacheable.removedReasonAlreadyServed,
            ),
        )
    }

    /*---------------------------------------------------- Public Methods ----------------------------------------------------*/

    override fun add(element: Cacheable<AdEntity>) {

        // Non-READY ads are reported and dropped rather than stored.
        if (element.element.state() != AdEntity.AdState.READY) {
            trackIllegalInsert(element.element)
            return
        }

        // An ad with the same instanceId replaces the earlier entry.
        memCache.set(element.element.instanceId, element)
    }

    override fun allElements(): List<Cacheable<AdEntity>> = memCache.values()

    fun contains(id: String): Boolean
    {
        return memCache.contains(id)
    }

    /**
     * Counts READY entries that are not EmptyAdEntity, so it can be lower than allElements().size.
     */
    override fun effectiveSize(): Int = filterReadyOnly().filterNot { it.element is EmptyAdEntity }.size

    fun getAds(): List<AdEntity> {
        // Purges stale entries first, so the returned list holds no expired or served ads at the
        // moment of the call.
        invalidate()
        return filterReadyOnly().map { it.element }
    }

    override fun invalidate() {

        if (invalidating.get()) {
            return
        }

        invalidating.set(true)

        val removes = mutableListOf<Cacheable<AdEntity>>()

        // Removals wait for the loop below because the map must not change while foreach iterates
        // it.
        memCache.foreach { _, v ->
            val isExpired = v.isExpired()
            val isCampaignExpired = v.element.campaign?.isExpiredByAnyLimit() == true
            val isAlreadyServed = v.element.served() == true

            if (isExpired || isCampaignExpired || isAlreadyServed) {
                v.removedReasonEntryExpired = isExpired
                v.removedReasonCampaignExpired = isCampaignExpired
                v.removedReasonAlreadyServed = isAlreadyServed
                removes.add(v)
            }
        }

        removes.forEach {
            memCache.remove(it.element.instanceId)
            trackRemoval(it)
        }

        invalidating.set(false)
    }

    fun next(): Cacheable<AdEntity>? {
        return nextInternal(null)
    }

    fun nextAd(): AdEntity? = next()?.element

    override fun onAdPlacementChange(placement: AdPlacement) {
        // Reloads ttl only for a placement with the same name, ignoring case; existing entries
        // keep the ttl they were created with.
        if (placement.name.equals(this.placement.name, true)) {
            loadConfig()
        }
        super.onAdPlacementChange(placement)
    }

    override fun release() {
        AdEngine.removeListener(this)
        memCache.clear()
    }

    fun removeAd(ad: AdEntity) {
        if (contains(ad.instanceId)){
            // Campaign expiry reaches beyond this ad, so a full sweep removes every entry whose
            // campaign reports expiry.
            if (ad.campaign?.isExpiredByAnyLimit() == true) {
                // invalidate all ads
                invalidate()
            }
            else {
                memCache.get(ad.instanceId)?.let {
                    it.removedReasonAlreadyServed = true
                    memCache.remove(ad.instanceId)
                    trackRemoval(it)
                }
            }

        }
    }

    /**
     * Unlike removeAd, this drops the entry without any tracking.
     */
    override fun remove(element: Cacheable<AdEntity>) {
        memCache.remove(element.element.instanceId)
    }

    /*---------------------------------------------------- Builder ----------------------------------------------------*/

    class Builder {

        /**
         * Must be set through withPlacement before build, otherwise build throws.
         */
        private lateinit var placement: AdPlacement

        fun build(): AdCache {
            val cache = AdCache(this.placement)
            cache.loadConfig()

            // Paired with AdEngine.removeListener in release.
            AdEngine.addListener(cache)

            return cache
        }

        fun withPlacement(placement: AdPlacement): Builder {
            this.placement = placement
            return this
        }

    }
}
