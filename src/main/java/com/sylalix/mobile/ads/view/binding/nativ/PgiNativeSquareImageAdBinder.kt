/*
 * Renders a full-page native square image ad into a host view and reports its lifecycle to a
 * tracker. bindAd inflates a new layout into that view, then fills the brand, text,
 * call-to-action, image, feedback and timer views from the ad content. The binder is also the
 * Glide listener for the main image: a loaded drawable is copied into the blurred backdrop and
 * reported as media ready, and a failed load is reported as a media download error. release clears
 * the click listeners on the inflated layout before calling the base release.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareImageAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.databinding.FullPageNativeSquareImageAdLayoutBinding

class PgiNativeSquareImageAdBinder(view: View) : NativeAdBinder<NativeSquareImageAdEntity>(view), RequestListener<Drawable> {

    /**
     * Assigned only in createView, so it exists only after bindAd ran with a view and non-null
     * content; release checks isInitialized for this reason.
     */
    private lateinit var binding: FullPageNativeSquareImageAdLayoutBinding

    private fun bindBrand() {
        // With no brand, the logo keeps the visibility it has in the inflated layout.
        ad?.content?.brand?.let { brand ->
            brand.logo.let { url ->
                if (!TextUtils.isEmpty(url)) {
                    binding.adContentLayout.adBrandLogo.visibility = View.VISIBLE
                    Glide.with(binding.adContentLayout.adBrandLogo.context)
                        .load(url)
                        .cleanCacheEntry(url)
                        .into(binding.adContentLayout.adBrandLogo)
                } else {
                    binding.adContentLayout.adBrandLogo.visibility = View.GONE
                }
            }
        }
        // Each text field below follows one rule: shown with its text when non-null, otherwise
        // GONE so it takes no space.
        ad?.content?.brand?.text?.let {
            binding.adContentLayout.adBrandName.visibility = View.VISIBLE
            binding.adContentLayout.adBrandName.text = it
        } ?: run {
            binding.adContentLayout.adBrandName.visibility = View.GONE
        }
        ad?.content?.tag?.text?.let {
            binding.adContentLayout.adTagData.visibility = View.VISIBLE
            binding.adContentLayout.adTagData.text = it
        } ?: run {
            binding.adContentLayout.adTagData.visibility = View.GONE
        }
        ad?.content?.title?.text?.let {
            binding.adContentLayout.adTitle.visibility = View.VISIBLE
            binding.adContentLayout.adTitle.text = it
        } ?: run {
            binding.adContentLayout.adTitle.visibility = View.GONE
        }

        ad?.content?.description?.text?.let {
            binding.adContentLayout.adDescription.visibility = View.VISIBLE
            binding.adContentLayout.adDescription.text = it
        } ?: run {
            binding.adContentLayout.adDescription.visibility = View.GONE
        }
    }

    private fun bindCta() {
        ad?.content?.cta?.let { cta ->
            cta.themedLabel?.text?.let {
                binding.adContentLayout.ctaLayout.visibility = View.VISIBLE
                binding.adContentLayout.adCtaButton.text = it
            } ?: run {
                binding.adContentLayout.ctaLayout.visibility = View.GONE
            }
            // The click listener is set only when a URL exists, so a labelled CTA without a URL
            // does nothing when tapped.
            cta.url?.let { url ->
                binding.adContentLayout.ctaLayout.setOnClickListener {
                    defaultCtaClick()
                    handleUrl(url, cta.browser)
                }
            }
        }
    }

    private fun bindImage() {
        ad?.content?.size?.let { size ->
            val adHeight = AdsUtil.getAdImageHeight(
                size.width,
                size.height
            )
            // The same computed height goes to the image and the blur view so the backdrop covers
            // the image exactly; toInt drops any fraction, e.g. 412.7 becomes 412.
            binding?.let { binding ->
                binding.adImageView.layoutParams.apply { height = adHeight.toInt() }
                binding.blurView.layoutParams.apply { height = adHeight.toInt() }
            }
        }
        // The placeholder shows during loading and on failure; the listener is this binder, which
        // fills the blur view or reports the error.
        ad?.content?.let { content ->
            Glide.with(binding.adImageView.context)
                .load(content.image?.url)
                .cleanCacheEntry(content.image?.url)
                .placeholder(R.drawable.img_placeholder_grayscale_logo_square)
                .error(R.drawable.img_placeholder_grayscale_logo_square)
                .listener(this)
                .into(binding.adImageView)
        }
    }

    /**
     * The layout is inflated unattached and added only after the parent's children are removed, so
     * binding again replaces the old layout instead of stacking a second one.
     */
    private fun createView(parentView: ViewGroup) {
        binding = FullPageNativeSquareImageAdLayoutBinding.inflate(
            LayoutInflater.from(
                parentView.context
            ),
            parentView,
            false
        )
        parentView.apply {
            removeAllViews()
        }.addView(binding.root)
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still apply the error drawable; the tracker receives the
        // exception message with the media error reason.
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

    override fun release() {
        // Without an inflated layout there are no listeners to clear.
        if (::binding.isInitialized) {
            binding.apply {
                adContentLayout.ctaLayout.setOnClickListener(null)
                adContentLayout.adMoreOptions.setOnClickListener(null)
            }
        }
        super.release()
    }

    override fun bindAd(ad: NativeSquareImageAdEntity) {
        super.bindAd(ad)

        // No view means the ad is tracked as unseen; a view with null content builds no layout but
        // is still tracked as seen. The cast fails if the view is not a ViewGroup.
        view?.let { view ->
            ad.content?.let { 
                createView(view as ViewGroup)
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

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide still put the drawable into adImageView; media ready is
        // tracked even when the resource is null.
        resource?.let {
            binding.blurView.setImageDrawable(it)
            binding.blurView.setBlur(10)
        }
        trackMediaReady()
        return false
    }
}
