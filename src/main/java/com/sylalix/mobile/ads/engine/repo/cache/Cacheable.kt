/*
 * Wraps a cached element with its creation time, a ttl in milliseconds, a hit counter and flags
 * that record why it was removed.
 */
package com.sylalix.mobile.ads.engine.repo.cache

open class Cacheable<T>(val element: T, val createdAt: Long = System.currentTimeMillis(), val ttl: Long) {

    var hit: Int = 0
    var removedReasonEntryExpired: Boolean = false
    var removedReasonCampaignExpired: Boolean = false
    var removedReasonAlreadyServed: Boolean = false

    /**
     * Expired once now passes createdAt + ttl, e.g. created at 1000 with ttl 300000 it expires
     * after 301000.
     */
    fun isExpired() = lifeTime() < System.currentTimeMillis()

    fun lifeTime(): Long {
        return createdAt + ttl
    }
}
