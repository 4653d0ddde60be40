/*
 * Binds an Audience Network NativeAd from a FacebookNativeAdEntity into the binder's view. The
 * flow matches the banner binder's: a fresh FacebookNativeAdContainerBinding replaces the
 * container's children, the text fields are filled, report and close are wired through inherited
 * helpers, and title, call-to-action and media become click targets. The latest binding is kept so
 * that release can clear the report and close listeners before calling the base release. trackSeen
 * runs whenever a view exists, even without a NativeAd.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.facebook.ads.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.databinding.FacebookNativeAdContainerBinding

class FacebookNativeAdBinder(view: View) : ExternalAdBinder<FacebookNativeAdEntity>(view) {

    /**
     * Set only when a NativeAd is actually bound. If it stays null, release skips clearing the
     * listeners.
     */
    private var containerViewBinding: FacebookNativeAdContainerBinding? = null

    /**
     * Differs from the banner binder: the media view is also clickable and is passed as the media
     * argument instead of an icon. Nothing is registered if either argument is null.
     */
    private fun bindClickableViews(nativeAdBinding: FacebookNativeAdContainerBinding?, nativeAd: NativeAd?) {

        nativeAdBinding?.let {
            val clickableViews = ArrayList<View>()
            clickableViews.add(it.nativeAd.nativeAdTitle)
            clickableViews.add(it.nativeAd.nativeAdCallToAction)
            clickableViews.add(it.nativeAd.nativeAdMedia)
            nativeAd?.registerViewForInteraction(it.root, it.nativeAd.nativeAdMedia, clickableViews);

        }

    }

    /**
     * An empty field is set to GONE rather than left blank, and hasCallToAction hides the entire
     * ctaLayout.
     */
    private fun bindNativeAdView(nativeAdBinding: FacebookNativeAdContainerBinding, nativeAd: NativeAd) {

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

    /**
     * A missing content or nativeAd leaves the container untouched, yet trackSeen is still called.
     */
    override fun bindAd(ad: FacebookNativeAdEntity) {
        super.bindAd(ad)
        this.view?.let { adContainer ->
            val content = ad.content
            content?.nativeAd?.let {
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
     * Inflated with attachToRoot false, then swapped in for all existing children, so every bind
     * starts from a clean layout.
     */
    private fun getContainerView(adContainer: View): FacebookNativeAdContainerBinding {
        val layoutInflater = LayoutInflater.from(adContainer.context)
        val facebookAdsContainer = FacebookNativeAdContainerBinding.inflate(layoutInflater, view as ViewGroup, false)
        (adContainer as ViewGroup).run {
            removeAllViews()
            addView(facebookAdsContainer.root)
        }
        return facebookAdsContainer
    }

    private fun bindAd(nativeAd: NativeAd, adContainer: View) {
        // Detaches views from any previous registration before the new layout is wired.
        nativeAd.unregisterView()
        val facebookAdsContainer = getContainerView(adContainer = adContainer)
        // Stored after the swap so that release clears the listeners on the views now shown.
        this.containerViewBinding = facebookAdsContainer
        bindNativeAdView(nativeAdBinding = facebookAdsContainer, nativeAd = nativeAd)
        bindFeedback(facebookAdsContainer.adReport)
        bindAdCloseBtn(facebookAdsContainer.adClose)
        bindClickableViews(nativeAdBinding = facebookAdsContainer, nativeAd = nativeAd)
    }

    override fun release() {
        // clearing the click listeners to avoid leaks
        containerViewBinding?.run {
            adReport.setOnClickListener(null)
            adClose.setOnClickListener(null)
        }
        super.release()
    }
}
