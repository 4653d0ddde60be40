/*
 * Cache settings: a lifetime in seconds, a prefetch flag and three counts, of which only
 * cacheCountGood sets the minimum cacheable count.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class CacheConfig(
    var cacheTtlInSeconds: Int = 0,
    var prefetch: Boolean = false,
    var cacheCountGood: Int = 0,
    var cacheCountAverage: Int = 0,
    var cacheCountSlow: Int = 0
) : Entity() {
  fun minCacheableElementCount(): Int {
    return cacheCountGood
  }
}
