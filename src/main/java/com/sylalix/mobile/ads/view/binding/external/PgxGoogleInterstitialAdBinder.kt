/*
 * Shows a Google interstitial when its ad is bound and sends its render errors to the binder's
 * failure listener; release removes that error hook before the base release.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.app.Activity
import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.GoogleInterstitialAdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder

class PgxGoogleInterstitialAdBinder(view: View) : AdBinder<GoogleInterstitialAdEntity>(view) {
    override fun release() {
        val content = ad?.content
        if (content != null) {
            content.interstitialAdRenderErrorListener = null
        }
        super.release()
    }

    override fun bindAd(ad: GoogleInterstitialAdEntity) {
        super.bindAd(ad)

        val adView = view
        val adRenderFailureListener = this.adRenderFailureListener
        // Without a view or a listener, nothing is shown and the ad is marked unseen.
        if (adView == null || adRenderFailureListener == null) {
            trackUnseen()
        } else {
            // The error hook is set before show is called.
            ad.content?.interstitialAdRenderErrorListener = {
                adRenderFailureListener.onAdRenderFailure(ad)
            }
            val interstitialAd = ad.content?.interstitialAd
            if (interstitialAd != null) {
                trackSeen()
                trackMediaReady()
                // The view's context must be an Activity, or this cast throws.
                interstitialAd.show(adView.context as Activity)
            } else {
                trackUnseen()
            }
        }
    }
}
