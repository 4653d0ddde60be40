/*
 * Binds an Audience Network NativeBannerAd, taken from a FacebookBannerAdEntity, into the binder's
 * view. The private bindAd steps run in order: it detaches earlier registrations, swaps in a fresh
 * FacebookAdContainerBinding, fills the text fields, wires report and close through the inherited
 * helpers, and registers click targets. trackSeen runs whenever a view exists, even if the entity
 * carries no NativeBannerAd. trackUnseen runs only when the view is null, and trackImpression does
 * nothing.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.ads.NativeBannerAd
import com.sylalix.mobile.ads.engine.domain.entity.FacebookBannerAdEntity
import com.sylalix.mobile.databinding.FacebookAdContainerBinding

class FacebookBannerAdBinder(view: View): ExternalAdBinder<FacebookBannerAdEntity>(view) {


    /**
     * If either argument is null, nothing is registered. The root is the ad view and the icon is
     * passed as the icon view. Only the title and the call-to-action respond to clicks.
     */
    private fun bindClickableViews(nativeAdBinding: FacebookAdContainerBinding?, nativeAd: NativeBannerAd?) {

        nativeAdBinding?.let {
            val clickableViews = ArrayList<View>()
            clickableViews.add(it.nativeAd.nativeAdTitle)
            clickableViews.add(it.nativeAd.nativeAdCallToAction)
            nativeAd?.registerViewForInteraction(it.root, it.nativeAd.nativeAdIcon, clickableViews);

        }

    }

    /**
     * A field is shown only when the ad supplies content and is otherwise set to GONE, so it takes
     * no space. hasCallToAction toggles the whole ctaLayout, not just the button.
     */
    private fun bindNativeAdView(nativeAdBinding: FacebookAdContainerBinding, nativeAd: NativeBannerAd) {

        if (!TextUtils.isEmpty(nativeAd.advertiserName)) {
            nativeAdBinding.nativeAd.nativeAdTitle.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdTitle.text = nativeAd.advertiserName
        } else {
            nativeAdBinding.nativeAd.nativeAdTitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(nativeAd.adBodyText)) {
            nativeAdBinding.nativeAd.nativeAdBody.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdBody.text = nativeAd.adBodyText

        } else {
            nativeAdBinding.nativeAd.nativeAdBody.visibility = View.GONE
        }

        if (nativeAd.hasCallToAction()) {
            nativeAdBinding.nativeAd.ctaLayout.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdCallToAction.text = nativeAd.adCallToAction
        } else {
            nativeAdBinding.nativeAd.ctaLayout.visibility = View.GONE
        }

        // the sponsored label text is fetched from getSponsoredTranslation
        if (!TextUtils.isEmpty(nativeAd.sponsoredTranslation)) {
            nativeAdBinding.nativeAd.nativeAdSponsoredLabel.visibility = View.VISIBLE
            nativeAdBinding.nativeAd.nativeAdSponsoredLabel.text = nativeAd.sponsoredTranslation
        } else {
            nativeAdBinding.nativeAd.nativeAdSponsoredLabel.visibility = View.GONE
        }
    }

    override fun bindAd(ad: FacebookBannerAdEntity) {
        super.bindAd(ad)
        this.view?.let { adContainer ->
            val content = ad.content
            content?.nativeBannerAd?.let {
                this.bindAd(nativeAd = it, adContainer = adContainer)
            }
            trackSeen()
        } ?: run {
            trackUnseen()
        }
    }

    override fun trackImpression() {
        // impressions are not tracked by this binder
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params. The container is then
     * emptied and given the new root, which discards any layout from an earlier bind.
     */
    private fun getContainerView(adContainer: View): FacebookAdContainerBinding {
        val layoutInflater = LayoutInflater.from(adContainer.context)
        val facebookAdsContainer = FacebookAdContainerBinding.inflate(layoutInflater , view as ViewGroup, false)
        (adContainer as ViewGroup).run {
            removeAllViews()
            addView(facebookAdsContainer.root)
        }
        return facebookAdsContainer
    }

    private fun bindAd(nativeAd: NativeBannerAd, adContainer: View) {
        // Drops views registered in an earlier bind before new ones are registered at the end of
        // this method.
        nativeAd.unregisterView()
        val facebookAdsContainer = getContainerView(adContainer = adContainer)
        bindNativeAdView(nativeAdBinding = facebookAdsContainer, nativeAd = nativeAd )
        bindFeedback(facebookAdsContainer.adReport)
        bindAdCloseBtn(facebookAdsContainer.adClose)
        bindClickableViews(nativeAdBinding = facebookAdsContainer, nativeAd = nativeAd)
    }

    override fun release() {
        super.release()

    }
}
