/*
 * Shows an embedded image ad. bindAd inflates a new layout into the given view, starts the image
 * load with this binder as the Glide listener, and wires up the report and close buttons. The
 * image's click handler is attached only in onResourceReady, so the ad cannot be clicked until its
 * image loads. A failed load is sent to the tracker as a media download error. release clears
 * these listeners before the base class releases its own state.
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
import com.sylalix.mobile.databinding.EmbeddedImageAdLayoutBinding
import com.sylalix.mobile.utils.Util

/**
 * Binds image ad assets to view.
 */
class ImageAdBinder(view: View) : AdBinder<ImageAdEntity>(view), RequestListener<Drawable> {
    /**
     * Set only in createView. release checks isInitialized because bindAd skips inflating when the
     * view or content is null.
     */
    private lateinit var binding: EmbeddedImageAdLayoutBinding

    private fun createView(viewGroup: ViewGroup) {
        binding = EmbeddedImageAdLayoutBinding.inflate(inflater(), viewGroup, false)
        // The old children are removed before the new root is added, so binding into the same
        // container again never stacks layouts.
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
    }

    private fun bindImage(content: ImageAdContent) {
        content.imageInfo?.url?.apply {
            Util.loadImage(this, binding.adImageView, this@ImageAdBinder)
        }
    }

    private fun bindClick() {
        ad?.content?.cta?.let { cta ->
            binding.adImageView.setOnClickListener {
                // A cta without a url still gets a listener, but tapping it does nothing.
                cta.url?.let { url ->
                    handleUrl(url, cta.browser)
                    defaultCtaClick()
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
                bindFeedback(binding.adReport)
                bindAdCloseBtn(binding.adClose)
            }
            // Seen is tracked whenever a view exists, even if null content meant nothing was
            // inflated. With no view, unseen is tracked instead.
            trackSeen()
        } ?: trackUnseen()
    }

    override fun release() {
        if (this::binding.isInitialized) {
            binding.adImageView.setOnClickListener(null)
            binding.adReport.setOnClickListener(null)
            binding.adClose.setOnClickListener(null)
        }
        super.release()
    }

    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
    ): Boolean {
        ad?.apply {
            tracker?.onError(this, AdTracker.extrasWith(MEDIA_DOWNLOAD_ERROR, e?.message))
            e?.printStackTrace()
        }
        // Returning false lets Glide carry on with its own failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        cacheDataSouce: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        trackMediaReady()
        bindClick()
        return false
    }
}
