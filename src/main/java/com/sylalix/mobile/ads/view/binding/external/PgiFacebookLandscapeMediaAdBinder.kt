/*
 * Inflates a landscape full-page layout into the binder's view, fills it from a Facebook NativeAd,
 * and then reports the ad as seen or unseen. The public bindAd checks for a view, content and a
 * nativeAd before anything is bound. The private bindAd inflates the layout first, because each
 * later step works on that new binding: it fills the text fields, registers the clickable views,
 * and wires the feedback, timer and swipe-up views through inherited helpers.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.ads.NativeAd
import com.sylalix.mobile.ads.engine.domain.entity.FacebookNativeAdEntity
import com.sylalix.mobile.databinding.FullPageFacebookLandscapeMediaLayoutBinding

class PgiFacebookLandscapeMediaAdBinder(view: View) : ExternalAdBinder<FacebookNativeAdEntity>(view) {

    override fun bindAd(ad: FacebookNativeAdEntity) {
        super.bindAd(ad)
        // A null view reports unseen, and so does a null content or nativeAd, with nothing bound.
        view?.also {
            ad.content?.apply {
                nativeAd?.let { nAd ->
                    bindAd(nAd, it)
                }
            }
            // Seen is reported only when the native ad was present and bound; a present view with
            // no ad content still reports unseen.
            if (ad.content?.nativeAd != null) trackSeen() else trackUnseen()
        }
            ?: trackUnseen()
    }

    private fun bindAd(nativeAd: NativeAd, adContainer: View) {
        val nativeAdBinding = getContainerView(adContainer)
        bindNativeAdView(nativeAdBinding, nativeAd)
        bindClickableViews(nativeAdBinding, nativeAd)
        bindFeedback(nativeAdBinding.nativeAd.adMoreOptions)
        bindTimerAndSwipeUpViews(nativeAdBinding.showTimer, nativeAdBinding.swipeUpArrow)
    }

    /**
     * Only the title and the call-to-action are passed as extra clickable views. The root, media
     * view and icon go to registerViewForInteraction in their own slots.
     */
    private fun bindClickableViews(nativeAdBinding: FullPageFacebookLandscapeMediaLayoutBinding?,
                                    nativeAd: NativeAd?
    ) {
        nativeAdBinding?.also {
            val clickableViews = ArrayList<View>()
            clickableViews.add(it.nativeAd.nativeAdTitle)
            clickableViews.add(it.nativeAd.nativeAdCallToAction)
            nativeAd?.also { nAd ->
                nAd.registerViewForInteraction(
                        it.root,
                        it.nativeAdMedia,
                        it.nativeAd.nativeAdIcon,
                        clickableViews
                )
            }
        }
    }

    private fun bindNativeAdView(nativeAdBinding: FullPageFacebookLandscapeMediaLayoutBinding, nativeAd: NativeAd) {

        // Each optional text view is shown only when its value is non-empty. Otherwise it is set
        // to GONE, so it takes no layout space. The call-to-action instead uses hasCallToAction
        // and hides its whole ctaLayout.
        nativeAd.let { ad ->
            if (!TextUtils.isEmpty(ad.advertiserName)) {
                nativeAdBinding.nativeAd.nativeAdTitle.visibility = View.VISIBLE
                nativeAdBinding.nativeAd.nativeAdTitle.text = ad.advertiserName
            } else {
                nativeAdBinding.nativeAd.nativeAdTitle.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(ad.adSocialContext)) {
                nativeAdBinding.nativeAd.nativeAdSocialContext.visibility = View.VISIBLE
                nativeAdBinding.nativeAd.nativeAdSocialContext.text = ad.adSocialContext
            } else {
                nativeAdBinding.nativeAd.nativeAdSocialContext.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(ad.adBodyText)) {
                nativeAdBinding.nativeAd.nativeAdBody.visibility = View.VISIBLE
                nativeAdBinding.nativeAd.nativeAdBody.text = ad.adBodyText
            } else {
                nativeAdBinding.nativeAd.nativeAdBody.visibility = View.GONE
            }

            if (ad.hasCallToAction()) {
                nativeAdBinding.nativeAd.ctaLayout.visibility = View.VISIBLE
                nativeAdBinding.nativeAd.nativeAdCallToAction.text = ad.adCallToAction
            } else {
                nativeAdBinding.nativeAd.ctaLayout.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(ad.sponsoredTranslation)) {
                nativeAdBinding.nativeAd.nativeAdSponsoredLabel.visibility = View.VISIBLE
                nativeAdBinding.nativeAd.nativeAdSponsoredLabel.text = ad.sponsoredTranslation
            } else {
                nativeAdBinding.nativeAd.nativeAdSponsoredLabel.visibility = View.GONE
            }
        }

    }

    private fun getContainerView(adContainer: View) : FullPageFacebookLandscapeMediaLayoutBinding {
        // The layout is inflated against the binder's view for layout parameters but not attached
        // to it. The cast throws if that view is not a ViewGroup.
        val nativeAdBinding = FullPageFacebookLandscapeMediaLayoutBinding.inflate(LayoutInflater.from(adContainer.context), view as ViewGroup, false)
        val container = adContainer as ViewGroup
        // The container is cleared before the new root is added, so binding again replaces the
        // earlier layout instead of stacking a second copy.
        container.removeAllViews()
        container.addView(nativeAdBinding.root)
        return nativeAdBinding
    }

    override fun trackImpression() {

    }

    override fun release() {
        super.release()
    }
}
