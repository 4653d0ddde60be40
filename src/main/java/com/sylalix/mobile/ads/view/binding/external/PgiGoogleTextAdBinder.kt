/*
 * Fills a text-only native ad layout from a Google native ad inside the host view, with no media
 * view and no video callbacks. bindAd inflates the layout into the host and copies the advertiser,
 * headline, body, call to action and icon into it. It registers those views with the layout's
 * root, which is itself the NativeAdView, then sets the ad and wires the feedback, timer and
 * swipe-up views.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.databinding.FullPageExternalGoogleNativeTextAdLayoutBinding

class PgiGoogleTextAdBinder(view: View) : ExternalAdBinder<GoogleNativeAdEntity>(
    view
) {

    private fun bindViews(view: ViewGroup): FullPageExternalGoogleNativeTextAdLayoutBinding {
        // The layout is inflated detached and added after the host is cleared, so a re-bind
        // replaces the earlier layout rather than adding a second one.
        val viewBinding = FullPageExternalGoogleNativeTextAdLayoutBinding.inflate(
            LayoutInflater.from(view.context), view, false
        )
        view.removeAllViews()
        view.addView(viewBinding.root)
        return viewBinding
    }

    private fun bindNativeAd(
        nativeAd: NativeAd,
        containerBinding: FullPageExternalGoogleNativeTextAdLayoutBinding?
    ) {
        // Each asset view is shown only for a non-empty value and hidden with GONE otherwise, so a
        // missing field takes up no space.
        containerBinding?.let {
            if (!TextUtils.isEmpty(nativeAd.advertiser)) {
                containerBinding.adBrandName.visibility = View.VISIBLE
                containerBinding.adBrandName.text = nativeAd.advertiser
            } else {
                containerBinding.adBrandName.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.headline)) {
                containerBinding.adTitle.visibility = View.VISIBLE
                containerBinding.adTitle.text = nativeAd.headline
            } else {
                containerBinding.adTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.body)) {
                containerBinding.adDescription.visibility = View.VISIBLE
                containerBinding.adDescription.text = nativeAd.body
            } else {
                containerBinding.adDescription.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.callToAction)) {
                containerBinding.ctaLayout.visibility = View.VISIBLE
                containerBinding.adCtaButton.text = nativeAd.callToAction
            } else {
                containerBinding.ctaLayout.visibility = View.GONE
            }
            // The icon check toggles the wrapping adBandLogoLayout rather than the image, so a
            // missing icon hides the whole logo area.
            if (nativeAd.icon?.drawable != null) {
                containerBinding.adBandLogoLayout.visibility = View.VISIBLE
                containerBinding.adBrandLogo.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                containerBinding.adBandLogoLayout.visibility = View.GONE
            }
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
            val containerBinding: FullPageExternalGoogleNativeTextAdLayoutBinding =
                bindViews(view as ViewGroup)
            bindNativeAd(nativeAd, containerBinding)
            // The views are mapped before setNativeAd on the root so the SDK can attach its click
            // handling to them.
            mapViewsToNativeAdView(containerBinding)
            containerBinding.root.setNativeAd(nativeAd)
            bindFeedback(containerBinding.adReport)
            bindTimerAndSwipeUpViews(containerBinding.showTimer, containerBinding.swipeUpArrow)
        }

        // With no native ad nothing was bound, so it counts as unseen.
        if (nativeAd != null) trackSeen() else trackUnseen()
    }

    override fun trackImpression() {
        // Impressions are not tracked here
    }

    /**
     * Unlike the square binder, the headline maps to adTitle and the advertiser to adBrandName,
     * and no mediaView is set.
     */
    private fun mapViewsToNativeAdView(containerBinding: FullPageExternalGoogleNativeTextAdLayoutBinding?) {
        containerBinding?.let {
            containerBinding.root.headlineView = containerBinding.adTitle
            containerBinding.root.bodyView = containerBinding.adDescription
            containerBinding.root.callToActionView = containerBinding.ctaLayout
            containerBinding.root.iconView = containerBinding.adBrandLogo
            containerBinding.root.advertiserView = containerBinding.adBrandName
        }
    }

    /**
     * This binder holds no state of its own, so release only defers to the base class.
     */
    override fun release() {
        super.release()
    }
}
