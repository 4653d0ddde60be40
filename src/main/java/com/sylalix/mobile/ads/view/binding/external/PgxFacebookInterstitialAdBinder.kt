/*
 * Shows a Facebook interstitial when its ad is bound, and either records tracking events or
 * reports a render failure, depending on the ad's state.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.FacebookInterstitialAdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder

class PgxFacebookInterstitialAdBinder(view: View) : AdBinder<FacebookInterstitialAdEntity>(view) {
    override fun bindAd(ad: FacebookInterstitialAdEntity) {
        super.bindAd(ad)

        val adRenderFailureListener = this.adRenderFailureListener
        val interstitialAd = ad.content?.interstitialAd
        // With no failure listener or no interstitial, the ad is only marked unseen; an
        // invalidated ad goes to the listener with no tracking.
        if (adRenderFailureListener == null || interstitialAd == null) {
            trackUnseen()
        } else if (interstitialAd.isAdInvalidated) {
            adRenderFailureListener.onAdRenderFailure(ad)
        } else {
            trackSeen()
            trackMediaReady()
            interstitialAd.show()
        }
    }
}
