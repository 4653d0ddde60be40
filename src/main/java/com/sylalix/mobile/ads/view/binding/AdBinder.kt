/*
 * Binds one ad entity to a view and reports its lifecycle (create, impression, seen, clicks,
 * vanish) through AdTracker and AdEngine. bind checks the ad and then calls bindAd, which stores
 * the ad that every later helper and tracking call reads. Subclasses fill their own layouts with
 * the protected helpers for the feedback button, close button and timer views. The binder keeps
 * the view strongly until release, which drops the view, finishes the viewability session,
 * releases the tracker and clears the feedback and render-failure listeners. After release,
 * tracker calls do nothing.
 */
package com.sylalix.mobile.ads.view.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.api.Releasable
import com.iab.omid.library.versein3.ScriptInjector
import com.iab.omid.library.versein3.adsession.AdSession
import com.sylalix.mobile.BaseAppCompatActivity
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.fireEvents
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState.BLOCKED
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState.CONSIDERED
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState.CONSUMED
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState.READY
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState.VISITED
import com.sylalix.mobile.ads.engine.domain.entity.ViewabilityMeasurementContext
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.domain.track.AdTracker.Companion.extrasWith
import com.sylalix.mobile.ads.view.AdViewOps
import com.sylalix.mobile.ads.view.feedback.AdFeedbackDialog
import com.sylalix.mobile.ads.view.player.ImaAdAdapter
import com.sylalix.mobile.customviews.chromecustomtabs.AdWebviewFallback
import com.sylalix.mobile.customviews.chromecustomtabs.CustomTabActivityHelper
import com.sylalix.mobile.databinding.LayoutAdMandatoryShowTimerBinding
import com.sylalix.mobile.databinding.LayoutAdMandatoryShowTimerDayBinding
import com.sylalix.mobile.databinding.LayoutAdSwipeUpArrowBinding
import com.sylalix.mobile.databinding.LayoutAdSwipeUpArrowDayBinding
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Base binder for one ad type T; one instance serves a single view, and most methods work on
 * whichever ad was last bound.
 */
abstract class AdBinder<T : AdEntity>(
    view: View
) : Releasable {

    var adTimerListener: AdTimerListener? = null
    var adFeedbackItemListener: AdFeedbackItemListener? = null
    /**
     * Stays null until bindAd runs; methods that use ad!! must only be called after a successful
     * bind.
     */
    protected var ad: T? = null
    /**
     * Set by startViewabilitySession when the ad is first seen; release finishes it.
     */
    protected var session: AdSession? = null
    var adRenderFailureListener: ImaAdAdapter.AdRenderFailureListener? = null
    private var viewWeakReference: WeakReference<View>? = WeakReference(view)
    /**
     * Read from the weak reference at construction, so this field holds a strong reference to the
     * same view until release sets it to null.
     */
    protected var view: View? = viewWeakReference?.get()
    /**
     * Each binder owns its tracker; once release nulls it, every tracker?. call here does nothing.
     */
    protected var tracker: AdTracker<T>? = AdTracker()

    // The binders read these through getter calls.
    @JvmName("boundAd") protected fun getAd() = ad
    @JvmName("boundView") protected fun getView() = view
    @JvmName("adTracker") protected fun getTracker() = tracker
    @JvmName("renderFailureListener") fun getAdRenderFailureListener() = adRenderFailureListener
    @JvmName("renderFailureListener") fun setAdRenderFailureListener(listener: ImaAdAdapter.AdRenderFailureListener?) {
        adRenderFailureListener = listener
    }
    var isDarkTheme = false
    private val FEEDBACK_MENU_TAG = "ad-feedback"
    /**
     * When true, trackImpression, trackSeen and trackMediaReady return without recording anything.
     */
    var suppressUniqueObservations = false

    /**
     * Throws AdBindException when the ad is invalid or BLOCKED; first it tells the engine about an
     * expired campaign and reports AD_INVALID_AT_BIND to the tracker.
     */
    @Throws(AdBindException::class)
    fun bind(ad: T) {
        Timber.tag("AdBindDebug").d("bind ${this.javaClass.simpleName} to ${ad.toDeepString()}")
        if (canShow(ad)) {
            bindAd(ad)
        } else {
            // A null campaign gives null here, which does not equal true, so the ad is not
            // reported as expired.
            if (ad.campaign?.isExpiredByAnyLimit() == true) {
                AdEngine.notifyExpired(ad)
            }
            tracker?.onError(ad, extrasWith(AdTracker.ErrorReason.AD_INVALID_AT_BIND))
            throw AdBindException("can not display the ad")
        }
    }

    /**
     * Overrides should call super first so that ad is stored and onCreate is tracked before the
     * view reads the ad.
     */
    protected open fun bindAd(ad: T) {
        this.ad = ad
        trackCreate(ad)
    }

    private fun canShow(ad: T): Boolean = ad.isValid() && ad.state() !== BLOCKED

    private fun trackCreate(ad: T) {
        ad.apply {
            // Ads whose observations already fired early skip onCreate, so creation is not
            // reported twice.
            if (!firedPrematureObservations) tracker?.onCreate(this)
        }
    }

    /**
     * Hidden first; shown only when the bound ad has feedback with a non-empty feedbackUrl. With
     * no ad or no feedback the button stays gone.
     */
    protected fun bindFeedback(reportView: ImageButton) {
        reportView.visibility = View.GONE
        ad?.adFeedback?.also { feedback ->
            if (!feedback.feedbackUrl.isNullOrEmpty()) {
                setReportViewBackground(reportView)
                adjustReportViewAlignment(reportView)
                reportView.visibility = View.VISIBLE
                reportView.setOnClickListener { showFeedbackMenu() }
            } else {
                reportView.visibility = View.GONE
            }
        }
            ?: run {
                reportView.visibility = View.GONE
            }
    }

    protected fun bindFeedback(reportView: TextView) {
        reportView.visibility = View.GONE
        ad?.adFeedback?.also { feedback ->
            if (!feedback.feedbackUrl.isNullOrEmpty()) {
                // Replaces the view's text with the info label text only when both exist;
                // otherwise the existing text stays.
                feedback.infoLabel?.also { infoLabel ->
                    infoLabel.text?.also { reportText ->
                        reportView.text = reportText
                    }
                }
                setReportViewBackground(reportView)
                adjustReportViewAlignment(reportView)
                reportView.visibility = View.VISIBLE
                reportView.setOnClickListener { showFeedbackMenu() }
            } else {
                reportView.visibility = View.GONE
            }
        }
            ?: run {
                reportView.visibility = View.GONE
            }
    }

    /**
     * Both overloads only hide the timer root and the swipe-up arrow; neither reads the ad.
     */
    protected fun bindTimerAndSwipeUpViews(
        timerBinding: LayoutAdMandatoryShowTimerBinding, swipeUpBinding: LayoutAdSwipeUpArrowBinding
    ) {
        timerBinding.root.visibility = View.GONE
        swipeUpBinding.swipeUpArrow.visibility = View.GONE
    }

    protected fun bindTimerAndSwipeUpViews(
        timerBinding: LayoutAdMandatoryShowTimerDayBinding, swipeUpBinding: LayoutAdSwipeUpArrowDayBinding
    ) {
        timerBinding.root.visibility = View.GONE
        swipeUpBinding.swipeUpArrow.visibility = View.GONE
    }

    /**
     * Visible only if the ad can be closed. A click reports a close vanish and then passes "close"
     * to the feedback listener. With no ad the button is left untouched.
     */
    protected fun bindAdCloseBtn(adCloseBtn: ImageView) {
        ad?.apply {
            adCloseBtn.visibility = if (canClose()) View.VISIBLE else View.GONE
            adCloseBtn.setOnClickListener {
                vanishedByCloseClick()
                adFeedbackItemListener?.onAdFeedbackItemClick("close")
            }
        }
    }

    /**
     * Closable ads get the aston-band background and other ads get the banner background.
     */
    private fun setReportViewBackground(reportView: View) {
        ad?.also { ad ->
            reportView.setBackgroundResource(if (ad.canClose()) R.drawable.ad_aston_band_report_bg else R.drawable.ad_banner_report_bg)
        }
    }

    /**
     * Moves the report view to the parent's start edge for closable ads and to the end edge
     * otherwise. Parents other than RelativeLayout or ConstraintLayout are left unchanged.
     */
    private fun adjustReportViewAlignment(reportView: View) {
        ad?.also { ad ->
            when (reportView.parent) {
                is RelativeLayout -> {
                    val layoutParams = reportView.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.addRule(if (ad.canClose()) RelativeLayout.ALIGN_PARENT_START else RelativeLayout.ALIGN_PARENT_END)
                    // Removing the opposite rule leaves a single alignment, so the view never ends
                    // up stretched between both edges.
                    layoutParams.removeRule(if (ad.canClose()) RelativeLayout.ALIGN_PARENT_END else RelativeLayout.ALIGN_PARENT_START)
                    reportView.layoutParams = layoutParams
                }
                is ConstraintLayout -> {
                    val set = ConstraintSet()
                    set.clone(reportView.parent as ConstraintLayout)
                    // Constraints target the id ad_report rather than reportView itself, so in a
                    // ConstraintLayout the report view must carry that id.
                    set.connect(
                        R.id.ad_report,
                        if (ad.canClose()) ConstraintSet.START else ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        if (ad.canClose()) ConstraintSet.START else ConstraintSet.END
                    )
                    // Points the opposite side at UNSET, so only the side chosen above anchors the
                    // view.
                    set.connect(
                        R.id.ad_report,
                        if (ad.canClose()) ConstraintSet.END else ConstraintSet.START,
                        ConstraintSet.UNSET,
                        if (ad.canClose()) ConstraintSet.END else ConstraintSet.START
                    )
                    // The cloned set is written back to the same parent, which replaces that
                    // parent's constraints.
                    set.applyTo(reportView.parent as ConstraintLayout)
                }
            }
        }
    }

    /**
     * Opens the dialog only when the ad, its feedback, feedbackUrl, a feedback listener and a
     * fragment manager are all present; if any is missing, nothing happens.
     */
    private fun showFeedbackMenu() {
        ad?.also { ad ->
            ad.adFeedback?.also { feedback ->
                feedback.feedbackUrl?.also { feedbackUrl ->
                    adFeedbackItemListener?.also {
                        getFragmentManager (
                            view?.context
                        )?.also { fm ->
                            showFeedbackMenu(ad, feedbackUrl, fm, adFeedbackItemListener!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the unwrapped context is not an AppCompatActivity, which blocks the menu.
     */
    private fun getFragmentManager(context: Context?): FragmentManager? =
        (unwrapActivity(context) as? AppCompatActivity)?.supportFragmentManager

    private fun showFeedbackMenu(
        ad: T,
        feedbackUrl: String,
        fragmentManager: FragmentManager,
        listener: AdFeedbackItemListener
    ) {

        // The view's context, once theme wrappers are unwrapped as for getFragmentManager, must be
        // a BaseAppCompatActivity here.
        val activity = unwrapActivity(view?.context) as BaseAppCompatActivity
        // Result handling is registered on the activity before the dialog is shown.
        AdViewOps.handleFeedbackResult(activity, ad, adFeedbackItemListener)

        // The subclass hook runs before show; when the dialog is dismissed,
        // handleFeedbackDialogDismiss runs.
        interceptFeedbackDialogShow()
        AdFeedbackDialog
            .newInstance(feedbackUrl)
            .show(fragmentManager, FEEDBACK_MENU_TAG, listener,activity
                ,1000) {
                handleFeedbackDialogDismiss()
            }
    }

    /**
     * Strips theme wrappers recursively until it reaches an Activity or a context that is not a
     * ContextThemeWrapper.
     */
    private fun unwrapActivity(context: Context?): Context? =
        if (context is ContextThemeWrapper && context !is Activity) unwrapActivity(context.baseContext) else context

    /**
     * Only an INTERNAL browser type with a non-deep-link URL opens a custom tab, with
     * AdWebviewFallback as fallback. Every other case, including a null type, sends an ACTION_VIEW
     * intent.
     */
    open fun handleUrl(url: String, browserType: String?) {
        val isDeepLink = isDeepLink(url)
        if (browserType != null && browserType == BrowserType.INTERNAL && !isDeepLink) {
            val intentBuilder = CustomTabsIntent.Builder()
            val customTabsIntent = intentBuilder.build()
            CustomTabActivityHelper.openCustomTab(
                view?.context as Activity,
                customTabsIntent,
                Uri.parse(url),
                AdWebviewFallback()
            )
        } else {
            try {
                // Appends is_in_app_link_click=true and keeps any query parameters the URL already
                // has.
                val modifiedUri  = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("is_in_app_link_click", "true")
                    .build()

                val intent = Intent(Intent.ACTION_VIEW, modifiedUri)
                // Deep links start without FLAG_ACTIVITY_NEW_TASK; web links start in a new task.
                if (!isDeepLink) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                view?.context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun isDeepLink(url: String): Boolean {
        // With no engine properties or link resolver, every URL counts as a normal web link.
        return AdEngine.properties?.linkResolver?.isDeepLink(url) ?: false
    }

    protected open fun handleFeedbackDialogDismiss() {
    }

    protected open fun interceptFeedbackDialogShow() {
    }

    /**
     * For ads whose observations already fired early, no impression is sent; a VISITED ad moves to
     * CONSUMED instead. Other ads report onImpression.
     */
    open fun trackImpression() {
        if (suppressUniqueObservations()) {
            return
        }
        ad?.apply {
            if (firedPrematureObservations) {
                if (state() === VISITED) {
                    setState(CONSUMED)
                }
                return
            }
            tracker?.onImpression(this)
        }
    }

    private fun suppressUniqueObservations(): Boolean {
        return suppressUniqueObservations
    }

    fun trackSeen() {
        if (suppressUniqueObservations()) {
            return
        }
        // An ad whose state ordinal is at or past VISITED has already been counted. With no ad, 0
        // is compared instead.
        if (ad?.state()?.ordinal ?: 0 >= VISITED.ordinal) {
            return // already seen
        }

        ad?.apply {
            // The ad is marked visited before viewability measurement starts.
            AdEngine.notifyVisited(this)
            startViewabilitySession(this)
        }
    }

    fun trackUnseen() {
        // Only a CONSIDERED ad goes back to READY; every other state is left as it is.
        if (ad?.state() === CONSIDERED) {
            ad?.apply {
                setState(READY)
            }
        }
    }

    fun trackMediaReady() {
        if (suppressUniqueObservations()) {
            return
        }
        // Needs a bound ad.
        tracker?.onDownloadableMediaReady(ad!!)
    }

    /**
     * Lets AdViewOps react to the app leaving the foreground while this ad is displayed.
     */
    fun viewOut() {
        ad?.apply {
            AdViewOps.handleAppWentToBackgroundWhenAdIs(this)
        }
    }

    fun vanishedByBackClick() {
        tracker?.onVanish(ad!!, extrasWith(AdTracker.VanishReason.USER_NAVIGATED_BACK))
    }

    fun vanishedByNextClick() {
        tracker?.onVanish(ad!!, extrasWith(AdTracker.VanishReason.USER_NAVIGATED_NEXT))
    }

    fun defaultCtaClick() {
        // viewOut runs before the click is recorded, as it does for arbitraryLinkClick.
        viewOut()
        tracker?.onClick(ad!!)
    }

    fun arbitraryLinkClick(link: String? = null) {
        viewOut()
        tracker?.onArbitraryLinkClick(
            ad!!,
            Bundle().apply {
                // A null link is still put into the extras, under AD_ARBITRARY_CTA_URL.
                putString("AD_ARBITRARY_CTA_URL", link)
            }
        )
    }

    fun vanishedByCloseClick() {
        tracker?.onVanish(ad!!, extrasWith(AdTracker.VanishReason.USER_CLICKED_CLOSE))
    }

    fun vanishedByFeedbackClick() {
        tracker?.onVanish(ad!!, extrasWith(AdTracker.VanishReason.USER_CLICKED_FEEDBACK))
    }

    /**
     * Needs a live view whose context is an Activity.
     */
    protected fun inflater(): LayoutInflater =
        (view!!.context as Activity).layoutInflater

    /**
     * Runs only when viewability measurement is enabled. It tags the view with a content URL,
     * starts the session and fires its events at once. The session stays null if the tracker was
     * released.
     */
    private fun startViewabilitySession(adEntity: T) {
        if (AdEngine.isViewabilityMeasureEnabled()) {
            view!!.setTag(
                R.id.view_tag_content_url,
                "https://www.video-host.example/video.html?postId="
            )
            session = tracker?.startMeasuringViewability(view!!, adEntity)
            session?.apply { fireEvents(session!!) }
        }
    }

    /**
     * Returns the HTML unchanged when measurement is off. WEB_VIDEO content gets the client script
     * and then the service script; every other context, including null, gets only the service
     * script.
     */
    protected fun injectViewabilityMeasurementJavaScriptsInHtml(
        htmlData: String,
        viewabilityMeasurementContext: ViewabilityMeasurementContext?
    ): String {
        if (!AdEngine.isViewabilityMeasureEnabled()) {
            return htmlData
        }
        var finalHtmlData = htmlData
        if (viewabilityMeasurementContext === ViewabilityMeasurementContext.WEB_VIDEO) {
            finalHtmlData = ScriptInjector.injectScriptContentIntoHtml(
                AdEngine.viewabilityClientJavaScript(),
                finalHtmlData
            )
        }
        finalHtmlData = ScriptInjector.injectScriptContentIntoHtml(
            AdEngine.viewabilityServiceJavaScript(),
            finalHtmlData
        )
        return finalHtmlData
    }

    /**
     * Clears the view references first, then finishes the session and releases the tracker.
     * adTimerListener is not cleared here.
     */
    override fun release() {
        view = null
        viewWeakReference?.clear()
        viewWeakReference = null

        session?.finish()
        session = null

        tracker?.release()
        tracker = null
        adFeedbackItemListener = null
        adRenderFailureListener = null
    }

    /**
     * Receives item ids from the feedback dialog, and "close" from the close button.
     */
    interface AdFeedbackItemListener {
        fun onAdFeedbackItemClick(itemId: String)
    }

    interface AdTimerListener {
        fun onAdTimerStart()
        fun onAdTimerFinish()
    }

    /**
     * Thrown by bind when the ad cannot be shown.
     */
    class AdBindException(override val message: String) : Exception()
    /**
     * handleUrl compares against INTERNAL only.
     */
    object BrowserType {
        const val INTERNAL = "INTERNAL"
        const val EXTERNAL = "EXTERNAL"
    }
}
