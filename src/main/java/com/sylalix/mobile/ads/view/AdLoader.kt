/*
 * Base class for per-placement ad loaders. On construction it subscribes to AdEngine and reloads
 * its placement config asynchronously whenever the engine reports a change for that placement.
 * load re-checks the config before the subclass's own loading. A context is built once the engine
 * config exists; requestNextAd then fetches one ad at a time, stores it in nextAd and replays
 * lastMissedRequest. Subclasses supply config loading, reset, tracking and missed-request
 * handling. Equality and hashing depend only on the runtime class and the placement name.
 */
package com.sylalix.mobile.ads.view

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.repo.gateway.EmptyDataException

abstract class AdLoader(
    override val placement: AdPlacement
) : AdEngine.AdEngineChangesListener, Releasable {

    data class NextAdResult(
        val position: Int,
        val ad: AdEntity,
        val isDiscardedPosition: Boolean,
        val refreshOnly: Boolean,
        val reverseScroll: Boolean,
        val nextAdConsidered: (Int) -> Unit
    )

    open class NextAdRequest(open val resultCallback: ((NextAdResult) -> Unit))

    open fun load(request: NextAdRequest) {
        fixConfig()
    }

    abstract fun reset()

    protected open fun isDefaultConfig() = placement.isDefaultConfig

    // Reloads the config while the placement still uses defaults or the engine listener was dropped
    private fun fixConfig() {
        // The early return needs both conditions, for example a non-default config with the
        // listener still registered. Otherwise the config is reloaded synchronously and the
        // listener is added again.
        if (!isDefaultConfig() && AdEngine.containsListener(this)) {
            return
        }
        loadConfigInternal("fix-config")
        AdEngine.addListener(this)
    }

    protected open fun canShowAds(): Boolean {
        // Every check must pass: engine enabled and not initializing, config and properties
        // present, placement listed, and the placement's own config enabled. A null placements
        // list counts as not listed.
        if (!AdEngine.isEnabled() || AdEngine.isInitializing()) {
            return false
        }
        AdEngine.config ?: return false
        val properties = AdEngine.properties ?: return false
        val isEnabledInPlacementsList = properties.placements?.contains(placement) == true
        return isEnabledInPlacementsList && placement.config().enabled
    }

    private fun loadConfig(callee: String) {
        compute {
            loadConfigInternal(callee)
        }
    }

    abstract fun loadConfigInternal(callee: String)

    init {
        AdEngine.addListener(this)
        loadConfig("init")
    }

    override fun onAdPlacementChange(placement: AdPlacement) {
        // Only changes to a placement with the same name trigger a reload.
        if (this.placement.name != placement.name) {
            return
        }
        loadConfig("placement-change")
    }

    override fun onAdEngineConfigChange(config: AdEngineConfig) {
        // Config updates that carry no entry for this placement's name are ignored.
        if (config.placementsConfig?.get(placement.name) == null) {
            return
        }
        loadConfig("config-change")
    }

    /**
     * Two loaders are equal when they share a runtime class and placement name, which matches
     * hashCode using only the name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdLoader
        if (placement.name != other.placement.name) return false
        return true
    }

    override fun hashCode(): Int {
        return placement.name.hashCode()
    }

    protected var nextAd: AdEntity? = null
    /**
     * The property nextAd already produces JVM accessors named getNextAd and setNextAd. These
     * functions therefore get the JVM name pendingNextAd to avoid a signature clash.
     */
    @JvmName("pendingNextAd") protected fun getNextAd() = nextAd
    @JvmName("pendingNextAd") protected fun setNextAd(ad: AdEntity?) { nextAd = ad }
    protected var lastMissedRequest: NextAdRequest? = null
    protected var context: AdContext? = null

    /**
     * This flag is true while an engine fetch is outstanding, and both callbacks clear it.
     */
    protected var nextAdCallTriggered = false

    abstract fun trackGetNextAd()

    abstract fun trackGetNextAdResult(ad: AdEntity?, success: Boolean)

    protected open fun getNextAd(context: AdContext) {
        trackGetNextAd()
        nextAdCallTriggered = true
        // On success the ad replaces nextAd before any missed request is replayed. On failure
        // nextAd is kept, and EmptyDataException is treated as a normal miss, so it is not
        // printed.
        AdEngine.getNextAd(context, {
            trackGetNextAdResult(it, true)
            nextAd = it
            nextAdCallTriggered = false
            handleLastMissedRequest()
        }, {
            trackGetNextAdResult(null, false)
            nextAdCallTriggered = false
            if (it !is EmptyDataException) {
                it.printStackTrace()
            }
        })
    }

    abstract fun handleLastMissedRequest()

    protected fun requestNextAd() {
        // Duplicate requests are dropped while one is in flight, and nothing happens until a
        // context exists.
        if (nextAdCallTriggered) {
            return
        }
        context?.let {
            getNextAd(it)
        }
    }

    protected fun initContextOnlyAfterAdEngineConfigAvailable() {
        // The context is built only once; later engine configs are not passed into an existing
        // context.
        if (context != null) {
            return
        }
        AdEngine.config?.let {
            context = AdContext(it, placement)
        }
    }

    protected fun handleNextAdIsExpired() {
        // The expired ad is reported and cleared, then a replacement is requested, subject to
        // requestNextAd's guards.
        nextAd?.let {
            AdEngine.notifyExpired(it)
        }
        nextAd = null
        requestNextAd()
    }

    override fun release() {
        // This does not clear nextAd or context.
        cancelAsync()
        AdEngine.removeListener(this)
    }
}
