/*
 * Renders a full-page native carousel ad into the container view the binder holds, inflating a
 * fresh layout and then filling in the brand logo, brand name, tag, carousel, feedback button and
 * timer views. The ad is tracked as seen only when both the container and the ad content exist.
 * The binder also acts as the Glide listener for the brand logo, turning load outcomes into
 * media-ready or error tracking. It is the carousel's item listener too, so item taps reach the
 * default call-to-action. release undoes the adapter and click wiring before the base cleanup.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.NativeCarouselAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.databinding.FullPageNativeCarouselAdLayoutBinding
import com.sylalix.mobile.home.views.interleave.adapters.InterleaveFeedRecyclerViewAdapter
import com.sylalix.mobile.home.views.scrollview.adapters.InfiniteScrollAdapter
import com.sylalix.mobile.home.views.scrollview.transform.ScaleTransformer
import com.sylalix.mobile.home.views.scrollview.viewholders.DSVOrientation
import com.sylalix.mobile.utils.Util

class PgiNativeCarouselAdBinder(view: View) : NativeAdBinder<NativeCarouselAdEntity>(view),
    RequestListener<Drawable>, PgiCarouselItemListener {
    /**
     * Assigned only by bindViews, so a bind without a view or without content leaves it unset;
     * release checks isInitialized for that reason.
     */
    private lateinit var binding: FullPageNativeCarouselAdLayoutBinding

    /**
     * bindViews has to run before the other helpers, because each of them reads binding and it is
     * assigned only there.
     */
    override fun bindAd(ad: NativeCarouselAdEntity) {
        super.bindAd(ad)
        view?.let { parentView ->
            ad.content?.let {
                bindViews(parentView as ViewGroup)
                bindBrand()
                bindBrandName()
                bindTag()
                bindCarousel()
                bindFeedback(binding.adMoreOptions)
                bindTimerAndSwipeUpViews(
                    binding.showTimer,
                    binding.swipeUpArrow
                )
            }
            // With no content nothing was inflated, so the ad counts as unseen.
            if (ad.content != null) trackSeen() else trackUnseen()
        } ?: trackUnseen()
    }

    private fun bindViews(parent: ViewGroup) {
        binding = FullPageNativeCarouselAdLayoutBinding.inflate(inflater(), parent, false)
        // Inflated without attaching so that the root is added explicitly, with layout params
        // resolved against the parent. Clearing first means a rebind, by this binder or a new
        // one on the same container, replaces the earlier layout instead of stacking a copy.
        parent.removeAllViews()
        parent.addView(binding.root)
    }

    /**
     * This binder is passed as the Glide listener, so the logo's outcome is reported later through
     * onResourceReady or onLoadFailed rather than here.
     */
    private fun bindBrand() {
        val brand = ad?.content?.brand?.logo
        if (brand != null) {
            binding.adBrandLogo.visibility = View.VISIBLE
            Util.loadImage(brand, binding.adBrandLogo, this)
        } else {
            binding.adBrandLogo.visibility = View.GONE
        }
    }

    private fun bindBrandName() {
        val brandName = ad?.content?.brand?.text
        if (brandName != null) {
            binding.adBrandName.visibility = View.VISIBLE
            binding.adBrandName.text = brandName
        } else {
            binding.adBrandName.visibility = View.GONE
        }
    }

    /**
     * A null tag hides the whole tag layout, not only its text view.
     */
    private fun bindTag() {
        val tag = ad?.content?.tag?.text
        if (tag != null) {
            binding.adTagDataLayout.visibility = View.VISIBLE
            binding.adTagData.text = tag
        } else {
            binding.adTagDataLayout.visibility = View.GONE
        }
    }

    private fun bindCarousel() {
        binding.recyclerview.setOrientation(DSVOrientation.HORIZONTAL)
        var fullPage = ad?.content ?: throw NullPointerException("Mod by examplemods")
        // Passing this binder as the last argument routes carousel item taps to onItemClick below.
        val adapter = InterleaveFeedRecyclerViewAdapter(
            fullPage.carouselItems, true,
            suppressUniqueObservations, this
        )
        binding.recyclerview.run {
            setAdapter(InfiniteScrollAdapter.wrap(adapter))
            setOverScrollEnabled(true)
            isNestedScrollingEnabled = false
            setItemTransitionTimeMillis(100)
            // Items are scaled no lower than 0.9. For example, a 300 px card drawn at the minimum
            // scale is 270 px wide.
            setItemTransformer(
                ScaleTransformer.Builder()
                .setMinScale(0.9F)
                .build()
            )
        }
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide go on to set the drawable on the target itself.
        trackMediaReady()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The error is reported only while an ad is bound. The stack trace is printed either way.
        ad?.let {
            tracker?.onError(
                it,
                AdTracker.extrasWith(
                    AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR,
                    e?.message
                )
            )
        }
        e?.printStackTrace()
        return false
    }

    /**
     * Every item tap triggers the ad's default CTA, and the tapped item and its position are
     * ignored.
     */
    override fun onItemClick(ad: ImageAdEntity, position: Int) {
        defaultCtaClick()
    }

    /**
     * Clearing the adapter and the click listener removes the views' references to this binder
     * before the base release runs.
     */
    override fun release() {
        if (::binding.isInitialized) {
            binding.recyclerview.setAdapter(null)
            binding.adMoreOptions.setOnClickListener(null)
        }
        super.release()
    }
}
