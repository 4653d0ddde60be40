/*
 * Runs a process-wide ad engine that is configured once through init and then serves ads, records
 * ad state changes and reports progress to listeners. The init method checks the given Properties,
 * clears any earlier session with release, builds the use cases and fetches the engine config.
 * When the config arrives, the engine tracks its version, tells listeners, updates viewability
 * settings and placements, loads campaign eligibilities and then preloads ads for every placement.
 * Listeners sit in AdEngineUpdatesNotifier, which release never clears, so registrations survive a
 * re-init. Until init has built the use cases, every ad call is a silent no-op.
 */
package com.sylalix.mobile.ads.engine

import android.app.Application
import android.os.Bundle

import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdFeedbackTransaction
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.CampaignEligibility
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker
import com.sylalix.mobile.ads.engine.domain.usecase.GetAdEngineConfigUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.GetAdsUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.GetAllPlacementsAdsUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.GetCampaignEligibilitiesUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.GetNextAdUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.NotifyAdExpiredUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.NotifyAdVisitedUsecase
import com.sylalix.mobile.ads.engine.domain.usecase.SendFeedbackUsecase
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory
import com.sylalix.mobile.ads.engine.repo.gateway.EmptyDataException

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object AdEngine: Releasable {

    const val EXTRA_AD_CONFIG_VERSION = "AD_CONFIG_VERSION"
    /**
     * Stays null unless viewability measurement was enabled in the Properties passed to init.
     */
    var adViewabilityMeasurer: AdViewabilityMeasurer? = null
        private set
    var config: AdEngineConfig? = null
        private set
    var properties: Properties? = null

    // The engine's Kotlin callers read these three through getter calls.
    @JvmName("adViewabilityMeasurerOrNull") fun getAdViewabilityMeasurer() = adViewabilityMeasurer
    @JvmName("configOrNull") fun getConfig() = config
    @JvmName("propertiesOrNull") fun getProperties() = properties

    private var isInitializing: AtomicBoolean = AtomicBoolean(false)
    private var notifier : AdEngineUpdatesNotifier? = AdEngineUpdatesNotifier()
    private var getNextAdUsecase : GetNextAdUsecase? = null
    private var sendFeedbackUsecase : SendFeedbackUsecase? = null
    private var getAllPlacementsAdsUsecase: GetAllPlacementsAdsUsecase? = null
    private var notifyAdVisitedUsecase : NotifyAdVisitedUsecase? = null
    private var notifyAdExpiredUsecase : NotifyAdExpiredUsecase? = null
    private var getConfigUsecase: GetAdEngineConfigUsecase? = null
    private var getCampaignEligibilitiesUsecase: GetCampaignEligibilitiesUsecase? = null

    internal var getAdsUsecase: GetAdsUsecase? = null

    /**
     * Starts as an empty list, but release sets it to null, so callers must handle both empty and
     * null.
     */
    var campaignEligibilities: List<CampaignEligibility>? = emptyList()
        private set

    interface LinkResolver {
        fun isDeepLink(url:String): Boolean
    }

    fun viewabilityServiceJavaScript():String? {
        return adViewabilityMeasurer?.serviceJsScript?.jsScript
    }

    fun viewabilityClientJavaScript():String? {
        return adViewabilityMeasurer?.clientJsScript?.jsScript
    }

    /**
     * Notifies a change for each configured placement whose name is a key in
     * config.placementsConfig; the placement object itself is passed through unchanged.
     */
    internal fun enrichPlacements(config: AdEngineConfig) {
        properties?.placements?.forEach { placement ->
            config.placementsConfig?.get(placement.name)?.run {
                notifier?.notifyPlacementChange(placement)
            }
        }
    }

    /**
     * The flag follows whether the config has a viewabilityMeasureConfig, but scripts are fetched
     * only if initInternal already created a measurer from the flag's earlier value.
     */
    internal fun enrichProperties(config: AdEngineConfig) {
        properties?.enableViewabilityMeasurement = config.viewabilityMeasureConfig != null
        loadViewabilityMeasureScripts(config)
    }

    @Throws(IllegalAccessException::class)
    private fun initInternal() {
        // bind all the use cases
        getConfigUsecase = GetAdEngineConfigUsecase()
        getAdsUsecase = GetAdsUsecase()
        getAllPlacementsAdsUsecase = GetAllPlacementsAdsUsecase()
        getNextAdUsecase = GetNextAdUsecase()
        notifyAdVisitedUsecase = NotifyAdVisitedUsecase()
        notifyAdExpiredUsecase = NotifyAdExpiredUsecase()
        getCampaignEligibilitiesUsecase = GetCampaignEligibilitiesUsecase()
        sendFeedbackUsecase = SendFeedbackUsecase()
        // Only the flag from the caller's Properties counts here, because the config has not been
        // fetched yet.
        if(properties?.enableViewabilityMeasurement == true) {
            adViewabilityMeasurer = AdViewabilityMeasurer().apply {
                init(properties!!)
            }
        }
    }

    /**
     * Builds one AdContext per placement and loads them all together; the caller's completion runs
     * on both success and failure, always before the listeners are notified.
     */
    internal fun loadAds(config: AdEngineConfig, completion: ((Unit)->Unit)?) {
        val contexts = arrayListOf<AdContext>()
        properties?.placements?.forEach { placement ->
            contexts.add(AdContext(config, placement))
        }
        getAllPlacementsAdsUsecase?.execute(getAdsUsecase, contexts, completion =  {
            completion?.invoke(Unit)
            notifier?.notifyAdsReady()
        }, error = {
            completion?.invoke(Unit)
            notifier?.notifyEngineFailure(AdEngineInitException(it.message))
        })
    }

    internal fun loadCampaignEligibilities(config: AdEngineConfig) {
        // Does nothing when the config has no campaign eligibility section, so
        // campaignEligibilities keeps its previous value.
        config.campaignEligibilityConfig?.let { campaignCfg->
            getCampaignEligibilitiesUsecase?.execute(campaignCfg,
                completion = {
                    this.campaignEligibilities = it
                },
                error = {
                    notifier?.notifyCampaignsFailure(it)
                }
            )
        }
    }

    private fun loadViewabilityMeasureScripts(config: AdEngineConfig) {
        adViewabilityMeasurer?.fetchScripts(config)
    }

    /**
     * Sends the config version to the tracker, and does nothing before a config has been received.
     */
    internal fun trackConfig() {
        config?.let {
            val bundle = Bundle()
            bundle.putString(EXTRA_AD_CONFIG_VERSION, it.version)
            AdEngineTracker.trackConfig(bundle)
        }
    }

    fun addListener(listener: AdEngineChangesListener) {
        // Listeners added while the engine is disabled or not yet initialized are dropped
        // silently, so callers should register after init.
        if(isEnabled()) {
            notifier?.addListener(listener)
        }
    }

    fun containsListener(listener: AdEngineChangesListener): Boolean {
        return notifier?.contains(listener) ?: false
    }

    @Throws(IllegalAccessException::class)
    fun init(properties: Properties?) {
        init(properties, null, null)
    }

    @Throws(IllegalAccessException::class)
    fun init(
        properties: Properties?,
        completion: ((Unit)->Unit)? = null,
        error: ((AdEngineInitException)->Unit)? = null) {

        // A second init during a pending config fetch is rejected, so one session's callbacks
        // cannot overlap another's.
        if(isInitializing.get()) {
            throw IllegalAccessException("Init is already in progress")
        }

        if(properties == null) {
            throw IllegalAccessException("Properties shouldn't be null")
        }

        // Properties default isEnabled to false, so an instance built without setting it always
        // fails here.
        if(!properties.isEnabled) {
            throw IllegalAccessException("Can not initiate engine in disabled state")
        }

        isInitializing.set(true)
        // Clearing the old use cases and state before storing the new properties is needed because
        // release also nulls properties.
        release()
        this.properties = properties
        initInternal()
        // On success the config is stored before tracking and the enrich steps, because those read
        // config and properties. For example, with two placements the caller's completion runs
        // only after both have gone through the ads load.
        getConfigUsecase?.execute(
            completion = {config ->
                isInitializing.set(false)
                this.config = config
                trackConfig()
                notifier?.notifyInitComplete(config)
                enrichProperties(this.config!!)
                enrichPlacements(this.config!!)
                loadCampaignEligibilities(this.config!!)
                loadAds(config, completion)
            },
            error = {
                isInitializing.set(false)
                val cause = AdEngineInitException("Failed to initialize")
                notifier?.notifyEngineFailure(cause)
                error?.invoke(cause)
            }
        ) ?: run {
            isInitializing.set(false)
            completion?.invoke(Unit)
        }
    }

    /**
     * Becomes true again after release, since release clears properties.
     */
    fun isInitNeeded(): Boolean {
        return properties == null
    }

    fun isEnabled() = properties?.isEnabled ?: false

    fun isInitializing(): Boolean {
        return isInitializing.get()
    }

    /**
     * If the next-ad use case reports an error, that error is discarded and the first ad from a
     * full fetch is returned instead; an empty list produces EmptyDataException, and errors from
     * the fallback go to exception.
     */
    fun getNextAd(context: AdContext, success: (entity: AdEntity)->Unit, exception: (Throwable)->Unit) {
        getNextAdUsecase?.execute(context, success, {err->
            getAdsUsecase?.execute(context, completion = {ads ->
                if(ads.isNotEmpty()) {
                    success(ads[0])
                } else {
                    exception(EmptyDataException())
                }
            }, exception)
        })
    }

    fun getAds(context: AdContext, completion: (ads: List<AdEntity>)->Unit) {
        getAdsUsecase?.execute(context, completion)
    }

    /**
     * Only CONSIDERED may move to VISITED; any other state, including VISITED itself, throws, so a
     * second visit notification is never sent.
     */
    fun notifyVisited(ad: AdEntity) {
        when(ad.state()) {
            AdEntity.AdState.CONSIDERED -> {
                ad.setState(AdEntity.AdState.VISITED)
                notifyAdVisitedUsecase?.execute(ad.original())
            }
            else -> throw IllegalAccessException("invalid state transition from ${ad.state()} to ${AdEntity.AdState.VISITED}")
        }
    }

    fun notifyExpired(ad: AdEntity) {
        // only states ordered before EXPIRED can move to EXPIRED
        if(ad.state().ordinal < AdEntity.AdState.EXPIRED.ordinal) {
            ad.setState(AdEntity.AdState.EXPIRED)
            notifyAdExpiredUsecase?.execute(ad.original())
        }
    }

    fun isViewabilityMeasureEnabled(): Boolean {
        // False when no measurer exists, which is the case whenever measurement was disabled at
        // init or after release.
        return adViewabilityMeasurer?.canTrack == true
    }

    fun onUpgrade(oldVersion: Int, newVersion: Int) {
        AdEngineRepositoryFactory.getAdEngineRepository().onUpgrade(oldVersion, newVersion)
    }

    fun removeListener(listener: AdEngineChangesListener) {
        notifier?.removeListener(listener)
    }

    fun sendFeedback(feedback: AdFeedbackTransaction) {
        sendFeedbackUsecase?.execute(feedback)
    }

    /**
     * Each use case is released and then set to null, so later calls through the safe-call fields
     * do nothing; the notifier and its listeners are kept.
     */
    override fun release() {
        getConfigUsecase?.release()
        getConfigUsecase = null
        getAdsUsecase?.release()
        getAdsUsecase = null
        getAllPlacementsAdsUsecase?.release()
        getAllPlacementsAdsUsecase = null
        getNextAdUsecase?.release()
        getNextAdUsecase = null
        notifyAdVisitedUsecase?.release()
        notifyAdVisitedUsecase = null
        notifyAdExpiredUsecase?.release()
        notifyAdExpiredUsecase = null
        adViewabilityMeasurer?.release()
        adViewabilityMeasurer = null
        getCampaignEligibilitiesUsecase?.release()
        getCampaignEligibilitiesUsecase = null
        sendFeedbackUsecase?.release()
        sendFeedbackUsecase = null
        properties = null
        config = null
        campaignEligibilities = null
    }

    /**
     * Every callback has a default body, so implementers override only the ones they need;
     * placement is the key used to replace older listeners.
     */
    interface AdEngineChangesListener {
        fun onAdEngineConfigChange(config: AdEngineConfig) {
        }
        fun onAdEngineInitializing() {
        }
        fun onAdEngineLoadedAds() {
        }
        fun onAdEngineInitFailure(cause: AdEngineInitException) {
        }
        fun onAdEngineInitComplete() {
        }
        fun onAdPlacementChange(placement: AdPlacement) {
        }
        /**
         * The default handling only prints the stack trace.
         */
        fun onAdCampaignsError(exception: Throwable) {
            exception.printStackTrace()
            "onAdCampaignsError ${exception.message}"
        }
        val placement: AdPlacement
    }

    internal class AdEngineUpdatesNotifier: Releasable {
        /**
         * A concurrent queue lets listeners be added or removed while a notification loop is
         * iterating over it.
         */
        private val listeners = ConcurrentLinkedQueue<AdEngineChangesListener>()
        fun notifyAdsReady() {
            listeners.forEach {
                it.onAdEngineLoadedAds()
            }
        }

        fun notifyEngineFailure(cause: AdEngineInitException) {
            listeners.forEach {
                it.onAdEngineInitFailure(cause)
            }
        }

        /**
         * Each listener gets init complete and then the config change, in that order, before the
         * next listener is called.
         */
        fun notifyInitComplete(config: AdEngineConfig) {
            listeners.forEach {
                it.onAdEngineInitComplete()
                it.onAdEngineConfigChange(config)
            }
        }

        fun notifyCampaignsFailure(exception: Throwable) {
            listeners.forEach {
                it.onAdCampaignsError(exception)
            }
        }

        fun notifyPlacementChange(placement: AdPlacement) {
            listeners.forEach {
                it.onAdPlacementChange(placement)
            }
        }

        /**
         * Brings a late listener up to date: it receives onAdEngineInitializing during a fetch, or
         * the completion and config callbacks once a config exists, and nothing otherwise.
         */
        private fun notifyPastProgress(listener: AdEngineChangesListener) {
            if(isInitializing()) {
                listener.onAdEngineInitializing()
            } else {
                config?.let {
                    listener.onAdEngineInitComplete()
                    listener.onAdEngineConfigChange(it)
                }
            }

        }

        fun removeListener(listener: AdEngineChangesListener) {
            listeners.remove(listener)
        }

        fun addListener(listener: AdEngineChangesListener) {
            // keep only one listener per placement
            if(listeners.contains(listener)==false) {
                // A different listener for the same placement is removed first, so each placement
                // has at most one listener. For example, adding B for placement P while A holds P
                // removes A and then adds B.
                listeners.firstOrNull { it.placement == listener.placement }?.run {
                    listeners.remove(this)
                }
                listeners.add(listener)
                // The replay happens only for new listeners; adding the same instance again
                // triggers no callbacks.
                notifyPastProgress(listener)
            }
        }

        fun contains(listener: AdEngineChangesListener): Boolean {
            return listeners.contains(listener)
        }

        override fun release() {
            listeners.clear()
        }
    }

    class AdEngineInitException(message:String?): Exception(message)

    /**
     * Timeouts are in milliseconds.
     */
    data class NetworkProperties(
        val connectionTimeOutInMs: Long,
        val readWriteTimeOutInMs: Long,
        val maxRetries: Int,
        val backPressure: Long)

    /**
     * The Application, the config URL and the placements are required; placements decide which
     * AdContexts loadAds builds and which config entries enrichPlacements matches by name.
     */
    data class Properties(
        val context: Application,
        val isEnabled: Boolean = false,
        var enableViewabilityMeasurement: Boolean = false,
        val useMocks: Boolean = false,
        val engineConfigUrl: String,
        val placements:List<AdPlacement>,
        val linkResolver: LinkResolver? = null,
        val networkProperties: NetworkProperties? = null
    )
}
