/*
 * Puts the entity's AdManagerAdView banner on screen by inflating a container layout into the
 * binder's view, scaling the banner with AdsUtil.scalingFactor(), and wiring the report and close
 * buttons through the base class. bindAd then reports the ad as seen or unseen. release undoes the
 * attachment, but only after bindAd has inflated the container.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.sylalix.mobile.ads.engine.domain.entity.GoogleBannerAdEntity
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.databinding.EmbeddedGoogleBannerAdLayoutBinding

class GoogleBannerAdBinder(view: View) : ExternalAdBinder<GoogleBannerAdEntity>(view) {

    private lateinit var containerBinding: EmbeddedGoogleBannerAdLayoutBinding

    override fun trackImpression() {
        //no-op
    }

    /**
     * Scales the banner view to adjust it to different screen sizes and adds it to the container.
     */
    private fun bindAdView(ad: AdManagerAdView, containerBinding: EmbeddedGoogleBannerAdLayoutBinding?) {
        containerBinding?.apply {
            val scaleFactor = AdsUtil.scalingFactor()
            ad.scaleX = scaleFactor
            ad.scaleY = scaleFactor
            adGoogleBannerView.addView(ad)
        }
    }

    private fun createView(viewGroup: ViewGroup): EmbeddedGoogleBannerAdLayoutBinding {
        val containerBinding =
            EmbeddedGoogleBannerAdLayoutBinding.inflate(inflater(), viewGroup, false)
        // Clearing first makes repeated binds replace the old container instead of stacking
        // another one beside it.
        viewGroup.removeAllViews()
        viewGroup.addView(containerBinding.root)
        return containerBinding
    }

    override fun bindAd(ad: GoogleBannerAdEntity) {
        super.bindAd(ad)
        val view = getView()
        // mayFail holds the outer let's result, which is null when getView() returns null; that
        // case takes the trackUnseen branch.
        val mayFail = view?.let {
            val bannerAdView = ad.content?.adManagerAdView
            bannerAdView?.let {
                containerBinding = createView(getView() as ViewGroup)
                bindAdView(bannerAdView, containerBinding)
                bindFeedback(containerBinding.adReport)
                bindAdCloseBtn(containerBinding.adClose)
            }
            trackSeen()
        }
        if (mayFail == null) {
            trackUnseen()
        }
    }

    override fun release() {
        // Before bindAd inflates the container, reading containerBinding would throw
        // UninitializedPropertyAccessException, so this returns without calling super.release().
        if (!::containerBinding.isInitialized) {
            return
        }
        /** Detach the banner view from the container it is currently attached to */
        ad?.content?.adManagerAdView?.let { adView ->
            (adView.parent as? ViewGroup)?.removeView(adView)
        }
        // Clearing these listeners drops the click handlers set by bindFeedback and
        // bindAdCloseBtn.
        containerBinding.adReport.setOnClickListener(null)
        containerBinding.adClose.setOnClickListener(null)
        super.release()
    }
}
