/*
 * Renders a full-screen native text ad into its host container and reports to tracking whether it
 * was seen. bindAd inflates the layout into the container, fills the brand, title, description and
 * CTA, wires the feedback, timer and swipe-up views, and then tracks seen or unseen. The class is
 * also Glide's listener for the brand logo: a loaded logo reports media ready, and a failed one
 * reports a media download error. createView sets binding, and the other helpers read it, so
 * createView must run first.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta
import com.sylalix.mobile.ads.engine.domain.entity.NativeTextAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.databinding.FullPageNativeFullscreenTextAdLayoutBinding
import com.sylalix.mobile.utils.Util

class PgiNativeTextAdBinder(view: View) :
    NativeAdBinder<NativeTextAdEntity>(view), RequestListener<Drawable> {
    /**
     * Stays null until createView runs. bindBrand, bindCta and bindAd dereference it with !!, so
     * calling them earlier throws.
     */
    private var binding: FullPageNativeFullscreenTextAdLayoutBinding? = null

    private fun createView(parent: ViewGroup) {
        val inflater = LayoutInflater.from(parent.context)
        binding = FullPageNativeFullscreenTextAdLayoutBinding.inflate(inflater, parent, false)
        // Clearing the container first means a second bind replaces the earlier layout instead of
        // stacking another one beside it.
        parent.removeAllViews()
        parent.addView(binding!!.getRoot())
    }

    private fun bindBrand() {
        val logoPath = ad?.content?.brand?.logo
        if (logoPath != null) {
            binding!!.adBandLogoLayout.visibility = View.VISIBLE
            // Passing this binder as the listener sends the logo load result to onResourceReady or
            // onLoadFailed. When there is no logo, no load starts and media ready is never
            // reported.
            Util.loadImage(logoPath, binding!!.adBrandLogo, this)
        } else {
            binding!!.adBandLogoLayout.visibility = View.GONE
        }

        val brandText = ad?.content?.brand?.text
        if (brandText != null) {
            binding!!.adBrandName.visibility = View.VISIBLE
            binding!!.adBrandName.text = brandText
        } else {
            binding!!.adBrandName.visibility = View.GONE
        }

        val title = ad?.content?.title?.text
        if (title != null) {
            binding!!.adTitle.visibility = View.VISIBLE
            binding!!.adTitle.text = title
        } else {
            binding!!.adTitle.visibility = View.GONE
        }

        val description = ad?.content?.description?.text
        if (description != null) {
            binding!!.adDescription.visibility = View.VISIBLE
            binding!!.adDescription.text = description
        } else {
            binding!!.adDescription.visibility = View.GONE
        }
    }

    private fun bindCta() {
        val cta: BaseAdContentCta? = ad?.content?.cta
        if (cta != null) {
            val label = cta.themedLabel?.text
            if (label != null) {
                binding!!.ctaLayout.visibility = View.VISIBLE
                binding!!.adCtaButton.text = label
            } else {
                binding!!.ctaLayout.visibility = View.GONE
            }

            // Without a url, no click listener is attached, so tapping the CTA does nothing.
            val url = cta.url
            if (url != null) {
                binding!!.ctaLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Each tap runs the default CTA handling first and then opens the url with
                        // the browser setting from the CTA.
                        defaultCtaClick()
                        handleUrl(url, cta.browser)
                    }
                })
            }
        }
    }

    override fun release() {
        if (binding != null) {
            // Detaching the listeners drops the views' references to the anonymous listener, which
            // captures this binder and the CTA.
            binding!!.ctaLayout.setOnClickListener(null)
            binding!!.adReport.setOnClickListener(null)
        }
        super.release()
    }

    override fun bindAd(ad: NativeTextAdEntity) {
        super.bindAd(ad)

        val parent = getView()
        // bound is null only when getView() returns null, since let on a non-null view yields
        // Unit. A view with no ad content counts as unseen.
        val bound: Unit? = parent?.let { view ->
            if (ad.content != null) {
                // The cast throws ClassCastException if getView() returns a view that is not a
                // ViewGroup.
                createView(view as ViewGroup)
                bindBrand()
                bindCta()
                bindFeedback(binding!!.adReport)
                bindTimerAndSwipeUpViews(
                    binding!!.showTimer,
                    binding!!.swipeUpArrow
                )
            }

            if (ad.content != null) trackSeen() else trackUnseen()
        }

        if (bound == null) {
            // Track if view is not bound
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
        trackMediaReady()
        // Returning false lets Glide go on and set the drawable on the target.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // Copying the mutable properties into locals lets the null checks smart-cast them, so the
        // tracker call sees the same values that were checked.
        val _ad = ad
        if (_ad != null) {
            val _tracker = tracker
            if (_tracker != null) {
                _tracker.onError(
                    _ad,
                    AdTracker.extrasWith(
                        AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR,
                        e?.message
                    )
                )
            }
        }

        e?.printStackTrace()
        // Returning false leaves failure handling for the target to Glide as usual.
        return false
    }
}
