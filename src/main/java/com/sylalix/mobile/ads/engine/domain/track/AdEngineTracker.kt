/*
 * Sends named ad engine tracking events to the repository as AdEngineTrackEvent objects, pairing a
 * fixed event name with the caller's Bundle of extras. Each public track method only picks the
 * name and delegates to sendEvent, which forwards the event to the repository obtained once when
 * the singleton is first initialised. After release the repository reference is cleared, and since
 * it is only assigned in init, every later track call is silently dropped for the rest of the
 * process.
 */
package com.sylalix.mobile.ads.engine.domain.track

import android.os.Bundle
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEngineTrackEvent
import com.sylalix.mobile.ads.engine.repo.AdEngineRepository
import com.sylalix.mobile.ads.engine.repo.AdEngineRepositoryFactory

object AdEngineTracker : Releasable{
    /**
     * Null after release, and every send goes through a safe call on it.
     */
    private var repo: AdEngineRepository? = null

    private fun populateState() {
        repo = AdEngineRepositoryFactory.adEngineRepository
    }

    init {
        populateState()
    }

    /**
     * Builds the event from the name and extras unchanged, and nothing is sent when repo is null.
     */
    private fun sendEvent(eventName:String, extras: Bundle) {
        repo?.sendEvent(AdEngineTrackEvent(eventName, extras))
    }

    override fun release() {
        repo = null
    }

    fun trackConfig(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_CONFIG, extras)
    }

    fun trackGetAds(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_COMMAND_GET_ADS, extras)
    }

    fun trackGetAdsResult(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_COMMAND_GET_ADS_RESULT, extras)
    }

    fun trackGetNextAd(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_COMMAND_GET_NEXT_AD, extras)
    }

    fun trackGetNextAdResult(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_COMMAND_GET_NEXT_AD_RESULT, extras)
    }

    fun trackFireAdRequest(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_FIRE_REQUEST, extras)
    }

    fun trackAdRequestResult(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_REQUEST_RESULT, extras)
    }

    fun trackAdLoad(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_LOAD, extras)
    }

    fun trackAdLoadIgnore(extras: Bundle) {
        sendEvent(EVENT_NAME_AD_LOAD_IGNORE, extras)
    }

    const val EVENT_NAME_AD_CONFIG = "AD_CONFIG"

    const val EVENT_NAME_AD_COMMAND_GET_ADS                 = "AD_COMMAND_GET_ADS"
    const val EVENT_NAME_AD_COMMAND_GET_ADS_RESULT          = "AD_COMMAND_GET_ADS_RESULT"
    const val EVENT_NAME_AD_COMMAND_GET_NEXT_AD             = "AD_COMMAND_GET_NEXT_AD"
    const val EVENT_NAME_AD_COMMAND_GET_NEXT_AD_RESULT      = "AD_COMMAND_GET_NEXT_AD_RESULT"

    const val EVENT_NAME_AD_FIRE_REQUEST = "AD_FIRE_REQUEST"
    const val EVENT_NAME_AD_REQUEST_RESULT = "AD_REQUEST_RESULT"
    const val EVENT_NAME_AD_LOAD = "AD_LOAD"
    const val EVENT_NAME_AD_LOAD_IGNORE = "AD_LOAD_IGNORE"
}
