/*
 * Binds a landscape native video ad into a full-page layout that replaces whatever the host view
 * held. It fills the brand name, logo, title, description, CTA and tag, and hides each one whose
 * text, logo or label is missing. bindAd inflates the layout first, because every later bind step
 * reads that binding. Video playback goes to a VideoAdBindHelper, and the pause, resume, canPlay
 * and feedback-dialog hooks forward to it. The class is also the Glide listener for the brand logo
 * and reports either media ready or a media download error. release clears listeners and the
 * helper only if a layout was inflated.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.databinding.FullPageNativeLandscapeVideoAdLayoutBinding

internal class PgiNativeLandscapeVideoAdBinder(view: View) :
    NativeAdBinder<NativeLandscapeVideoAdEntity>(view), RequestListener<Drawable> {
    /**
     * Set only by createView, so reading it before bindAd has inflated the layout throws; release
     * checks isInitialized for that reason.
     */
    private lateinit var binding: FullPageNativeLandscapeVideoAdLayoutBinding
    /**
     * Null until bindVideo runs and again after releaseHelper; while null, the forwarding methods
     * do nothing.
     */
    private var helper: VideoAdBindHelper? = null

    override fun bindAd(ad: NativeLandscapeVideoAdEntity) {
        super.bindAd(ad)
        (view ?: run {
            trackUnseen()
            return
        }).apply {
            // without content nothing is bound, and the ad counts as unseen below
            ad.content ?: return@apply
            // Must run first: the bind steps that follow all read the binding it creates.
            createView(this as ViewGroup)
            bindBrand()
            bindCta()
            bindTag()

            bindFeedback(binding.adContentLayout.adMoreOptions)

            bindAdAndContentUrlsToPlayer()

            bindTimerAndSwipeUpViews(binding.skipAdCounter, binding.skipAdArrow)
        }

        // Reached whenever a view exists; with null content nothing was bound.
        if (ad.content != null) trackSeen() else trackUnseen()
    }

    private fun bindAdAndContentUrlsToPlayer() {
        ad?.let {
            bindVideo(it)
        }
    }

    private fun bindBrand() {
        ad?.content?.brand?.apply {
            text?.let {
                binding.adContentLayout.adBrandName.text = it
                binding.adContentLayout.adBrandName.visibility = View.VISIBLE
            } ?: run {
                binding.adContentLayout.adBrandName.visibility = View.GONE
            }
            logo?.let {
                Glide.with(binding.adContentLayout.adBrandLogo.context)
                    .load(it)
                    .listener(this@PgiNativeLandscapeVideoAdBinder)
                    .cleanCacheEntry(it)
                    .into(binding.adContentLayout.adBrandLogo)
                binding.adContentLayout.adBrandLogo.visibility = View.VISIBLE
            } ?: run {
                binding.adContentLayout.adBrandLogo.visibility = View.GONE
            }
        }
        // Title and description are handled even when brand is null, so each field is shown or
        // hidden on its own.
        ad?.content?.title?.text?.let {
            binding.adContentLayout.adTitle.text = it
            binding.adContentLayout.adTitle.visibility = View.VISIBLE
        } ?: run {
            binding.adContentLayout.adTitle.visibility = View.GONE
        }
        ad?.content?.description?.text?.let {
            binding.adContentLayout.adDescription.text = it
            binding.adContentLayout.adDescription.visibility = View.VISIBLE
        } ?: run {
            binding.adContentLayout.adDescription.visibility = View.GONE
        }
    }

    private fun bindCta() {
        ad?.also {
            // Returns from bindCta when content is null, so CTA visibility is left as it was.
            it.content ?: return
        }?.content?.cta?.let { cta ->
            cta.themedLabel?.text?.let {
                binding.adContentLayout.adCtaButton.text = it
                binding.adContentLayout.ctaLayout.visibility = View.VISIBLE
            } ?: run {
                binding.adContentLayout.ctaLayout.visibility = View.GONE
            }
            // A CTA without a url gets no click listener; when clicked, the default CTA handling
            // runs before the url is opened.
            cta.url?.let { url ->
                binding.adContentLayout.ctaLayout.setOnClickListener {
                    defaultCtaClick()
                    handleUrl(url, cta.browser)
                }
            }
        }
    }

    private fun bindTag() {
        ad?.content?.tag?.text?.let {
            binding.adContentLayout.adTagData.text = it
            binding.adContentLayout.adTagData.visibility = View.VISIBLE
        } ?: run {
            binding.adContentLayout.adTagData.visibility = View.GONE
        }
    }

    private fun bindVideo(ad: NativeLandscapeVideoAdEntity) {
        // Built from the freshly inflated views and stored before bind, so pause, resume and
        // canPlay reach this helper.
        val helper = VideoAdBindHelper(
            containerVh = view,
            videoPlayerWithAdPlayback = binding.videoLayout.videoPlayerWithAdPlayback,
            playerView = binding.videoLayout.videoPlayerWithAdPlayback.videoPlayer,
            playButton = binding.videoLayout.playButton,
            progressBar = binding.progressBar,
            adRenderFailureListener = adRenderFailureListener
        )
        this.helper = helper
        helper.bind(ad)
    }

    fun handlePause() {
        helper?.handlePause()
    }

    fun handleResume() {
        helper?.handleResume()
    }

    fun canPlay(canPlay: Boolean) {
        helper?.canPlay(canPlay)
    }

    /**
     * Playback pauses while the feedback dialog is open and resumes on dismiss.
     */
    override fun interceptFeedbackDialogShow() {
        handlePause()
    }

    override fun handleFeedbackDialogDismiss() {
        handleResume()
    }

    private fun createView(viewGroup: ViewGroup) {
        // Inflated without attaching, then added by hand after removeAllViews, so the container
        // ends up holding only this layout.
        binding = FullPageNativeLandscapeVideoAdLayoutBinding.inflate(
            inflater(),
            viewGroup,
            false
        )
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
    }

    private fun releaseHelper() {
        helper?.release()
        helper = null
    }

    override fun release() {
        // The binding exists only if bindAd got a view and content; otherwise there are no
        // listeners or helper to clear.
        if (::binding.isInitialized) {
            binding.adContentLayout.ctaLayout.setOnClickListener(null)
            binding.adContentLayout.adMoreOptions.setOnClickListener(null)
            releaseHelper()
        }
        super.release()
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        cacheDataSouce: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        trackMediaReady()
        // Returning false lets Glide still place the drawable into the logo view.
        return false
    }

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        // The error is reported only when an ad is bound; the message may be null if Glide gave no
        // exception.
        ad?.let { ad ->
            tracker?.onError(
                ad,
                AdTracker.extrasWith(AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR, exception?.message)
            )
        }
        exception?.printStackTrace()
        return false
    }

    override fun trackImpression() {
        // this binder does not track impressions itself
    }
}
