/*
 * Tracks time spent on an ad's call-to-action page. It opens an observer for the ad when the app
 * goes to the background and closes and drops every tracked observer when the app returns to the
 * foreground. It also keeps at most one feedback-result listener registered. Each new observer
 * gets whatever handler is set at that moment.
 */
package com.sylalix.mobile.ads.view

import android.os.Handler
import com.sylalix.mobile.BaseAppCompatActivity
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder
import java.util.HashMap

object AdViewOps {

    var handler:Handler ?= null
    /**
     * Keyed by ad instanceId, so a second open for the same ad replaces the earlier entry.
     */
    private var ctaPageObservers = HashMap<String, AdCtaPageTimeSpentObserver>()
    private fun handleCtaPageClose() {
        if (ctaPageObservers.isNotEmpty()) {
            // iterate over a snapshot since entries are removed while looping
            ctaPageObservers.values.toList().forEach {
                it.handleCtaPageClose()
                ctaPageObservers.remove(it.ad.instanceId)
            }
        }
    }

    private fun handleCtaPageOpen(ad: AdEntity) {
        val newObserver =
            AdCtaPageTimeSpentObserver(ad,handler)
        ctaPageObservers[ad.instanceId] = newObserver
        newObserver.handleCtaPageOpen()
    }

    fun handleAppCameToForeground() {
        handleCtaPageClose()
    }

    fun handleAppWentToBackgroundWhenAdIs(ad: AdEntity) {
        handleCtaPageOpen(ad)
    }

    private var feedbackResultListener: AdFeedbackResultListener? = null
    fun handleFeedbackResult(context: BaseAppCompatActivity, ad: AdEntity, listener: AdBinder.AdFeedbackItemListener?) {
        // Releasing the previous listener first leaves only the newest call's listener registered.
        feedbackResultListener?.release()
        feedbackResultListener = AdFeedbackResultListener(context,ad,listener)
        feedbackResultListener?.register()
    }

    fun release() {
        if (ctaPageObservers.isNotEmpty()) {
            ctaPageObservers.values.forEach {
                it.release()
            }
            ctaPageObservers.clear()
        }
        feedbackResultListener?.release()
        feedbackResultListener = null
    }
}
