/*
 * Renders a full-page native portrait-image ad into a host ViewGroup and reports its lifecycle to
 * the ad tracker. bindAd inflates a fresh layout that replaces the container's children, then
 * fills the brand, CTA, image, feedback and timer views from the ad's content, hiding views whose
 * data is missing. The main image loads through Glide with this binder as its listener, so a
 * successful load also feeds the blurred backdrop and reports media ready, while a failure reports
 * a media download error. release clears click listeners only if a layout was inflated.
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
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitImageAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.databinding.FullPageNativePortraitImageAdLayoutBinding

class PgiNativePortraitImageAdBinder(view: View):
    NativeAdBinder<NativePortraitImageAdEntity>(view), RequestListener<Drawable> {

    /**
     * Assigned only in createView, which bindAd calls only when the ad has content; every bind
     * helper assumes it is already set.
     */
    private lateinit var binding: FullPageNativePortraitImageAdLayoutBinding

    /**
     * logo, name, tag, title
     */
    private fun bindBrand() {
        ad?.run {
            content?.run {
                brand?.run {
                    // A null or empty logo hides the logo view, but when brand itself is null the
                    // logo keeps its inflated visibility.
                    logo.takeIf { !TextUtils.isEmpty(it) }
                        ?.let {
                            // Brand logo
                            binding.adContentLayout.adBrandLogo.visibility = View.VISIBLE
                            Glide.with(binding.adContentLayout.adBrandLogo.context)
                                .load(it)
                                .cleanCacheEntry(it)
                                .into(binding.adContentLayout.adBrandLogo)
                        } ?: run {
                        binding.adContentLayout.adBrandLogo.visibility = View.GONE
                    }
                }
            }
        }

        // Brand Name - Nullable
        ad?.run {
            // Unlike the logo, an empty string still counts as present here, so the view is shown
            // with blank text; only null hides it.
            content?.brand?.text
        }?.let {
            binding.adContentLayout.adBrandName.visibility = View.VISIBLE
            binding.adContentLayout.adBrandName.text = it
        } ?: run {
            binding.adContentLayout.adBrandName.visibility = View.GONE
        }

        // Tag Data - Nullable
        ad?.run {
            content?.tag?.text
        }?.let {
            binding.adContentLayout.adTagData.visibility = View.VISIBLE
            binding.adContentLayout.adTagData.text = it
        } ?: run {
            binding.adContentLayout.adTagData.visibility = View.GONE
        }

        // Title - Nullable
        ad?.run {
            content?.title?.text
        }?.let {
            binding.adContentLayout.adTitle.visibility = View.VISIBLE
            binding.adContentLayout.adTitle.text = it
        } ?: run {
            binding.adContentLayout.adTitle.visibility = View.GONE
        }

    }

    /**
     * text, url
     */
    private fun bindCta(){

        ad?.run {
            content?.run {
                cta?.run {
                    // Cta TODO Styling
                    themedLabel?.text?.let {
                        binding.adContentLayout.ctaLayout.visibility = View.VISIBLE
                        binding.adContentLayout.adCtaButton.text = it
                    } ?: run {
                        binding.adContentLayout.ctaLayout.visibility = View.GONE
                    }
                    url?.let { ctaUrl ->
                        binding.adContentLayout.ctaLayout.setOnClickListener(View.OnClickListener {
                            // The default CTA click runs before the URL is handled, which opens it
                            // with the cta's browser setting.
                            defaultCtaClick()
                            handleUrl(ctaUrl, browser)
                        })

                    }
                }
            }
        }
    }

    /**
     * Image
     */
    private fun bindImage(){

        ad?.run {
            content?.run {
                // The URL may be null; the placeholder then shows, and Glide reports the result to
                // onResourceReady or onLoadFailed on this binder.
                Glide.with(binding.adImageView.context)
                    .load(image?.url)
                    .cleanCacheEntry(image?.url)
                    .placeholder(R.drawable.img_placeholder_grayscale_logo_square)
                    .error(R.drawable.img_placeholder_grayscale_logo_square)
                    .listener(this@PgiNativePortraitImageAdBinder)
                    .into((binding.adImageView))
            }
        }
    }

    override fun release() {
        // Release the view here
        if (::binding.isInitialized) {
            // Guarded because release can run before bindAd ever inflated a layout.
            binding.adContentLayout.ctaLayout.setOnClickListener(null)
            binding.adContentLayout.adMoreOptions.setOnClickListener(null)
        }
        super.release()

    }

    private fun createView(viewGroup: ViewGroup) {
        binding = FullPageNativePortraitImageAdLayoutBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )
        viewGroup.apply {
            // Inflated with attachToRoot false, then added by hand after clearing, so the
            // container holds only this ad's root.
            this.removeAllViews()
            this.addView(binding.root)
        }
    }

    override fun bindAd(ad: NativePortraitImageAdEntity) {
        // Runs first because the helpers read the inherited ad property, not this parameter.
        super.bindAd(ad)
        // A missing host view reports unseen; a present view with null content binds nothing but
        // still reports seen.
        view?.let { adView ->
            ad.content?.let {
                createView(adView as ViewGroup)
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
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The same drawable backs the blurred background at radius 10, and returning false lets
        // Glide still put it into adImageView.
        resource?.let {
            binding.blurView.setImageDrawable(it)
            binding.blurView.setBlur(10)
        }
        trackMediaReady()
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // The error is reported only while an ad is bound; returning false lets Glide show the
        // error drawable.
        ad?.let { nonNullAd ->
            tracker?.onError(
                nonNullAd,
                AdTracker.extrasWith(
                    AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR,
                    e?.message
                )
            )
            e?.printStackTrace()
        }
        return false
    }
}
