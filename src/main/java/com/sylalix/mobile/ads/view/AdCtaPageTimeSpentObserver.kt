/*
 * Measures how long the user stays on an ad's call-to-action page and reports that duration
 * through AdTracker. handleCtaPageOpen records the open time and, when a handler and a configured
 * timeout are present, schedules handleCtaPageClose to run after that timeout. handleCtaPageClose
 * works out the elapsed time, cancels any pending auto-finish and reports a positive duration.
 * release cancels the job and drops it, so later opens schedule nothing.
 */
package com.sylalix.mobile.ads.view

import android.os.Bundle
import android.os.Handler

import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker

internal class AdCtaPageTimeSpentObserver(
    val ad: AdEntity,
    val handler: Handler? = null
) : Releasable {

    /**
     * A value of -1 means no page is open; handleCtaPageClose resets it, so a second close yields
     * 0 and tracks nothing.
     */
    private var viewOutAt: Long = -1
    private var ctaPageTimeSpentAutoFinishJob: Runnable? = Runnable {
        handleCtaPageClose()
    }

    private fun ctaPageSpent(timeSpent: Long) {
        if (timeSpent <= 0) {
            return
        }
        AdTracker<AdEntity>().onCtaPageTimeSpent(ad, Bundle().apply {
            putLong("AD_CTA_PAGE_TIME_SPENT", timeSpent)
        })
    }

    fun handleCtaPageClose() {
        // For example, opened at 10000 and closed at 13500 gives 3500 ms reported.
        val viewOutTime = if (viewOutAt > 0) System.currentTimeMillis() - viewOutAt else 0L
        viewOutAt = -1
        ctaPageTimeSpentAutoFinishJob?.let {
            handler?.removeCallbacks(it)
        }
        ctaPageSpent(viewOutTime)
    }

    fun handleCtaPageOpen() {
        viewOutAt = System.currentTimeMillis()
        // Without an engine config the open time is still recorded, but no auto-finish is
        // scheduled.
        val timeoutInMs = AdEngine.config?.adCtaPageTimeSpentTimeoutInMs ?: return
        ctaPageTimeSpentAutoFinishJob?.let {
            handler?.postDelayed(it, timeoutInMs)
        }
    }

    override fun release() {
        ctaPageTimeSpentAutoFinishJob?.let {
            handler?.removeCallbacks(it)
        }
        ctaPageTimeSpentAutoFinishJob = null
    }
}
