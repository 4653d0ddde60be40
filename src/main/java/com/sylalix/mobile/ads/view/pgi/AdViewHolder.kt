/*
 * Shows one ad entity in a view holder and hands rendering and tracking to a binder that
 * AdBinderFactory builds on each bind. bind stores the ad, creates a binder that reports back to
 * this holder for timer, feedback and render-failure events, then has it render the ad. The holder
 * passes those binder events on to its own outer listeners. Detaching releases the binder and
 * zeroes boundAt, so a later attach rebinds the stored ad with the rebinding flag set. The holder
 * observes the host activity's lifecycle from construction until release or ON_DESTROY.
 */
package com.sylalix.mobile.ads.view.pgi

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.view.AdFeedbackItemListener
import com.sylalix.mobile.ads.view.AdView
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.ads.view.binding.AdBinderFactory
import com.sylalix.mobile.ads.view.player.ImaAdAdapter
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder
import java.lang.ref.WeakReference
import timber.log.Timber

open class AdViewHolder<T : AdEntity>(view: View?) : BaseViewHolder<T>(view!!), AdView, LifecycleObserver,
    AdBinder.AdTimerListener, AdBinder.AdFeedbackItemListener, ImaAdAdapter.AdRenderFailureListener {

    protected var ad: T? = null
    protected var binder: AdBinder<T>? = null
    var timerListener: TimerListener? = null
    var adFeedbackItemListener: AdFeedbackItemListener? = null
    var adRenderFailureListener: AdRenderFailureListener? = null
    var isDarkTheme: Boolean = false
    /**
     * True only from a rebind-triggering attach until bind finishes. If binder.bind throws
     * AdBindException, it stays true.
     */
    private var rebinding = false
    private var viewWeakReference: WeakReference<View>? = null
    protected var view: View? = null

    /**
     * The view must be non-null and its context must be an AppCompatActivity, or construction
     * throws at the cast.
     */
    init {
        viewWeakReference = WeakReference(view)
        this.view = viewWeakReference?.get()
        val context: Context = view!!.context
        (context as AppCompatActivity).lifecycle.addObserver(this)
    }

    protected open fun createBinder(ad: T) {
        binder = AdBinderFactory.newBinder(ad, view!!) as AdBinder<T>?
        if (timerListener != null) {
            binder?.adTimerListener = this
        }
        if (adFeedbackItemListener != null) {
            binder?.adFeedbackItemListener = this
        }
        if (adRenderFailureListener != null) {
            binder?.setAdRenderFailureListener(this)
        }
        // On a rebind after re-attach, the new binder is told to suppress unique observations, so
        // events already recorded for this ad are not reported again.
        binder?.suppressUniqueObservations = rebinding
        binder?.isDarkTheme = isDarkTheme
    }

    @Throws(AdBinder.AdBindException::class)
    open fun bind(ad: T, entityPosition: Int) {
        Timber.tag("AdDisplayDebug")
            .d("vh bind " + javaClass.simpleName + " to " + ad + " with state " + ad.state() + ", is rebinding? " + rebinding)
        val context: Context = view!!.context
        // The base bind overload runs first with an empty map. After that the ad is stored, so
        // createBinder and later rebinds can read it.
        bind(context as Activity, ad, entityPosition, emptyMap())
        this.ad = ad
        createBinder(ad)
        binder?.bind(ad)
        rebinding = false
    }

    protected open fun dispatchRebind() {
        // Requires that bind has already stored an ad; otherwise the !! throws.
        bind(ad!!, dataPosition)
    }

    override fun fireViewAttached() {
        Log.e("Ads______", "fired fireViewAttached vh = " + javaClass.simpleName)
    }

    override fun fireViewDetached(timeSpent: Long) {
        Log.e("Ads______", "fired fireViewDetached time = $timeSpent")
    }

    override fun ad(): AdEntity? {
        return ad
    }

    /**
     * Clearing all three outer listeners means a recycled holder forwards no events until they are
     * set again.
     */
    override fun release() {
        val context: Context? = view?.context
        if (context is AppCompatActivity) {
            context.lifecycle.removeObserver(this)
        }

        ad = null

        binder?.release()

        binder = null
        timerListener = null
        adFeedbackItemListener = null
        adRenderFailureListener = null
    }

    override fun onAdTimerStart() {
        timerListener?.onTimerStart(this)
    }

    override fun onAdTimerFinish() {
        timerListener?.onTimerFinish(this)
    }

    override fun onAdRenderFailure(ad: AdEntity) {
        adRenderFailureListener?.onAdRenderFailure(this)
    }

    // A full-screen ad: fully in view counts as seen; closing or leaving it counts as a vanish.
    fun onViewFullyVisible() {
        binder?.trackSeen()
    }

    fun dispatchCloseClick() {
        binder?.vanishedByCloseClick()
    }

    fun dispatchBackNavigation() {
        binder?.vanishedByBackClick()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        // Visibility before the first bind, or after release, records no impression.
        if (binder == null) return
        binder!!.trackImpression()
    }

    override fun onViewAttached(source: String, simulated: Boolean) {
        super.onViewAttached(source, simulated)
        // boundAt is reset on detach, so a re-attached holder has to bind again
        if (boundAt != 0L) return

        rebinding = true
        Timber.tag("AdDisplayDebug").d("vh bind(re) " + javaClass.simpleName + " to " + ad + " with state " + ad?.state())
        dispatchRebind()
    }

    override fun onViewDetachedFromWindow(source: String, simulated: Boolean) {
        // A second detach is a no-op. The binder is released here but still referenced until the
        // next createBinder replaces it.
        if (isDetached) return

        rebinding = false
        boundAt = 0

        binder?.release()
        super.onViewDetachedFromWindow(source, simulated)
    }

    open fun onViewMovedOut() {
        if (isDetached) return
    }

    override fun onViewRecycled() {
        release()
        super.onViewRecycled()
    }

    override fun onAdFeedbackItemClick(itemId: String) {
        Timber.tag("reportListener AdVH").d("report id %s", itemId)
        // Feedback that arrives after release has cleared the ad is dropped.
        if (ad == null) return

        adFeedbackItemListener?.onAdFeedbackItemClick(this, itemId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    open fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    open fun onStop() {

    }

    /**
     * Removes the observer in case release was never called, so the activity does not keep this
     * holder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        val context: Context? = view?.context
        if (context is AppCompatActivity) {
            context.lifecycle.removeObserver(this)
        }
    }

    /**
     * Each callback passes the holder itself, so one listener can serve many holders.
     */
    interface TimerListener {
        fun onTimerStart(viewHolder: AdViewHolder<*>)
        fun onTimerFinish(viewHolder: AdViewHolder<*>)
    }

    interface AdRenderFailureListener {
        fun onAdRenderFailure(viewHolder: AdViewHolder<*>)
    }
}
