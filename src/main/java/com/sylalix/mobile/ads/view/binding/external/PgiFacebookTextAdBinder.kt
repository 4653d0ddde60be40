package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.ads.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.databinding.FullPageExternalFacebookNativeTextAdLayoutBinding

import java.util.ArrayList

/**
 * Implement external facebook Text ad flow.
 */
class PgiFacebookTextAdBinder(view: View) : ExternalAdBinder<FacebookNativeAdEntity>(view) {
    /**
     * Register click events on ad native elements.
     *
     * @param nativeAdBinding AdLayout inflated containing ad native elements that has click events.
     * @param nativeAd        Ad to register the views for
     */
    private fun bindClickableViews(
        nativeAdBinding: FullPageExternalFacebookNativeTextAdLayoutBinding?,
        nativeAd: NativeAd?
    ) {
        // Without a layout there is nothing to register. A null ad also skips registration below.
        if (nativeAdBinding == null)
            return
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdBinding.nativeAdTitle)
        clickableViews.add(nativeAdBinding.nativeAdCallToAction)
        // Unlike the media layouts, the icon is also in the clickable list, besides being passed
        // to the SDK on its own. This layout has no media view.
        clickableViews.add(nativeAdBinding.nativeAdIcon)
        nativeAd?.registerViewForInteraction(
            nativeAdBinding.root,
            nativeAdBinding.nativeAdIcon, clickableViews
        )
    }

    /**
     * Populate the ad data to ad native elements
     */
    private fun bindNativeAdView(
        nativeAdBinding: FullPageExternalFacebookNativeTextAdLayoutBinding,
        nativeAd: NativeAd
    ) {
        // Each optional field is hidden when the ad has no text for it. This layout shows no
        // sponsored label.
        if (!TextUtils.isEmpty(nativeAd.advertiserName)) {
            nativeAdBinding.nativeAdTitle.visibility = View.VISIBLE
            nativeAdBinding.nativeAdTitle.text = nativeAd.advertiserName
        } else {
            nativeAdBinding.nativeAdTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.adSocialContext)) {
            nativeAdBinding.nativeAdSocialContext.visibility = View.VISIBLE
            nativeAdBinding.nativeAdSocialContext.text = nativeAd.adSocialContext
        } else {
            nativeAdBinding.nativeAdSocialContext.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.adBodyText)) {
            nativeAdBinding.nativeAdBody.visibility = View.VISIBLE
            nativeAdBinding.nativeAdBody.text = nativeAd.adBodyText
        } else {
            nativeAdBinding.nativeAdBody.visibility = View.GONE
        }
        // The whole CTA layout is toggled, and the button text is set only when the ad has a call
        // to action.
        if (nativeAd.hasCallToAction()) {
            nativeAdBinding.ctaLayout.visibility = View.VISIBLE
            nativeAdBinding.nativeAdCallToAction.text = nativeAd.adCallToAction
        } else {
            nativeAdBinding.ctaLayout.visibility = View.GONE
        }
    }

    /**
     * Inflate the text ad layout and place it as the only child of the ad container.
     */
    private fun getContainerView(adContainer: View): FullPageExternalFacebookNativeTextAdLayoutBinding {
        // The binder's view only supplies layout params and is not attached. It must be a
        // ViewGroup or the cast throws.
        val binding: FullPageExternalFacebookNativeTextAdLayoutBinding =
            FullPageExternalFacebookNativeTextAdLayoutBinding.inflate(
                LayoutInflater.from(adContainer.context), view as ViewGroup, false
            )
        val layerContainer = adContainer as ViewGroup
        layerContainer.removeAllViews()
        layerContainer.addView(binding.root)
        return binding
    }

    override fun release() {
        super.release()
    }

    override fun bindAd(ad: FacebookNativeAdEntity) {
        super.bindAd(ad)
        val adContainer = view
        // With no view the ad cannot render, so it is reported unseen and nothing else runs.
        if (adContainer == null)
        {
            trackUnseen()
            return
        }
        // An entity without a native ad is reported unseen, with nothing rendered.
        if (ad.content?.nativeAd!=null) {
            bindAd(ad.content?.nativeAd!!, adContainer)
        } else {
            trackUnseen()
            return
        }
        trackSeen()
    }

    override fun trackImpression() {
    }


    private fun bindAd(nativeAd: NativeAd, adContainer: View){
        // Detaches the ad from views of any earlier bind before the new layout is registered.
        nativeAd.unregisterView()
        val bannerTypeNativeAdBinding: FullPageExternalFacebookNativeTextAdLayoutBinding =
            getContainerView(adContainer)

        // Populate the Ad's text data to the TextViews
        bindNativeAdView(bannerTypeNativeAdBinding, nativeAd)

        // Register the Title, CTA button and icon to listen for clicks.
        bindClickableViews(bannerTypeNativeAdBinding, nativeAd)

        // Let the user report the ad.
        bindFeedback(bannerTypeNativeAdBinding.adReport)

        // Show mandatory ad views
        bindTimerAndSwipeUpViews(
            bannerTypeNativeAdBinding.showTimer,
            bannerTypeNativeAdBinding.swipeUpArrow
        )
    }
}
