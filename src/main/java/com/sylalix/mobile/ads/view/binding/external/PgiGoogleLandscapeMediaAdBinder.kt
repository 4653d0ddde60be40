/*
 * Shows a Google native ad in a full-page landscape layout and reports whether it could be shown.
 * bindAd inflates a fresh layout into the container and fills each text, icon and media asset,
 * hiding any that are missing. It then registers the asset views with the NativeAdView, attaches
 * the ad, and wires feedback, timer and swipe-up views. A video-lifecycle callback is kept in a
 * field; it is released whenever it is replaced and on release.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.databinding.FullPageExternalGoogleLandscapeMediaLayoutBinding

class PgiGoogleLandscapeMediaAdBinder(view: View) :
    ExternalAdBinder<GoogleNativeAdEntity>(view) {

    /**
     * Holds the lifecycle callbacks of the current video ad; null until an ad with video content
     * is bound.
     */
    private var videoCallback: GoogleVideoPlayerCallbacks<GoogleNativeAdEntity>? = null

    override fun trackImpression() {

    }

    override fun release() {
        // Releases and drops the callback before the base release runs.
        videoCallback?.release()
        videoCallback = null
        super.release()
    }

    override fun bindAd(ad: GoogleNativeAdEntity) {
        super.bindAd(ad)
        // run yields the view itself, so containerView is non-null whenever view is; the apply
        // block runs only if content and nativeAd are both present.
        val containerView = view?.run {
            ad.content?.nativeAd?.apply {
                val adContainerBinding = bindViews(this@run)
                bindNativeAd(this, adContainerBinding)
                // The asset views are registered before setNativeAd, the order the Google Mobile
                // Ads SDK expects.
                mapViewsToNativeAdView(adContainerBinding)
                adContainerBinding.nativeAdView.setNativeAd(this)
                bindFeedback(adContainerBinding.nativeAd.adMoreOptions)
                bindTimerAndSwipeUpViews(adContainerBinding.showTimer, adContainerBinding.swipeUpArrow)
            }
            this
        }
        // containerView is null only when view is null; a missing native ad counts as unseen too.
        if (containerView == null || ad.content?.nativeAd == null) {
            trackUnseen()
        } else {
            trackSeen()
        }
    }

    // Inflates the ad layout and replaces the container's current children with it.
    private fun bindViews(view: View): FullPageExternalGoogleLandscapeMediaLayoutBinding {
        // attachToRoot is false so the layout takes the container's layout params without being
        // added twice; clearing the children first keeps repeated binds from stacking layouts.
        val binding = FullPageExternalGoogleLandscapeMediaLayoutBinding.inflate(
            LayoutInflater.from(view.context),
            view as ViewGroup,
            false
        )
        view.removeAllViews()
        view.addView(binding.root)
        return binding
    }

    private fun bindNativeAd(
        nativeAd: NativeAd,
        containerBinding: FullPageExternalGoogleLandscapeMediaLayoutBinding?
    ) {
        // A null or empty asset hides its view; for example, an empty callToAction hides the whole
        // ctaLayout, not just the button.
        containerBinding?.apply {
            if (!TextUtils.isEmpty(nativeAd.headline)) {
                this.nativeAd.adBrandName.visibility = VISIBLE
                this.nativeAd.adBrandName.text = nativeAd.headline
            } else {
                this.nativeAd.adBrandName.visibility = GONE
            }
            if (!TextUtils.isEmpty(nativeAd.body)) {
                this.nativeAd.adTitle.visibility = VISIBLE
                this.nativeAd.adTitle.text = nativeAd.body
            } else {
                this.nativeAd.adTitle.visibility = GONE
            }
            if (!TextUtils.isEmpty(nativeAd.callToAction)) {
                this.nativeAd.ctaLayout.visibility = VISIBLE
                this.nativeAd.adCtaButton.text = nativeAd.callToAction
            } else {
                this.nativeAd.ctaLayout.visibility = GONE
            }
            // Without media content the media view is left unchanged.
            nativeAd.mediaContent?.also { adMedia.setMediaContent(it) }
            if (nativeAd.icon?.drawable != null) {
                this.nativeAd.adBrandLogo.visibility = VISIBLE
                this.nativeAd.adBrandLogo.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                this.nativeAd.adBrandLogo.visibility = GONE
            }
        }
        // Runs even when containerBinding is null.
        bindVideoCallbacks(nativeAd)
    }

    /**
     * Ads without video content leave any existing callback in place.
     */
    private fun bindVideoCallbacks(nativeAd: NativeAd) {
        nativeAd.mediaContent?.also {
            if (it.hasVideoContent()) {
                // The old callback is released before being replaced so that only one stays in
                // use.
                with(videoCallback) {
                    this?.release()
                }
                videoCallback =
                    GoogleVideoPlayerCallbacks(ad, tracker)
                nativeAd.mediaContent?.videoController?.setVideoLifecycleCallbacks(videoCallback)
            }
        }
    }

    private fun mapViewsToNativeAdView(containerBinding: FullPageExternalGoogleLandscapeMediaLayoutBinding?) {
        containerBinding?.apply {
            nativeAdView.headlineView = nativeAd.adBrandName
            nativeAdView.bodyView = nativeAd.adTitle
            // The whole ctaLayout, not only the button inside it, is registered as the
            // call-to-action view.
            nativeAdView.callToActionView = nativeAd.ctaLayout
            nativeAdView.iconView = nativeAd.adBrandLogo
            nativeAdView.mediaView = adMedia
        }
    }
}
