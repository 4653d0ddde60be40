/*
 * Keeps one AdCache per AdContext and creates it through AdCache.Builder on the first request, so
 * later calls with an equal context share that instance.
 */
package com.sylalix.mobile.ads.engine.repo.cache

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.Factory

object AdCacheFactory: Factory {

    val map = HashMap<AdContext, AdCache>()

    fun getCache(context: AdContext): AdCache? {
        return if (!map.containsKey(context)) {
            val cache = AdCache.Builder().withPlacement(context.placement).build()
            map[context] = cache
            cache
        }
        else {
            map[context]
        }
    }

    override fun release() {
        map.clear()
    }
}
