package com.sylalix.mobile

/**
 * Declares two no-argument callbacks that every implementer must provide.
 */
interface GlobalDependencyReadinessListener {
    fun onGlobalDependenciesReady()
    fun onGlobalDependenciesReadyReplayLifeCycle()
}
