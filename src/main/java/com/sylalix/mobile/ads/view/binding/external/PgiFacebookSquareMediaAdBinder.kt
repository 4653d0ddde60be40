/*
 * Renders a Facebook native ad into a full-page square media layout placed in the binder's view.
 * bindAd reports unseen when the view is missing or the entity holds no native ad. Otherwise it
 * unregisters the ad, replaces the container's children with a new layout, and fills the texts. It
 * then registers title and call-to-action clicks and wires feedback, timer and swipe-up views
 * before reporting the ad seen.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.ads.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.databinding.FullPageFacebookSquareMediaLayoutBinding

import java.util.ArrayList

/**
 * Renders Square Facebook media ads.
 */
class PgiFacebookSquareMediaAdBinder(view: View) : ExternalAdBinder<FacebookNativeAdEntity>(view) {

    /**
     * Register click events on ad native elements.
     *
     * @param nativeAdBinding AdLayout inflated containing ad native elements that has click events.
     * @param nativeAd        Ad to register the views for
     */
    private fun bindClickableViews(
        nativeAdBinding: FullPageFacebookSquareMediaLayoutBinding?,
        nativeAd: NativeAd?
    ) {
        // Without a binding there is nothing to register, and the method returns quietly.
        if (nativeAdBinding == null)
            return
        // Body, social context and sponsored label are left out of this list, so only the title
        // and call-to-action forward taps to the ad.
        val clickableViews: MutableList<View?> = ArrayList()
        clickableViews.add(nativeAdBinding.nativeAd.nativeAdTitle)
        clickableViews.add(nativeAdBinding.nativeAd.nativeAdCallToAction)
        nativeAd?.registerViewForInteraction(
            nativeAdBinding.root,
            nativeAdBinding.nativeAdMedia,
            nativeAdBinding.nativeAd.nativeAdIcon, clickableViews
        )
    }

    /**
     * Populate the ad data to ad native elements
     */
    private fun bindNativeAdView(
        nativeAdBinding: FullPageFacebookSquareMediaLayoutBinding,
        nativeAd: NativeAd
    ) {
        // TextUtils.isEmpty treats null and "" alike, so either value hides the field with GONE
        // instead of showing a blank line.
        if (!TextUtils.isEmpty(nativeAd.advertiserName)) {
            nativeAdBinding.nativeAd.nativeAdTitle.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdTitle.text = nativeAd.advertiserName
        } else {
            nativeAdBinding.nativeAd.nativeAdTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.adSocialContext)) {
            nativeAdBinding.nativeAd.nativeAdSocialContext.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdSocialContext.text = nativeAd.adSocialContext
        } else {
            nativeAdBinding.nativeAd.nativeAdSocialContext.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.adBodyText)) {
            nativeAdBinding.nativeAd.nativeAdBody.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdBody.text = nativeAd.adBodyText
        } else {
            nativeAdBinding.nativeAd.nativeAdBody.visibility = View.GONE
        }
        // Visibility is toggled on ctaLayout, the wrapper, while the text goes on
        // nativeAdCallToAction inside it.
        if (nativeAd.hasCallToAction()) {
            nativeAdBinding.nativeAd.ctaLayout.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdCallToAction.text = nativeAd.adCallToAction
        } else {
            nativeAdBinding.nativeAd.ctaLayout.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.sponsoredTranslation)) {
            nativeAdBinding.nativeAd.nativeAdSponsoredLabel.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation
        } else {
            nativeAdBinding.nativeAd.nativeAdSponsoredLabel.visibility = View.GONE
        }
    }

    private fun getContainerView(adContainer: View): FullPageFacebookSquareMediaLayoutBinding {
        // The parent is used only for layout params; attaching happens through the explicit
        // addView below.
        val binding: FullPageFacebookSquareMediaLayoutBinding = FullPageFacebookSquareMediaLayoutBinding.inflate(
            LayoutInflater.from(adContainer.context), view as ViewGroup, false
        )
        val layerContainer = adContainer as ViewGroup
        // Removing old children first means each bind leaves exactly one ad layout in the
        // container.
        layerContainer.removeAllViews()
        layerContainer.addView(binding.root)
        return binding
    }

    override fun release() {
        super.release()
    }

    override fun bindAd(ad: FacebookNativeAdEntity) {
        // The base bindAd runs before any checks, even when the ad ends up unseen.
        super.bindAd(ad)
        val adContainer = view
        if (adContainer == null)
        {
            trackUnseen()
            return
        }
        // An entity without a native ad renders nothing, so it is reported unseen.
        if (ad.content?.nativeAd!=null) {
            bindAd(ad.content?.nativeAd!!, adContainer)
            // Reported seen only once the private bindAd has returned without throwing.
            trackSeen()
        } else {
            trackUnseen()
        }
    }

    /**
     * Empty on purpose of this binder: no impression is tracked here.
     */
    override fun trackImpression() {
    }


    private fun bindAd(nativeAd: NativeAd, adContainer: View){
        // The ad must be detached from any previous views before it is registered with the new
        // layout's views.
        nativeAd.unregisterView()
        val imageTypeAdBinding: FullPageFacebookSquareMediaLayoutBinding = getContainerView(adContainer)
        // Populate the Ad's text data to the TextViews
        bindNativeAdView(imageTypeAdBinding, nativeAd)
        // Register the Title and CTA button to listen for clicks.
        bindClickableViews(imageTypeAdBinding, nativeAd)

        // Let the user give feedback on the ad.
        bindFeedback(imageTypeAdBinding.nativeAd.adMoreOptions)

        // Show mandatory ad views
        bindTimerAndSwipeUpViews(imageTypeAdBinding.showTimer, imageTypeAdBinding.swipeUpArrow)
    }
}
