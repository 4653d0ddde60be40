/*
 * Shows one page-exit ad from a loader result, keeping the activity, feedback listener and dismiss
 * callback only through weak references. show() chooses a path by ad type. Empty ads are bound to
 * a throwaway view holder that receives attach and visible callbacks. Interstitials get a view
 * holder plus a dismiss hook. Any other ad goes through the shared PageExitAdViewArguments object
 * to PageExitAdActivity, which is started for a result. If an interstitial fails to render, its
 * fallback replaces it and show() runs again.
 */
package com.sylalix.mobile.home.views.main.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.EmptyAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.FacebookInterstitialAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleInterstitialAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Interstitial
import com.sylalix.mobile.ads.view.AdFeedbackItemListener
import com.sylalix.mobile.ads.view.AdLoader
import com.sylalix.mobile.ads.view.PageExitAdLoader
import com.sylalix.mobile.ads.view.pgi.AdViewHolder
import com.sylalix.mobile.ads.view.pgi.PgiEmptyAdViewHolder
import com.sylalix.mobile.ads.view.pgx.PageExitAdActivity
import com.sylalix.mobile.ads.view.pgx.PgxAdViewFactory

import java.lang.ref.WeakReference

class PageExitAdDisplayDelegate(
    activity: Activity,
    adFeedbackItemListener: AdFeedbackItemListener,
    nextAdResult: AdLoader.NextAdResult,
    val source: String,
    val simulated: Boolean,
    val requestCode: Int,
    val dismissListener: (Unit) -> Unit
) : AdViewHolder.AdRenderFailureListener {
    /**
     * When these references have been cleared, show() returns without rendering anything.
     */
    private var weakActivity: WeakReference<Activity>?
    private var weakAdFeedbackItemListener: WeakReference<AdFeedbackItemListener>?
    var nextAdResult: AdLoader.NextAdResult
    private var weakListener: WeakReference<(Unit) -> Unit>?

    init {
        weakActivity = WeakReference(activity)
        weakAdFeedbackItemListener = WeakReference(adFeedbackItemListener)
        this.nextAdResult = nextAdResult
        weakListener = WeakReference(dismissListener)
    }

    private fun delegateFacebookInterstitialAdListener(ad: FacebookInterstitialAdEntity) {
        // Forwards the ad's dismissal to the caller's callback, and does nothing if that callback
        // has been collected.
        ad.dismissListener = {
            weakListener?.get()?.invoke(Unit)
        }
    }

    private fun delegateGoogleInterstitialAdListener(ad: GoogleInterstitialAdEntity) {
        ad.dismissListener = {
            weakListener?.get()?.invoke(Unit)
        }
    }

    private fun renderPgiNewAd(
        activity: Activity,
        source: String,
        simulated: Boolean,
        nextAdResult: AdLoader.NextAdResult,
        adFeedbackItemListener: AdFeedbackItemListener
    ) {
        val nextAdPosition = nextAdResult.position
        val ad = nextAdResult.ad
        // Stamps the position and marks it considered before rendering, so a fallback retry
        // repeats both for the same position.
        ad.consumedPosition = nextAdPosition
        nextAdResult.nextAdConsidered(nextAdPosition)
        if (ad is Interstitial) {
            val adVh = PgxAdViewFactory.newVh(activity, ad)
            adVh.adFeedbackItemListener = adFeedbackItemListener
            // Render failures come back to onAdRenderFailure, which starts the fallback path.
            adVh.adRenderFailureListener = this
            (adVh as AdViewHolder<AdEntity>).bind(ad, 1)
            if (ad is GoogleInterstitialAdEntity) {
                delegateGoogleInterstitialAdListener(ad)
            } else if (ad is FacebookInterstitialAdEntity) {
                delegateFacebookInterstitialAdListener(ad)
            }
        } else {
            val intent = Intent(activity, PageExitAdActivity::class.java)
            // The Intent carries no extras; the ad, source and flag go through the shared object
            // and must be set before the activity starts.
            PageExitAdViewArguments.ad = ad
            PageExitAdViewArguments.source = source
            PageExitAdViewArguments.simulated = simulated
            // requestCode lets the host match the result when the page-exit screen closes.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private fun renderPgiNewEmptyAd(
        context: Context,
        source: String,
        simulated: Boolean,
        nextAdResult: AdLoader.NextAdResult
    ) {
        val ad = nextAdResult.ad as EmptyAdEntity
        val nextAdPosition = nextAdResult.position
        ad.consumedPosition = nextAdPosition
        nextAdResult.nextAdConsidered(nextAdPosition)

        // A detached FrameLayout serves as the root because empty ads show nothing but still need
        // the holder's callbacks.
        val adViewHolder = PgiEmptyAdViewHolder(FrameLayout(context))
        adViewHolder.bind(
            ad,
            nextAdPosition
        )
        // Called in the order a shown view would receive them: attached, then visible.
        adViewHolder.onViewAttached(source, simulated)
        adViewHolder.onViewVisible()
    }

    //region Ad render failure
    override fun onAdRenderFailure(viewHolder: AdViewHolder<*>) {
        // The failing holder must still hold its ad, or this throws.
        val ad = viewHolder.ad()!!
        // If there is no fallback, nothing further happens and no ad is shown.
        ad.fallback()?.let {
            ad.useFallback = true
            // Only raises a fallback that is earlier than CONSIDERED, so a state that is already
            // later is never lowered.
            if (it.state().ordinal < AdEntity.AdState.CONSIDERED.ordinal) {
                it.setState(AdEntity.AdState.CONSIDERED)
            }
            // Keeps the original position and replaces only the ad, so show() renders the fallback
            // for the same slot.
            nextAdResult = nextAdResult.copy(ad = it)
            show()
        }
    }

    //endregion
    fun show() {
        val activity = weakActivity?.get() ?: return
        // A finishing activity cannot host a new view or screen.
        if (activity.isFinishing) {
            return
        }
        val adFeedbackItemListener = weakAdFeedbackItemListener?.get() ?: return
        val ad = nextAdResult.ad
        val position = nextAdResult.position
        // This counts once for every call that passes the checks above, including each fallback
        // retry.
        PageExitAdLoader.attempts("detailPage")
        if (ad is EmptyAdEntity) {
            renderPgiNewEmptyAd(activity, source, simulated, nextAdResult)
        } else {
            renderPgiNewAd(
                activity,
                source,
                simulated,
                nextAdResult,
                adFeedbackItemListener
            )
        }
    }
}
