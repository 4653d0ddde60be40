/*
 * Binds one ad entity to an existing Android view and relays the binder's feedback clicks to an
 * outer listener. bind() asks AdBinderFactory for a binder that matches the ad and the view,
 * copies the wrapper's settings into it and starts binding. The settings
 * suppressUniqueObservations, isDarkTheme and adFeedbackItemListener are read only during bind(),
 * so set them first. visible() forwards impression tracking to the binder. release() clears the
 * ad, binder, listener and rebind flag so the wrapper can be bound again.
 */
package com.sylalix.mobile.ads.view.embed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.view.AdFeedbackItemListener
import com.sylalix.mobile.ads.view.AdView
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.ads.view.binding.AdBinderFactory
import java.lang.ref.WeakReference
import timber.log.Timber

open class AdViewWrapper<T : AdEntity>(view: View) :
    AdView, AdBinder.AdFeedbackItemListener {
    protected var view: View? = null
    private var viewWeakReference: WeakReference<View>? = null
    protected var ad: T? = null
    var binder: AdBinder<T>? = null
    private var viewIn = false
    /**
     * Copied into the binder on each bind(), where the debug log reports it as the rebinding
     * state; release() resets it to false.
     */
    var suppressUniqueObservations = false
    /**
     * Must be set before bind(). Only a non-null listener at that moment makes the wrapper
     * register itself with the binder.
     */
    var adFeedbackItemListener: AdFeedbackItemListener?= null
    var isDarkTheme = false

    init {
        this.viewWeakReference = WeakReference(view)
        this.view = viewWeakReference?.get()
    }

    override fun ad(): AdEntity? {
        return ad
    }

    /**
     * Needs the view to still be non-null, because view!! throws otherwise. Each call replaces the
     * previous binder without releasing it.
     */
    @Throws(AdBinder.AdBindException::class)
    open fun bind(ad: T) {
        this.ad = ad
        binder = AdBinderFactory.newBinder(ad, view!!) as AdBinder<T>?
        if (this.adFeedbackItemListener != null) {
            // The wrapper registers itself rather than the outer listener, so each click passes
            // through onAdFeedbackItemClick, which adds the wrapper as the source.
            binder?.adFeedbackItemListener = this
        }
        binder?.suppressUniqueObservations = suppressUniqueObservations
        binder?.isDarkTheme = isDarkTheme
        Timber.tag("AdDisplayDebug").d(
            "wrapper bind " + this.javaClass.simpleName + " to " + ad + " with state " +
                    ad.state() + ", is rebinding? " + suppressUniqueObservations
        )

        binder?.bind(ad)
    }

    private fun displayBinderInformation() {
        val textView = TextView(view?.context)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.setLayoutParams(layoutParams)
        textView.setBackgroundColor(Color.parseColor("#CCffff00"))
        textView.setTextSize(14f)
        textView.setPadding(30, 40, 30, 40)
        textView.setTextColor(Color.RED)
        textView.setText(ad?.flavour().toString())
        (view as ViewGroup).addView(textView)
    }

    override fun onAdFeedbackItemClick(itemId: String) {
        Timber.tag("reportListener wrapper").d("report id %s", itemId)
        // Clicks that arrive after release(), when ad is null, are dropped.
        if(ad != null){
            adFeedbackItemListener?.onAdFeedbackItemClick(this, itemId)
        }
    }


    override fun release() {
        ad = null
        // The binder is released before its reference is dropped, so its own cleanup still runs.
        binder?.release()
        binder = null
        adFeedbackItemListener = null
        suppressUniqueObservations = false
    }


    /**
     * Does nothing before bind() or after release(), because binder is null then.
     */
    fun visible() {
        binder?.trackImpression()
    }

    fun invisible() {}
}
