/*
 * Shows a full-page image ad with an optional call-to-action row, a timer and a swipe-up arrow.
 * bindAd inflates a new layout into the given view, starts the image load with this binder as the
 * Glide listener, and binds the CTA, report and timer views before tracking the ad as seen. Click
 * handlers are set at once in bindCta, without waiting for the image. onResourceReady copies the
 * loaded drawable into a blurred background view. A failed load is sent to the tracker as a media
 * download error.
 */
package com.sylalix.mobile.ads.view.binding.image

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdContent
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.domain.track.AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.databinding.FullPageImageAdLayoutBinding
import com.sylalix.mobile.utils.Util

class PgiImageAdBinder(view: View) : AdBinder<ImageAdEntity>(view), RequestListener<Drawable> {
    /**
     * Set only in createView. release checks isInitialized because bindAd skips inflating when the
     * view or content is null.
     */
    private lateinit var binding: FullPageImageAdLayoutBinding

    private fun createView(viewGroup: ViewGroup) {
        binding = FullPageImageAdLayoutBinding.inflate(inflater(), viewGroup, false)
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
    }

    private fun bindImage(content: ImageAdContent) {
        content.imageInfo?.url?.apply {
            Util.loadImage(this, binding.adImageView, this@PgiImageAdBinder)
        }
    }

    private fun bindCta() {
        ad?.content?.cta?.let { ctaInfo ->
            ctaInfo.themedLabel?.text?.let { ctaLabel ->
                binding.ctaLayout.visibility = View.VISIBLE
                binding.adCtaButton.text = ctaLabel
            } ?: run {
                // Without label text the CTA row is hidden, but the whole page can still open the
                // url below.
                binding.ctaLayout.visibility = View.GONE
            }
            // Both the page and the CTA row open the same url. When the url is null, this method
            // sets no click handler.
            ctaInfo.url?.let { ctaUrl ->
                binding.fullPageImageAdLayout.setOnClickListener {
                    // The default click runs before the url is handled, which is the reverse of
                    // the order in ImageAdBinder.
                    defaultCtaClick()
                    handleUrl(ctaUrl, ctaInfo.browser)
                }
                binding.ctaLayout.setOnClickListener {
                    defaultCtaClick()
                    handleUrl(ctaUrl, ctaInfo.browser)
                }
            }
        }
    }

    override fun bindAd(ad: ImageAdEntity) {
        super.bindAd(ad)
        view?.let { parent ->
            ad.content?.apply {
                createView(parent as ViewGroup)
                bindImage(this)
                bindCta()
                bindFeedback(binding.adReport)
                bindTimerAndSwipeUpViews(binding.showTimer, binding.swipeUpArrow)
            }
            trackSeen()
        } ?: trackUnseen()
    }

    override fun release() {
        if (this::binding.isInitialized) {
            binding.fullPageImageAdLayout.setOnClickListener(null)
            binding.ctaLayout.setOnClickListener(null)
            binding.adReport.setOnClickListener(null)
        }
        super.release()
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
    ): Boolean {
        ad?.apply {
            tracker?.onError(this, AdTracker.extrasWith(MEDIA_DOWNLOAD_ERROR, e?.message))
        }
        e?.printStackTrace()
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        cacheDataSouce: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        resource?.let {
            // The same drawable is reused for the blurred background, so the background appears
            // only after the main image loads.
            binding.blurView.setImageDrawable(it)
            binding.blurView.setBlur(10)
        }
        trackMediaReady()
        return false
    }
}
