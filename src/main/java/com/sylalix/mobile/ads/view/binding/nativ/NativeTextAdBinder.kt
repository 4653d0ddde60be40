/*
 * Builds a native text ad's view inside the binder's container and reports its display and media
 * outcomes. bindAd first runs the base binding. When a container and content exist, it replaces
 * the container's children with a new layout, then fills the brand logo, brand name, tag, title
 * and call-to-action, wires the report view, and marks the ad seen. With no container, it marks
 * the ad unseen. The class is also the image request listener for the brand logo, so logo load
 * results reach the tracker.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContent
import com.sylalix.mobile.ads.engine.domain.entity.NativeTextAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.databinding.EmbeddedNativeTextLayoutBinding
import com.sylalix.mobile.utils.EnglishFontTextView
import com.sylalix.mobile.utils.Util

/**
 *
 * Data binder for native text ads.
 */
class NativeTextAdBinder(view: View) : NativeAdBinder<NativeTextAdEntity>(view),
    RequestListener<Drawable> {

    /**
     * Set only in createView, so release checks isInitialized before touching views in case no
     * layout was ever inflated.
     */
    private lateinit var binding: EmbeddedNativeTextLayoutBinding

    private fun bindBrandLogo(content: NativeAdContent) {
        val brandLogo = content.brand?.logo

        if (content.brand != null && brandLogo != null) {
            binding.adBrandLogoLayout.visibility = View.VISIBLE
            // Passing this as the listener routes the logo load result to onResourceReady or
            // onLoadFailed below.
            Util.loadImage(brandLogo, binding.adBrandLogo, this)
        } else {
            binding.adBrandLogoLayout.visibility = View.GONE
        }
    }

    private fun bindBrandName(content: NativeAdContent) {
        val brandName = content.brand?.text

        if (content.brand != null && brandName != null) {
            binding.adBrandName.text = brandName
            binding.adBrandName.visibility = View.VISIBLE
        } else {
            binding.adBrandName.visibility = View.GONE
        }
    }

    private fun bindBrandTag(content: NativeAdContent) {
        val tag = content.tag?.text

        if (content.tag != null && tag != null) {
            binding.adTagData.text = tag
            binding.adTagData.visibility = View.VISIBLE
        } else {
            binding.adTagData.visibility = View.GONE
        }
    }

    /**
     * Unlike the other binders, this reads the ad field from the base class rather than taking the
     * content as a parameter.
     */
    private fun bindCta() {
        val cta = ad?.content?.cta
        if (cta != null) {
            // Bind label
            val label = cta.themedLabel?.text
            if (cta.themedLabel != null && label != null) {
                binding.ctaLayout.visibility = View.VISIBLE
                binding.ctBtn.text = label
            } else {
                binding.ctaLayout.visibility = View.GONE
            }
            // Bind click action
            val url = cta.url
            // With no url, no click listener is attached to the fresh views. With a url, both the
            // button area and the whole banner open the same url and run the default click
            // handling.
            if (url != null) {
                binding.ctaLayout.setOnClickListener {
                    handleUrl(url, cta.browser)
                    defaultCtaClick()
                }
                binding.nativeBannerLayout.setOnClickListener {
                    handleUrl(url, cta.browser)
                    defaultCtaClick()
                }
            }
        }
    }

    private fun bindTitle(content: NativeAdContent) {
        val title = content.title?.text

        if (content.title != null && title != null) {
            binding.adTitle.text = title
            binding.adTitle.visibility = View.VISIBLE
        } else {
            binding.adTitle.visibility = View.GONE
        }
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        trackMediaReady()
        // Returning false leaves Glide to place the drawable into the target itself.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The error is reported only while an ad is bound, but the stack trace is printed either
        // way.
        ad?.let {
            tracker?.onError(
                it,
                AdTracker.extrasWith(AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR, e?.message)
            )
        }
        e?.printStackTrace()
        // Returning false lets Glide carry on with its normal failure handling.
        return false
    }

    private fun createView(adContainer: ViewGroup) {
        // The layout is inflated without attaching, then the container is emptied and the root
        // added, so rebinding replaces earlier content instead of stacking views.
        binding = EmbeddedNativeTextLayoutBinding.inflate(inflater(), adContainer, false)
        adContainer.removeAllViews()
        adContainer.addView(binding.getRoot())
    }

    override fun release() {
        if (this::binding.isInitialized) {
            binding.ctaLayout.setOnClickListener(null)
            binding.nativeBannerLayout.setOnClickListener(null)
            binding.adReport.setOnClickListener(null)
        }
        super.release()
    }

    override fun bindAd(ad: NativeTextAdEntity) {
        super.bindAd(ad)
        val adContainer = view

        if (adContainer != null) {
            val content = ad.content

            if (content != null) {
                // The layout is built only for non-null content; with null content nothing is
                // drawn, yet the ad is still tracked as seen.
                createView(adContainer as ViewGroup)

                bindBrandLogo(content)
                bindBrandName(content)
                bindBrandTag(content)
                bindTitle(content)
                bindCta()

                val report: EnglishFontTextView = binding.adReport
                bindFeedback(report)
            }
            trackSeen()
        } else {
            trackUnseen()
        }
    }

}
