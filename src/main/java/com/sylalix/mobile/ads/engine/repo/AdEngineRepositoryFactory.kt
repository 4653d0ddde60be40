/*
 * Lazily holds one shared AdEngineRepository; the property getter and getAdEngineRepository both
 * create and store one on first use. release releases that repository and clears it, so the next
 * access builds a fresh instance.
 */
package com.sylalix.mobile.ads.engine.repo

import com.sylalix.mobile.ads.engine.core.Releasable

object AdEngineRepositoryFactory: Releasable {
    var adEngineRepository: AdEngineRepository? = null
        get() = field ?: AdEngineRepository().also { field = it }
        private set
    @JvmName("repository") fun getAdEngineRepository(): AdEngineRepository = adEngineRepository ?: AdEngineRepository().also {
        adEngineRepository = it
    }

    override fun release() {
        adEngineRepository?.release()
        adEngineRepository = null
    }
}
