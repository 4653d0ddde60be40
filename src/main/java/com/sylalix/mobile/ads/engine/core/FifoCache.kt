package com.sylalix.mobile.ads.engine.core

/**
 * A cache that keeps its elements in insertion order, so the oldest leaves first.
 */
interface FifoCache<T> : Releasable {
    fun add(element: T)

    fun allElements(): List<T>

    /**
     * The number of elements that can still be served.
     */
    fun effectiveSize(): Int

    /**
     * Drops the elements that can no longer be served.
     */
    fun invalidate()

    fun remove(element: T)
}
