/*
 * Shows a Google NativeAd by inflating a NativeAdView layout into the binder's view, registering
 * its child views as the ad's assets, and filling them from the ad. bindAd runs these steps in
 * order: inflate and register, populate, bind feedback. It then reports seen or unseen depending
 * on whether the entity carries a native ad. release clears the NativeAdView's children once the
 * layout exists.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.databinding.EmbeddedGoogleNativeLayoutBinding

class GoogleNativeAdBinder(view: View) : ExternalAdBinder<GoogleNativeAdEntity>(view) {

    private lateinit var binding: EmbeddedGoogleNativeLayoutBinding

    override fun trackImpression() {
        //no-op
    }

    /**
     * The layout is inflated with attachToRoot false and added by hand after removeAllViews, so it
     * replaces whatever the view held before.
     */
    private fun bindAdViewToContainer(view: View) {
        binding = EmbeddedGoogleNativeLayoutBinding.inflate(
            LayoutInflater.from(view.context),
            view as ViewGroup,
            false
        )

        initNativeAdView()

        view.removeAllViews()
        view.addView(
            binding.root,
        )
    }

    /**
     * This registers the asset views with the NativeAdView; bindNativeAd reads them back through
     * headlineView, bodyView and the rest. The media slot is adAppIcon, so the ad's media is drawn
     * in the icon position.
     */
    private fun initNativeAdView() {
        binding.nativeAdLayout.apply {
            mediaView = binding.adAppIcon
            headlineView = binding.adHeadline
            bodyView = binding.adBody
            advertiserView = binding.adTag
            callToActionView = binding.adCallToAction
        }
    }

    /**
     * Each text asset is shown and filled only when non-empty and hidden otherwise. The casts
     * require the registered views to be TextViews.
     */
    private fun bindNativeAd(adView: NativeAdView, nativeAd: NativeAd) {
        if (!TextUtils.isEmpty(nativeAd.headline)) {
            (adView.headlineView as TextView).visibility = View.VISIBLE
            (adView.headlineView as TextView).text = nativeAd.headline
        } else {
            (adView.headlineView as TextView).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.body)) {
            (adView.bodyView as TextView).visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        } else {
            (adView.bodyView as TextView).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            (adView.advertiserView as TextView).visibility = View.VISIBLE
            (adView.advertiserView as TextView).text = nativeAd.advertiser
        } else {
            (adView.advertiserView as TextView).visibility = View.GONE
        }

        // The call to action hides or shows its wrapper ctaLayout rather than the text view
        // itself.
        if (!TextUtils.isEmpty(nativeAd.callToAction)) {
            binding.ctaLayout.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        } else {
            binding.ctaLayout.visibility = View.GONE
        }

        // When media content exists, its main image is replaced with the icon drawable and shown
        // in adAppIcon. If the icon has no drawable, the logo layout is hidden. If mediaContent is
        // null, the logo layout keeps its current visibility.
        val mediaContent = nativeAd.mediaContent
        mediaContent?.let {
            val icon = nativeAd.icon
            if (icon?.drawable != null) {
                it.mainImage = icon.drawable
                binding.adBrandLogoLayout.visibility = View.VISIBLE
                binding.adAppIcon.setMediaContent(it)
            } else {
                binding.adBrandLogoLayout.visibility = View.GONE
            }
        }

        // setNativeAd comes after every asset view is registered and filled.
        binding.nativeAdLayout.setNativeAd(nativeAd)
    }

    override fun bindAd(ad: GoogleNativeAdEntity) {
        super.bindAd(ad)
        // ne is null only when the entity has no native ad. If the ad exists but view is null,
        // nothing is inflated, yet trackSeen still runs.
        val ne = ad.content?.nativeAd?.let { nativeAd ->
            view?.let {
                bindAdViewToContainer(it)
                bindNativeAd(binding.nativeAdLayout, nativeAd)
                bindFeedback(binding.adReport)
            }
            trackSeen()
        }
        if (ne == null) {
            trackUnseen()
        }
    }

    override fun release() {
        // The isInitialized check avoids touching binding on an instance whose bindAd never
        // inflated the layout.
        if (::binding.isInitialized) {
            //remove nativeAd views/layout
            binding.nativeAdLayout.removeAllViews()
        }
        super.release()
    }
}
