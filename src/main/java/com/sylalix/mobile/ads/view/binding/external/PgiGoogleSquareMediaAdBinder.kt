/*
 * Fills a square media native ad layout from a Google native ad inside the host view, and keeps
 * video lifecycle callbacks for it. bindAd inflates the layout into the host and copies the ad's
 * text, icon and media into it. It then registers those views with the NativeAdView and wires the
 * feedback, timer and swipe-up views before reporting the ad as seen or unseen. When the media has
 * video, a callback object is kept in videoCallback until the next bind or release frees it.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.databinding.FullPageExternalGoogleSquareMediaLayoutBinding

class PgiGoogleSquareMediaAdBinder(view: View) : ExternalAdBinder<GoogleNativeAdEntity>(
    view
) {

    /**
     * Holds the callbacks for the most recently bound ad with video; it is null before any such
     * bind and after release.
     */
    private var videoCallback: GoogleVideoPlayerCallbacks<GoogleNativeAdEntity>? = null

    private fun bindViews(view: View): FullPageExternalGoogleSquareMediaLayoutBinding {
        // The layout is inflated detached and added only after the host is cleared, so binding
        // again replaces the earlier layout instead of stacking a second one. The cast assumes the
        // host view is a ViewGroup and throws otherwise.
        val viewBinding = FullPageExternalGoogleSquareMediaLayoutBinding.inflate(
            LayoutInflater.from(view.context), view as ViewGroup, false
        )
        view.removeAllViews()
        view.addView(viewBinding.root)
        return viewBinding
    }

    private fun bindNativeAd(
        nativeAd: NativeAd,
        containerBinding: FullPageExternalGoogleSquareMediaLayoutBinding?
    ) {
        // Each text asset shows its view only for a non-empty value and hides it with GONE
        // otherwise. For example, a null or empty callToAction hides the whole ctaLayout rather
        // than leaving a blank button. Here the headline goes into adBrandName and the body into
        // adTitle.
        containerBinding?.let {
            if (!TextUtils.isEmpty(nativeAd.headline)) {
                containerBinding.nativeAd.adBrandName.visibility = View.VISIBLE
                containerBinding.nativeAd.adBrandName.text = nativeAd.headline
            } else {
                containerBinding.nativeAd.adBrandName.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.body)) {
                containerBinding.nativeAd.adTitle.visibility = View.VISIBLE
                containerBinding.nativeAd.adTitle.text = nativeAd.body
            } else {
                containerBinding.nativeAd.adTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.callToAction)) {
                containerBinding.nativeAd.ctaLayout.visibility = View.VISIBLE
                containerBinding.nativeAd.adCtaButton.text = nativeAd.callToAction
            } else {
                containerBinding.nativeAd.ctaLayout.visibility = View.GONE
            }
            // Media is set only when present, and unlike the other assets the media view's
            // visibility is never changed.
            nativeAd.mediaContent?.let { containerBinding.adMedia.setMediaContent(it) }
            if (nativeAd.icon?.drawable != null) {
                containerBinding.nativeAd.adBrandLogo.visibility = View.VISIBLE
                containerBinding.nativeAd.adBrandLogo.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                containerBinding.nativeAd.adBrandLogo.visibility = View.GONE
            }
        }

        bindVideoCallbacks(nativeAd)
    }

    private fun bindVideoCallbacks(nativeAd: NativeAd) {
        // Only video content gets callbacks. Earlier callbacks are released before they are
        // replaced, and the new ones are built from the inherited ad and tracker, not from
        // nativeAd.
        if (nativeAd.mediaContent?.hasVideoContent() == true) {
            videoCallback?.release()
            videoCallback = GoogleVideoPlayerCallbacks(ad, tracker)
            nativeAd.mediaContent?.videoController?.setVideoLifecycleCallbacks(videoCallback)
        }
    }

    override fun bindAd(ad: GoogleNativeAdEntity) {
        super.bindAd(ad)
        val view = getView()
        if (view == null) {
            trackUnseen()
            return
        }
        val nativeAd = ad.content?.nativeAd

        nativeAd?.let {
            val containerBinding: FullPageExternalGoogleSquareMediaLayoutBinding =
                bindViews(view)
            bindNativeAd(nativeAd, containerBinding)
            // The asset views are registered before setNativeAd so the SDK can attach its click
            // handling to them.
            mapViewsToNativeAdView(containerBinding)
            containerBinding.nativeAdView.setNativeAd(nativeAd)
            bindFeedback(containerBinding.nativeAd.adMoreOptions)
            bindTimerAndSwipeUpViews(containerBinding.showTimer, containerBinding.swipeUpArrow)
        }
        // An entity with no native ad inflated nothing, so it counts as unseen.
        if (nativeAd != null) trackSeen() else trackUnseen()
    }

    override fun trackImpression() {
        // Impressions are not tracked here
    }

    private fun mapViewsToNativeAdView(containerBinding: FullPageExternalGoogleSquareMediaLayoutBinding?) {
        containerBinding?.let {
            containerBinding.nativeAdView.headlineView = containerBinding.nativeAd.adBrandName
            containerBinding.nativeAdView.bodyView = containerBinding.nativeAd.adTitle
            containerBinding.nativeAdView.callToActionView = containerBinding.nativeAd.ctaLayout
            containerBinding.nativeAdView.iconView = containerBinding.nativeAd.adBrandLogo
            containerBinding.nativeAdView.mediaView = containerBinding.adMedia
        }
    }

    /**
     * The video callbacks are freed and dropped before the base class releases, so a later bind
     * starts without them.
     */
    override fun release() {
        videoCallback?.release()
        videoCallback = null
        super.release()
    }
}
