package com.sylalix.mobile.ads.engine.core

/**
 * Anything that holds resources (collaborators, listeners, pending work) and can drop them.
 */
interface Releasable {
    fun release()
}
