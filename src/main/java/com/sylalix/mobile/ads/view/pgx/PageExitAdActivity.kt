/*
 * Shows one ad full screen on page exit. The ad, source and simulated flag are read from the
 * static PageExitAdViewArguments, and the activity finishes at once if no ad is set.
 * PgxAdViewFactory builds the holder, which is wired to this activity as its feedback,
 * render-failure and timer listener and then driven through the attach and visibility events. Back
 * stays blocked while a timer may run, and is unlocked when the timer finishes or a feedback item
 * is clicked. A render failure swaps in the ad's fallback, if it has one.
 */
package com.sylalix.mobile.ads.view.pgx

import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import com.sylalix.mobile.BaseAppCompatActivity
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.ads.view.AdFeedbackItemListener
import com.sylalix.mobile.ads.view.AdView
import com.sylalix.mobile.ads.view.pgi.AdViewHolder
import com.sylalix.mobile.home.views.main.adapters.PageExitAdViewArguments
import com.sylalix.mobile.preferences.CountrySharedPreference

class PageExitAdActivity : BaseAppCompatActivity(),
	AdViewHolder.AdRenderFailureListener,
	AdViewHolder.TimerListener,
	AdFeedbackItemListener {

	private lateinit var rootView: RelativeLayout
	private lateinit var vh: AdViewHolder<*>
	private lateinit var ad: AdEntity
	private lateinit var source: String
	private var dismissCallback: ((Unit) -> Unit)? = null

	private var simulated: Boolean = false
	/**
	 * Set only by a feedback click, which has already dispatched a close click, so onBackPressed
	 * skips dispatchBackNavigation.
	 */
	private var userDismissed: Boolean = false

	private var allowBackPress: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (null == PageExitAdViewArguments.ad) {
			finish()
			return
		}

		ad = PageExitAdViewArguments.ad!!
		source = PageExitAdViewArguments.source ?: ""
		simulated = PageExitAdViewArguments.simulated

		rootView = RelativeLayout(this)
		rootView.layoutParams = ViewGroup.LayoutParams(-1, -1)

		requestWindowFeature(Window.FEATURE_NO_TITLE)
		window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						 WindowManager.LayoutParams.FLAG_FULLSCREEN)
		if (CountrySharedPreference.getInstance().nightMode == 0) {
			setTheme(R.style.AppMainTheme)
		} else {
			setTheme(R.style.AppMainThemeNight)
		}

		showVh(ad)

		setContentView(rootView)

		// Example: if the ad can show a timer and AdsUtil allows the page-exit timer, this is
		// false and back is ignored until onTimerFinish. If either check fails, back works at
		// once.
		allowBackPress = !(ad.canShowTimer() && AdsUtil.canShowPageExitAdTimer())
	}

	@Suppress("UNCHECKED_CAST")
	private fun showVh(ad: AdEntity) {
		vh = PgxAdViewFactory.newVh(this, ad)
		vh.adFeedbackItemListener = this
		vh.adRenderFailureListener = this
		vh.timerListener = this
		(vh as AdViewHolder<AdEntity>).bind(ad, 1)
		vh.onViewAttached(source, simulated)
		// Empties the root first, so a fallback's view replaces the failed ad instead of stacking
		// on top of it.
		rootView.removeAllViews()
		rootView.addView(vh.itemView)
		vh.onViewVisible()
		vh.onViewFullyVisible()
	}

	override fun onAdFeedbackItemClick(view: AdView, itemId: String) {
		allowBackPress = true
		userDismissed = true
		vh.dispatchCloseClick()
		super.onBackPressed()
	}

	override fun onStop() {
		super.onStop()
		vh.onViewInvisible()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		vh.onViewDetachedFromWindow(source, simulated)
	}

	override fun onDestroy() {
		super.onDestroy()
		dismissCallback?.invoke(Unit)
	}

	override fun onBackPressed() {
		if (allowBackPress) {
			if (!userDismissed) {
				vh.dispatchBackNavigation()
			}
			// Releases the shared arguments only on an allowed exit.
			PageExitAdViewArguments.release()
			super.onBackPressed()
		}
	}

	override fun onAdRenderFailure(viewHolder: AdViewHolder<*>) {
		val fallbackAd = ad.fallback()
		if (null != fallbackAd) {
			ad.useFallback = true
			// Lifts the fallback to at least CONSIDERED and never lowers a later state.
			if(fallbackAd.state().ordinal < AdEntity.AdState.CONSIDERED.ordinal) {
				fallbackAd.setState(AdEntity.AdState.CONSIDERED)
			}
			vh = PgxAdViewFactory.newVh(this, fallbackAd)
			showVh(fallbackAd)
		}
	}

	override fun onTimerStart(viewHolder: AdViewHolder<*>) {}

	override fun onTimerFinish(viewHolder: AdViewHolder<*>) {
		allowBackPress = true
	}

	fun onPostTimerSwipeUpClick(viewHolder: AdViewHolder<*>) {
	}
}
