/*
 * Runs a timed ad cycle for one band position: it waits a start delay, shows an ad for a display
 * time, clears it, waits an interval, and repeats until the computed number of ads has been shown.
 * Progress is kept in an atomic State plus three "left over" timers, one for each phase.
 * pauseInternal subtracts the time spent in the current phase so a later load resumes where it
 * stopped. Work runs through compute, with a delay where one is given, and UI callbacks run
 * through present. The flow is load → loadInternal → loadNextAd → handleState → the span* chain.
 */
package com.sylalix.mobile.ads.view

import android.os.Bundle
import com.google.android.exoplayer2.util.Clock
import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.core.cancelComputations
import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.present
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacementTimeConfig
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker
import java.util.concurrent.atomic.AtomicReference

/**
 * length is the available span in ms; dirty() and possibleNoOfAds(length) check the timings
 * against it.
 */
class AstonBandSequenceAdLoader(placement: AdPlacement, var position: Int, val length: Long) :
    AdLoader(placement) {

    /**
     * Starts in AWAITING_FOR_START_TIME; every transition goes through setState so
     * stateStartTimeInMs stays in step.
     */
    private val state = AtomicReference(State.AWAITING_FOR_START_TIME)
    /**
     * The three leftovers hold the remaining time of each phase; a value of 0 or less means
     * initLeftOverTimings takes the full configured duration.
     */
    private var startTimeLeftOverInMs = 0L
    private var displayTimeLeftOverInMs = 0L
    private var intervalLeftOverInMs = 0L
    /**
     * Effective copies of the time config, compared against the placement config by changed().
     */
    private var startTimeInMs = 0L
    private var displayTimeInMs = 0L
    private var intervalInMs = 0L
    private var noOfAds = 0
    private var currentAd: AdEntity? = null

    private var clock: Clock = Clock.DEFAULT
    /**
     * Set by each setState call; pauseInternal measures elapsed time from it.
     */
    private var stateStartTimeInMs = 0L

    /**
     * Incremented once per completed interval in spanIdleTime, and compared against noOfAds.
     */
    private var noOfShownAds = 0

    /**
     * Kept so that reload can repeat load; reset sets it to null, after which reload does nothing.
     */
    private var request: AstonBandListAdLoader.NextAstonPositionAdRequest? = null

    /**
     * True when any timing, or the ad count derived from length, differs from the stored copies.
     */
    private fun changed(timeConfig: AdPlacementTimeConfig) = startTimeInMs != timeConfig.startTimeInMs ||
            displayTimeInMs != timeConfig.displayTimeInMs ||
            intervalInMs != timeConfig.intervalInMs ||
            noOfAds != timeConfig.possibleNoOfAds(length)

    /**
     * Example: with length 10000, start 8000 and display 3000, the sum 11000 exceeds length, so
     * the config is unusable.
     */
    private fun dirty(): Boolean = (noOfAds == 0 || intervalInMs == 0L || displayTimeInMs == 0L ||
            startTimeInMs > length || startTimeInMs + displayTimeInMs > length)

    /**
     * Only three resting states start a chain; any other state (spanned, displaying, DIRTY, end)
     * does nothing. STOP_DISPLAYING_ADS is switched to START_DISPLAYING_ADS first so that the
     * check in spanClearDisplay passes. Re-setting IDLE refreshes stateStartTimeInMs so that the
     * next pause measures from this resume.
     */
    private fun handleState(clearCallback: (Unit) -> Unit,
                            callback: (NextAdResult) -> Unit) {
        trace("handleState", position)
        if (state.get() == State.AWAITING_FOR_START_TIME) {
            spanAwaitingForStartTime(clearCallback, callback)
        } else if (state.get() == State.STOP_DISPLAYING_ADS) {
            setState(State.START_DISPLAYING_ADS)
            spanClearDisplay(clearCallback, callback)
        } else if (state.get() == State.IDLE) {
            setState(State.IDLE)
            spanIdleTime(clearCallback, callback)
        }
    }

    /**
     * Must run before initTimingAndNoOfAds, because the stored values are still the old ones used
     * in the delta. Example: leftover 3000 with the old start 5000 and a new start 8000 gives
     * 6000; a new start of 1000 gives -1000, so it falls back to 1000.
     */
    private fun initLeftOverTimings(timeConfig: AdPlacementTimeConfig) {
        if (startTimeLeftOverInMs <= 0) {
            startTimeLeftOverInMs = timeConfig.startTimeInMs
        } else {
            startTimeLeftOverInMs += (timeConfig.startTimeInMs - startTimeInMs)
            if (startTimeLeftOverInMs <= 0) {
                startTimeLeftOverInMs = timeConfig.startTimeInMs
            }
        }
        if (displayTimeLeftOverInMs <= 0) {
            displayTimeLeftOverInMs = timeConfig.displayTimeInMs
        } else {
            displayTimeLeftOverInMs += (timeConfig.displayTimeInMs - displayTimeInMs)
            if (displayTimeLeftOverInMs <= 0) {
                displayTimeLeftOverInMs = timeConfig.displayTimeInMs
            }
        }
        if (intervalLeftOverInMs <= 0) {
            intervalLeftOverInMs = timeConfig.intervalInMs
        } else {
            intervalLeftOverInMs += (timeConfig.intervalInMs - intervalInMs)
            if (intervalLeftOverInMs <= 0) {
                intervalLeftOverInMs = timeConfig.intervalInMs
            }
        }
    }

    private fun initTimingAndNoOfAds(timeConfig: AdPlacementTimeConfig) {
        startTimeInMs = timeConfig.startTimeInMs
        displayTimeInMs = timeConfig.displayTimeInMs
        intervalInMs = timeConfig.intervalInMs
        noOfAds = timeConfig.possibleNoOfAds(length)
    }

    /**
     * False when there is no request or no observer.
     */
    private fun isContainerReady() : Boolean {
        return request?.containerReadinessObserver?.canShowAstonAd() == true
    }

    /**
     * When ads cannot be shown, it returns without invoking either callback.
     */
    private fun loadInternal(clearCallback: (Unit) -> Unit,
                             callback: (NextAdResult) -> Unit) {
        if (!canShowAds()) {
            trace("can not show ads", position)
            return
        }
        initContextOnlyAfterAdEngineConfigAvailable()
        loadNextAd(clearCallback, callback)
    }

    /**
     * Either fetches an ad or handles an expired one, both inherited, and then drives the state
     * machine in every case.
     */
    private fun loadNextAd(clearCallback: (Unit) -> Unit,
                           callback: (NextAdResult) -> Unit) {
        if (nextAd == null) {
            requestNextAd()
        } else if (nextAd?.campaign?.isExpiredByAnyLimit() == true) {
            handleNextAdIsExpired()
        }
        handleState(clearCallback, callback)
    }

    /**
     * Prefers currentAd, so a resume during display re-sends the same ad; if both ads are null, no
     * callback is made. The block passed into NextAdResult raises the ad to CONSIDERED but never
     * lowers it. It then either queues a fresh nextAd or, once the shown count reaches noOfAds,
     * ends the sequence.
     */
    private fun notifyNewOrCurrentAd(adExpectedPosition: Int,
                                     callback: ((NextAdResult) -> Unit)) {
        var newAd = currentAd ?: nextAd
        newAd?.let { ad ->
            trace("notifyNewAd", adExpectedPosition)
            val result = NextAdResult(adExpectedPosition, ad, isDiscardedPosition = false, refreshOnly = false, reverseScroll = false) {
                if (ad.state() < AdEntity.AdState.CONSIDERED) {
                    ad.setState(AdEntity.AdState.CONSIDERED)
                }
                compute {
                    currentAd = ad
                    if (noOfShownAds < noOfAds) {
                        nextAd = null
                        requestNextAd()
                    } else {
                        setState(State.END_SHOWING_ADS) // stop trying to fetch and display from now on
                    }
                }
            }
            present {
                trace("notifyNewAd - invoke callback", adExpectedPosition)
                callback.invoke(result)
            }
        }
    }

    /**
     * Example: display leftover 5000, 2000 ms since START_DISPLAYING_ADS → 3000 left, and the
     * state becomes STOP_DISPLAYING_ADS, so handleState later waits only 3000. IDLE keeps its
     * state but moves stateStartTimeInMs to now so a second pause does not subtract the same time
     * again. Pending scheduled jobs are then cancelled.
     */
    private fun pauseInternal(callee: String) {
        val now = clock.elapsedRealtime()
        val passedTime = now - stateStartTimeInMs

        if (state.get() == State.SPANNED_AWAITING_FOR_START_TIME_JOB) {
            startTimeLeftOverInMs -= passedTime
            if (startTimeLeftOverInMs < 0) {
                startTimeLeftOverInMs = 0L
            }
            setState(State.AWAITING_FOR_START_TIME)
        } else if (state.get() == State.START_DISPLAYING_ADS) {
            displayTimeLeftOverInMs -= passedTime
            if (displayTimeLeftOverInMs < 0) {
                displayTimeLeftOverInMs = 0L
            }
            setState(State.STOP_DISPLAYING_ADS)
        } else if (state.get() == State.IDLE) {
            intervalLeftOverInMs -= passedTime
            if (intervalLeftOverInMs < 0) {
                intervalLeftOverInMs = 0L
            }
            stateStartTimeInMs = now
        }
        trace("pauseState ($callee) - ", position)
        cancelComputations()
    }

    private fun reload() {
        trace("reload", position)
        request?.let { r ->
            load(r)
        } ?: run {
            trace("reload - ignored", position)
        }
    }

    /**
     * The timestamp is written before the state, so any reader who sees the new state also sees
     * its start time.
     */
    internal fun setState(newState: State) {
        stateStartTimeInMs = clock.elapsedRealtime()
        state.set(newState)
    }

    /**
     * The state changes before scheduling; when the delay ends, the block proceeds only if no
     * pause moved the state back to AWAITING_FOR_START_TIME.
     */
    private fun spanAwaitingForStartTime(clearCallback: (Unit) -> Unit, callback: ((NextAdResult) -> Unit)) {
        setState(State.SPANNED_AWAITING_FOR_START_TIME_JOB)
        trace("spanAwaitingForStartTime", position)
        compute(delayInMs = startTimeLeftOverInMs) {
            startTimeLeftOverInMs = 0L
            if (state.get() == State.SPANNED_AWAITING_FOR_START_TIME_JOB) {
                setState(State.START_DISPLAYING_ADS)
                startDisplaying(clearCallback, callback)
            } else {
                trace("spanAwaitingForStartTime-ignored", position)
            }
        }
    }

    /**
     * After the display leftover elapses, it drops currentAd, clears the view through present, and
     * enters the interval. END_SHOWING_ADS is accepted so that the last ad is still cleared after
     * notifyNewOrCurrentAd ends the sequence.
     */
    private fun spanClearDisplay(clearCallback: (Unit) -> Unit, callback: (NextAdResult) -> Unit) {
        trace("spanClearDisplay", position)
        compute(delayInMs = displayTimeLeftOverInMs) {
            displayTimeLeftOverInMs = 0L
            currentAd = null
            if (state.get() == State.START_DISPLAYING_ADS || state.get() == State.END_SHOWING_ADS) {
                present { clearCallback.invoke(Unit) }
                setState(State.IDLE)
                spanIdleTime(clearCallback, callback)
            }
        }
    }

    /**
     * Each finished interval counts one shown ad. Example with noOfAds 3: the counts 1 and 2 start
     * another display with full display and interval times, and 3 moves to END_SHOWING_ADS.
     */
    private fun spanIdleTime(clearCallback: (Unit) -> Unit, callback: (NextAdResult) -> Unit) {
        trace("spanIdleTime", position)
        compute(delayInMs = intervalLeftOverInMs) {
            if (state.get() != State.IDLE) {
                trace("spanIdleTime-ignored", position)
                return@compute
            }
            noOfShownAds++
            if (noOfShownAds < noOfAds) {
                setState(State.START_DISPLAYING_ADS)
                displayTimeLeftOverInMs = displayTimeInMs
                intervalLeftOverInMs = intervalInMs
                trace("dispatch - startDisplaying", position)
                startDisplaying(clearCallback, callback)
            } else {
                intervalLeftOverInMs = 0L
                setState(State.END_SHOWING_ADS)
                trace("reached end", position)
            }
        }
    }

    /**
     * Returns if the state changed between scheduling and now.
     */
    private fun startDisplaying(clearCallback: (Unit) -> Unit, callback: ((NextAdResult) -> Unit)) {
        trace("startDisplaying", position)
        if (state.get() != State.START_DISPLAYING_ADS) {
            return
        }
        // show the current or next ad, then wait for the display time to expire
        notifyNewOrCurrentAd(position, callback)
        spanClearDisplay(clearCallback, callback)
    }

    /**
     * DIRTY config or a container that is not ready blocks ads before the superclass checks run.
     */
    override fun canShowAds(): Boolean {
        return state.get() != State.DIRTY &&
                isContainerReady() &&
                super.canShowAds()
    }

    override fun handleLastMissedRequest() {}

    /**
     * The request is stored before the scheduled work, so reload, ready and resume can repeat it
     * later.
     */
    fun load(request: AstonBandListAdLoader.NextAstonPositionAdRequest) {
        super.load(request)
        this.request = request
        compute {
            loadInternal(request.clearCallback, request.resultCallback)
        }
    }

    /**
     * Nothing happens unless the config changed or is still unusable. Leaving DIRTY restarts at
     * AWAITING_FOR_START_TIME; any other state is kept, so a running cycle continues with the
     * adjusted leftovers.
     */
    override fun loadConfigInternal(callee: String) {
        val timeConfig = placement.config().timeConfig
        if (changed(timeConfig) || dirty()) {
            initLeftOverTimings(timeConfig)
            initTimingAndNoOfAds(timeConfig)
            if (dirty()) {
                setState(State.DIRTY)
                trace(timeConfig, "$callee-dirty")
            } else {
                if (state.get() == State.DIRTY) {
                    setState(State.AWAITING_FOR_START_TIME)
                }
                trace(timeConfig, callee)
            }
        }
    }

    /**
     * A second pause while already stopped is ignored, so the elapsed time is not subtracted
     * twice.
     */
    fun pause(callee: String) {
        if (state.get() == State.STOP_DISPLAYING_ADS) {
            trace("pause - ignored", position)
            return
        }
        compute {
            pauseInternal(callee)
        }
    }

    fun reachedEnd(): Boolean {
        return state.get() == State.END_SHOWING_ADS
    }

    /**
     * Reloads only from resting states; in the other states a chain is already scheduled or has
     * finished.
     */
    fun ready() {
        trace("ready", position)
        if (state.get() == State.AWAITING_FOR_START_TIME || state.get() == State.STOP_DISPLAYING_ADS || state.get() == State.IDLE) {
            reload()
        } else {
            trace("ready - ignored", position)
        }
    }

    /**
     * Pending async work is cancelled before the superclass releases its resources.
     */
    override fun release() {
        trace("release", position)
        cancelAsync()
        super.release()
    }

    /**
     * Runs through compute; it restores the full durations from the effective copies, zeroes the
     * count and drops the request.
     */
    override fun reset() {
        compute {
            setState(State.AWAITING_FOR_START_TIME)
            stateStartTimeInMs = 0L
            startTimeLeftOverInMs = startTimeInMs
            displayTimeLeftOverInMs = displayTimeInMs
            intervalLeftOverInMs = intervalInMs
            noOfShownAds = 0
            request = null
            trace("reset", position)
        }
    }

    /**
     * Unlike ready, it reloads whatever the current state is.
     */
    fun resume() {
        trace("resumeState", position)
        reload()
    }

    /**
     * Puts both the raw placement config and the effective values in the bundle, so the two can be
     * compared; container identifiers are added only when a request is known.
     */
    override fun trackGetNextAd() {
        val config =
            Bundle()
        config.putString("AD_PLACEMENT", placement.name)
        config.putInt(EXTRA_AD_NO_OF_SHOWN_ADS, noOfShownAds)
        config.putLong(EXTRA_AD_START_TIME_IN_MS, startTimeInMs)
        config.putLong(EXTRA_AD_ORIGINAL_INTERVAL_IN_MS, placement.config().timeConfig.intervalInMs)
        config.putInt(EXTRA_AD_ORIGINAL_NO_OF_ADS_PER_CONTAINER, placement.config().timeConfig.maxNoOfAds)
        config.putLong(EXTRA_AD_EFFECTIVE_INTERVAL_IN_MS, intervalInMs)
        config.putInt(EXTRA_AD_EFFECTIVE_NO_OF_ADS_PER_CONTAINER, noOfAds)
        config.putLong(EXTRA_AD_DISPLAY_TIME_IN_MS, displayTimeInMs)
        request?.let { r ->
            config.putAll(r.containerEntity.identifiersAndTypes())
        }
        AdEngineTracker.trackGetNextAd(config)
    }

    /**
     * When the ad is known, its identifiers replace the placement name and container identifiers.
     */
    override fun trackGetNextAdResult(ad: AdEntity?, success: Boolean) {
        val config =
            Bundle()
        ad?.let {
            config.putAll(ad.identifiersAndTypes())
        } ?: run {
            config.putString("AD_PLACEMENT", placement.name)
            request?.let { r ->
                config.putAll(r.containerEntity.identifiersAndTypes())
            }
        }
        config.putInt(EXTRA_AD_NO_OF_SHOWN_ADS, noOfShownAds)
        config.putLong(EXTRA_AD_START_TIME_IN_MS, startTimeInMs)
        config.putLong(EXTRA_AD_ORIGINAL_INTERVAL_IN_MS, placement.config().timeConfig.intervalInMs)
        config.putInt(EXTRA_AD_ORIGINAL_NO_OF_ADS_PER_CONTAINER, placement.config().timeConfig.maxNoOfAds)
        config.putLong(EXTRA_AD_EFFECTIVE_INTERVAL_IN_MS, intervalInMs)
        config.putInt(EXTRA_AD_EFFECTIVE_NO_OF_ADS_PER_CONTAINER, noOfAds)
        config.putLong(EXTRA_AD_DISPLAY_TIME_IN_MS, displayTimeInMs)
        config.putString(
            "AD_GET_NEXT_AD_RESULT",
            if (success) "SUCCESS" else "FAILURE"
        )
        AdEngineTracker.trackGetNextAdResult(config)
    }

    private fun trace(callee: String, pos: Int) {}

    private fun trace(timeConfig: AdPlacementTimeConfig, callee: String) {}

    /**
     * DIRTY makes canShowAds false until loadConfigInternal finds a usable config.
     */
    enum class State {
        DIRTY,
        AWAITING_FOR_START_TIME,
        SPANNED_AWAITING_FOR_START_TIME_JOB,
        START_DISPLAYING_ADS,
        IDLE,
        STOP_DISPLAYING_ADS,
        END_SHOWING_ADS,
    }

    /**
     * Read through the current request in isContainerReady.
     */
    interface ContainerReadinessObserver {
        fun canShowAstonAd(): Boolean
    }

    /**
     * Bundle keys used by both tracking methods.
     */
    companion object {
        const val EXTRA_AD_NO_OF_SHOWN_ADS = "AD_NO_OF_SHOWN_ADS"
        const val EXTRA_AD_START_TIME_IN_MS = "AD_FREQUENCY_START_TIME_MS"
        const val EXTRA_AD_ORIGINAL_INTERVAL_IN_MS = "AD_FREQUENCY_ORIGINAL_INTERVAL_MS"
        const val EXTRA_AD_ORIGINAL_NO_OF_ADS_PER_CONTAINER = "AD_FREQUENCY_ORIGINAL_NO_OF_ADS"
        const val EXTRA_AD_EFFECTIVE_INTERVAL_IN_MS = "AD_FREQUENCY_EFFECTIVE_INTERVAL_MS"
        const val EXTRA_AD_EFFECTIVE_NO_OF_ADS_PER_CONTAINER = "AD_FREQUENCY_EFFECTIVE_NO_OF_ADS"
        const val EXTRA_AD_DISPLAY_TIME_IN_MS = "AD_FREQUENCY_AD_DISPLAY_TIME_MS"
    }
}
