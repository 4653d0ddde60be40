/*
 * Renders a full-page native ad with a landscape image into a host view. bindAd inflates a fresh
 * layout into the parent, replacing its children. It then fills the brand, text, call-to-action
 * and image views from the ad's content, hiding any view whose value is missing, and reports the
 * ad as seen, or as unseen when there is no view. The class also listens to Glide for the main
 * image: a successful load copies the drawable into a blurred backdrop and reports the media
 * ready, while a failure reports a media download error.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeImageAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.databinding.FullPageNativeLandscapeImageAdLayoutBinding

class PgiNativeLandscapeImageAdBinder(view: View) :
    NativeAdBinder<NativeLandscapeImageAdEntity>(view), RequestListener<Drawable> {

    /**
     * Set only by createView, so every bind method must run after it; release checks isInitialized
     * because bindAd may never have inflated a layout.
     */
    private lateinit var binding: FullPageNativeLandscapeImageAdLayoutBinding

    private fun bindBrand() {
        getAd()?.content?.brand?.let {
            val logoUrl = it.logo
            // TextUtils.isEmpty is true for both null and empty, so the logo view is hidden in
            // either case.
            if (!TextUtils.isEmpty(logoUrl)) {
                binding.adContentLayout.adBrandLogo.visibility = View.VISIBLE
                val glideRequestBuilder: RequestBuilder<Drawable> =
                    Glide.with(binding.adContentLayout.adBrandLogo.context).load(logoUrl)
                glideRequestBuilder.cleanCacheEntry(logoUrl)
                    .into(binding.adContentLayout.adBrandLogo)
            } else {
                binding.adContentLayout.adBrandLogo.visibility = View.GONE
            }

        }

        // Each text field follows the same pattern: a non-null text is shown, and a null text
        // makes its view GONE so the layout collapses around it.
        getAd()?.content?.brand?.text?.let {
            binding.adContentLayout.adBrandName.visibility = View.VISIBLE
            binding.adContentLayout.adBrandName.text = it
        } ?: kotlin.run {
            binding.adContentLayout.adBrandName.visibility = View.GONE
        }

        getAd()?.content?.tag?.text?.let {
            binding.adContentLayout.adTagData.visibility = View.VISIBLE
            binding.adContentLayout.adTagData.text = it
        } ?: kotlin.run {
            binding.adContentLayout.adTagData.visibility = View.GONE
        }

        getAd()?.content?.title?.text?.let {
            binding.adContentLayout.adTitle.visibility = View.VISIBLE
            binding.adContentLayout.adTitle.text = it
        } ?: kotlin.run {
            binding.adContentLayout.adTitle.visibility = View.GONE
        }

        getAd()?.content?.description?.text?.let {
            binding.adContentLayout.adDescription.visibility = View.VISIBLE
            binding.adContentLayout.adDescription.text = it
        } ?: kotlin.run {
            binding.adContentLayout.adDescription.visibility = View.GONE
        }
    }

    private fun bindCta() {
        getAd()?.content?.cta?.let {


            // The label alone decides whether the whole CTA layout is visible; the click handler
            // below is set independently, only when a url exists.
            it.themedLabel?.text?.let { text ->
                binding.adContentLayout.ctaLayout.visibility = View.VISIBLE
                binding.adContentLayout.adCtaButton.text = text
            } ?: kotlin.run {
                binding.adContentLayout.ctaLayout.visibility = View.GONE
            }

            it.url?.let { url ->
                binding.adContentLayout.ctaLayout.setOnClickListener { v ->
                    defaultCtaClick()
                    handleUrl(url, it.browser)
                }
            }
        }
    }

    private fun bindImage() {
        getAd()?.content?.let {
            // Image and blur views get the same height, derived from the content's size; size and
            // width are required here and a missing one throws.
            val height = AdsUtil.getAdImageHeight(
                it.size!!.width!!,
                it.size!!.height
            ).toInt()

            binding.adImageView.layoutParams.height = height
            binding.blurView.layoutParams.height = height
        }

        getAd()?.content?.image?.url?.let {
            val requestBuilder: RequestBuilder<Drawable> =
                Glide.with(binding.adImageView.context).load(it)
            requestBuilder.cleanCacheEntry(it)
                .placeholder(R.drawable.img_placeholder_grayscale_logo_square)
                .error(R.drawable.img_placeholder_grayscale_logo_square)
                .listener(this)
                .into(binding.adImageView)
        }
    }


    private fun createView(parent: ViewGroup) {
        binding = FullPageNativeLandscapeImageAdLayoutBinding.inflate(inflater(), parent, false)
        // Clearing the parent first keeps a rebind from stacking a second layout; the inflate call
        // passes false, so the root is attached here instead.
        parent.removeAllViews()
        parent.addView(binding.root)
    }

    override fun release() {
        if (::binding.isInitialized) {
            binding.adContentLayout.ctaLayout.setOnClickListener(null)
            binding.adContentLayout.adMoreOptions.setOnClickListener(null)
        }
        super.release()
    }

    override fun bindAd(ad: NativeLandscapeImageAdEntity) {
        super.bindAd(ad)
        getView()?.let {
            // Without content no layout is built, yet the ad is still tracked as seen when a view
            // exists.
            if (ad.content != null) {
                createView(it as ViewGroup)
                bindBrand()
                bindCta()
                bindImage()
                bindFeedback(binding.adContentLayout.adMoreOptions)
                bindTimerAndSwipeUpViews(binding.showTimer, binding.swipeUpArrow)
            }
            trackSeen()
        } ?: run {
            trackUnseen()
        }
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        getAd()?.let {
            getTracker()?.onError(
                it, AdTracker.extrasWith(
                    AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR,
                    e?.message
                )
            )
        }
        e?.printStackTrace()
        // Returning false lets Glide go on with its own failure handling, which shows the error
        // drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            // The blur view shows a blurred copy of the same drawable behind the sharp image.
            binding.blurView.setImageDrawable(it)
            binding.blurView.setBlur(10)
        }
        trackMediaReady()
        // Returning false lets Glide place the resource into adImageView as usual.
        return false
    }


}
