/*
 * Chooses the view holder for a full-screen ad and gives each holder its own new, empty
 * FrameLayout.
 */
package com.sylalix.mobile.ads.view.pgx

import android.app.Activity
import android.widget.FrameLayout

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleInterstitialAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.Interstitial
import com.sylalix.mobile.ads.view.pgi.AdViewHolder
import com.sylalix.mobile.ads.view.pgi.PgiAdViewHolderFactory

object PgxAdViewFactory {

	fun newVh(activity: Activity, ad: AdEntity): AdViewHolder<*> {
		val rootView = FrameLayout(activity)
		val vh: AdViewHolder<*>
		// An interstitial gets the Google holder only if it is a GoogleInterstitialAdEntity, and
		// every other interstitial gets the Facebook holder. Non-interstitials use the Pgi
		// factory's type mapping.
		if (ad is Interstitial) {
			vh = if(ad is GoogleInterstitialAdEntity) {
				PgxGoogleInterstitialAdViewHolder(rootView)
			} else {
				PgxFacebookInterstitialAdViewHolder(rootView)
			}
		} else {
			val type = PgiAdViewHolderFactory.getType(ad)
			vh = PgiAdViewHolderFactory.getViewHolder(type, rootView, activity.layoutInflater)
		}
		return vh
	}
}
