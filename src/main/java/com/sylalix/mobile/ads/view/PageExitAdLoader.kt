/*
 * Decides at which page-exit access attempt an ad is inserted, using a start attempt and an
 * interval copied from the placement's access config. load runs loadInternal through compute;
 * loadNextAd fetches or refreshes the ad, records the attempt, and handleNextAdLoad checks whether
 * the expected attempt is due. A due request with no ad ready is parked as lastMissedRequest and
 * retried later only if it is still the current attempt. The result's callback reports the attempt
 * actually used, which becomes the base for the next interval. The companion keeps per-page exit
 * counters.
 */
package com.sylalix.mobile.ads.view

import android.os.Bundle

import androidx.core.os.bundleOf

import com.sylalix.mobile.ads.engine.core.compute
import com.sylalix.mobile.ads.engine.core.present
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement
import com.sylalix.mobile.ads.engine.domain.track.AdEngineTracker
import com.sylalix.mobile.ads.engine.domain.usecase.GetNextAdInput

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PageExitAdLoader(placement: AdPlacement) : AdLoader(placement) {

    /**
     * startAccessAttempt and interval stay 0 and 1 until loadConfigInternal copies them from the
     * config. A value of -1 in the three progress fields means no attempt recorded yet.
     */
    private var startAccessAttempt = 0
    private var interval = 1
    private var previousAdInsertedAccessAttempt = -1
    private var previousAccessAttempt = -1
    private var currentAccessAttempt = -1

    /**
     * Makes isDefaultConfig true whenever the cached interval differs from the config's interval,
     * whatever the base check says.
     */
    private fun areIntervalsMismatch(): Boolean {
        return interval != placement.config().accessConfig.interval
    }

    override fun isDefaultConfig(): Boolean {
        return areIntervalsMismatch() || super.isDefaultConfig()
    }

    private fun handleNextAdLoad(request: NextPgxAdRequest) {
        val accessAttempt = request.accessAttempt
        var targetOffset = request.targetAccessAttemptOffset
        // A forward offset is clamped while the attempt has not passed the start. For example,
        // start 3, attempt 2 and offset 5 give offset 1, so the expected attempt is 3; start 0
        // with attempt 0 gives offset 0.
        if (targetOffset > 0 && accessAttempt <= startAccessAttempt) {
            targetOffset = if (startAccessAttempt == 0 && accessAttempt == 0) 0 else 1
        }
        val adExpectedAccessAttempt = accessAttempt + targetOffset
        // A sum that wraps past Int.MAX_VALUE turns negative and fails the >= 0 check, so nothing
        // is inserted.
        if (adExpectedAccessAttempt < Int.MAX_VALUE && adExpectedAccessAttempt >= 0) {
            // With last inserted attempt 4 and interval 3, the next allowed attempt is 7: an
            // expected 6 is skipped, while 7 or more inserts. With nothing inserted yet, the start
            // attempt is used.
            val nextAccessAttempt =
                previousAdInsertedAccessAttempt.takeIf { it > -1 }
                    ?.let { it + interval }
                    ?: startAccessAttempt
            if (adExpectedAccessAttempt == startAccessAttempt || (adExpectedAccessAttempt > startAccessAttempt && adExpectedAccessAttempt >= nextAccessAttempt)) {
                insertNewAd(request, adExpectedAccessAttempt)
            }
        }
    }

    private fun insertNewAd(request: NextPgxAdRequest, adExpectedAccessAttempt: Int) {
        val ad = nextAd
        // Only the latest missed request is kept; a newer miss overwrites it.
        if (ad != null) notifyInsertNewAd(request, adExpectedAccessAttempt, ad)
        else lastMissedRequest = request
    }

    override fun handleLastMissedRequest() {
        lastMissedRequest?.let {
            lastMissedRequest = null
            val request = it as NextPgxAdRequest
            // The field is cleared first, so a retry that misses again can park itself anew. A
            // request older than currentAccessAttempt is dropped.
            if (currentAccessAttempt == request.accessAttempt) {
                handleNextAdLoad(request)
            }
        }
    }

    private fun loadInternal(request: NextPgxAdRequest) {
        if (canShowAds()) {
            trackLoad(request)
            initContextOnlyAfterAdEngineConfigAvailable()
            loadNextAd(request)
        } else {
            trackAdLoadIgnore(request)
        }
    }

    fun load(request: NextPgxAdRequest) {
        super.load(request)
        // super.load runs first, before loadInternal is handed to compute.
        compute { loadInternal(request) }
    }

    // Like the list loaders: fetch or refresh the next ad, note the attempt, then place the ad.
    private fun loadNextAd(request: NextPgxAdRequest) {
        if (nextAd == null) requestNextAd()
        else if (nextAd?.campaign?.isExpiredByAnyLimit() == true) handleNextAdIsExpired()
        // currentAccessAttempt must be set before handleNextAdLoad, because
        // handleLastMissedRequest matches a parked request against it.
        previousAccessAttempt = currentAccessAttempt
        currentAccessAttempt = request.accessAttempt
        handleNextAdLoad(request)
    }

    override fun loadConfigInternal(callee: String) {
        val accessConfig = placement.config().accessConfig
        startAccessAttempt = accessConfig.startAccessAttempt
        interval = accessConfig.interval
    }

    private fun notifyInsertNewAd(
        request: NextPgxAdRequest, adExpectedAccessAttempt: Int, ad: AdEntity
    ) {
        // The callback marks the ad CONSIDERED if its state is below that. It then records the
        // reported attempt, not adExpectedAccessAttempt, as the interval base, and drops nextAd so
        // a fresh one is requested.
        val result = NextAdResult(adExpectedAccessAttempt, ad, false, false, false) { attempt ->
            if (ad.state() < AdEntity.AdState.CONSIDERED)
                ad.setState(AdEntity.AdState.CONSIDERED)
            compute {
                updateProgress(attempt)
                nextAd = null
                requestNextAd()
            }
        }
        present {
            request.resultCallback.invoke(result)
        }
    }

    open class NextPgxAdRequest(
        open val targetAccessAttemptOffset: Int,
        open val accessAttempt: Int,
        resultCallback: (NextAdResult) -> Unit
    ) : NextAdRequest(resultCallback = resultCallback) {
        /**
         * Random per request; it identifies the request in the load and ignore tracking bundles.
         */
        val requestId: String = UUID.randomUUID().toString()
    }

    override fun release() {
        super.release()
    }

    /**
     * startAccessAttempt and interval are kept, so after a reset the next ad again falls on the
     * start attempt.
     */
    private fun resetInternal() {
        previousAdInsertedAccessAttempt = -1
        previousAccessAttempt = -1
        currentAccessAttempt = -1
    }

    internal fun updateProgress(adInsertedAccessAttempt: Int) {
        previousAdInsertedAccessAttempt = adInsertedAccessAttempt
    }

    override fun reset() {
        compute { resetInternal() }
    }

	override fun trackGetNextAdResult(ad: AdEntity?, success: Boolean) {
        AdEngineTracker.trackGetNextAdResult(Bundle().apply {
            if (ad != null) putAll(ad.identifiersAndTypes())
            else putString(EXTRA_AD_PLACEMENT, placement.name)
            putInt(EXTRA_AD_FREQUENCY_MIN_ATTEMPTS_TO_SHOW, startAccessAttempt)
            putInt(EXTRA_AD_FREQUENCY_DISTANCE, interval)
            putInt(EXTRA_AD_PREVIOUS_AD_INSERTED_ATTEMPT, previousAdInsertedAccessAttempt)
            putInt(EXTRA_AD_CURRENT_ACCESS_ATTEMPT, currentAccessAttempt)
            putInt(EXTRA_AD_PREVIOUS_ACCESS_ATTEMPT, previousAccessAttempt)
            putString(
                EXTRA_AD_GET_NEXT_AD_RESULT, if (success)
                    EXTRA_AD_GET_NEXT_AD_RESULT_SUCCESS
                else EXTRA_AD_GET_NEXT_AD_RESULT_FAILURE
            )
        })
	}

	override fun trackGetNextAd() {
		AdEngineTracker.trackGetNextAd(
            bundleOf(
                EXTRA_AD_PLACEMENT to placement.name,
                EXTRA_AD_FREQUENCY_MIN_ATTEMPTS_TO_SHOW to startAccessAttempt,
                EXTRA_AD_FREQUENCY_DISTANCE to interval,
                EXTRA_AD_PREVIOUS_AD_INSERTED_ATTEMPT to previousAdInsertedAccessAttempt,
                EXTRA_AD_CURRENT_ACCESS_ATTEMPT to currentAccessAttempt,
                EXTRA_AD_PREVIOUS_ACCESS_ATTEMPT to previousAccessAttempt
            )
        )
	}

	fun trackLoad(request: NextAdRequest) {
        // The request must be a NextPgxAdRequest: the cast throws ClassCastException otherwise and
        // smart-casts it for the rest of the method.
        request as NextPgxAdRequest
		AdEngineTracker.trackAdLoad(
            bundleOf(
                EXTRA_AD_REQUEST_ID to request.requestId,
                EXTRA_AD_PLACEMENT to placement.name,
                "AD_PLACEMENT_ACCESS_ATTEMPT" to request.accessAttempt
            )
        )
	}

	fun trackAdLoadIgnore(request: NextAdRequest) {
        request as NextPgxAdRequest
		AdEngineTracker.trackAdLoadIgnore(
            bundleOf(
                EXTRA_AD_REQUEST_ID to request.requestId,
                EXTRA_AD_PLACEMENT to placement.name,
                "AD_PLACEMENT_ACCESS_ATTEMPT" to request.accessAttempt
            )
        )
	}

    companion object {
        /**
         * The counters are shared by every loader in the process and keyed by page string.
         */
        private var map = ConcurrentHashMap<String, Int>()

        fun markExit(page: String): Int {
            // merge needs API 24; putIfAbsent and replace retry until no other call came between.
            while (true) {
                // putIfAbsent returns the stored count, or null after inserting 0, so counter
                // holds the current count either way. replace succeeds only if the value is still
                // that count. For example, the first call for a page stores 0, replaces it with 1
                // and returns 0.
                val counter = map.putIfAbsent(page, 0) ?: 0
                if (map.replace(page, counter, counter + 1)) return counter
            }
        }

        fun attempts(page: String): Int {
            // Reads the count without incrementing it, creating a 0 entry for a page not seen
            // before.
            return map.putIfAbsent(page, 0) ?: 0
        }

        const val EXTRA_AD_REQUEST_ID = "AD_REQUEST_ID"
        const val EXTRA_AD_PLACEMENT = "AD_PLACEMENT"
        const val EXTRA_AD_FREQUENCY_MIN_ATTEMPTS_TO_SHOW = "AD_FREQUENCY_MIN_ATTEMPTS_TO_SHOW"
        const val EXTRA_AD_FREQUENCY_DISTANCE = "AD_FREQUENCY_DISTANCE"
        const val EXTRA_AD_PREVIOUS_AD_INSERTED_ATTEMPT = "AD_PREVIOUS_AD_INSERTED_ATTEMPT"
        const val EXTRA_AD_CURRENT_ACCESS_ATTEMPT = "AD_CURRENT_ACCESS_ATTEMPT"
        const val EXTRA_AD_PREVIOUS_ACCESS_ATTEMPT = "AD_PREVIOUS_ACCESS_ATTEMPT"
        const val EXTRA_AD_GET_NEXT_AD_RESULT = "AD_GET_NEXT_AD_RESULT"
        const val EXTRA_AD_GET_NEXT_AD_RESULT_SUCCESS = "SUCCESS"
        const val EXTRA_AD_GET_NEXT_AD_RESULT_FAILURE = "FAILURE"
    }
}
