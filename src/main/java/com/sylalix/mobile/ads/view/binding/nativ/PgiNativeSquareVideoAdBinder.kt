/*
 * Renders a full-page square video ad into the binder's host view and drives its playback through
 * an ImaAdAdapter. bindAd resets per-ad state, inflates the layout, fills the brand, title,
 * description, CTA and tag views, and attaches the adapter only when both a VAST URL and a video
 * URL are present. Playback is gated by the canPlay flag. The adapter learns it through
 * canStartAd(), and a later canPlay(true) starts the loader once per bind. Brand logo loads report
 * failures as media download errors and successes as media ready. The feedback dialog pauses and
 * resumes the loader.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.ads.view.player.ImaAdAdapter
import com.sylalix.mobile.ads.view.player.ImaAdsLoader
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.databinding.FullPageNativeSquareVideoAdLayoutBinding
import com.sylalix.mobile.video.exoplayer.RdAdExoPlayerView

class PgiNativeSquareVideoAdBinder constructor(view: View) : NativeAdBinder<NativeSquareVideoAdEntity>(view), RequestListener<Drawable>, ImaAdsLoader.AdStartResolver {
    private lateinit var binding: FullPageNativeSquareVideoAdLayoutBinding
    private var imaAdsAdAdapter: ImaAdAdapter? = null
    /**
     * Read by canStartAd(); stays false until canPlay(true) is called for the current ad.
     */
    private var canPlay = false
    /**
     * Makes canPlay(true) call startPlay at most once per bind; repeated calls only update
     * canPlay.
     */
    private var awaitingToStart = true

    override fun bindAd(ad: NativeSquareVideoAdEntity) {
        super.bindAd(ad)
        // The binder can be re-bound to a new ad, so playback gating and the adapter reference
        // start fresh each time.
        awaitingToStart = true
        canPlay = false
        imaAdsAdAdapter = null
        getView()?.let {
            if (ad.content != null) {
                // Must run before the other bind steps, because they all read the lateinit binding
                // that inflation assigns.
                createView(it as ViewGroup)
                bindBrand()
                bindCta()
                bindTag()
                bindFeedback(binding.adContentLayout.adMoreOptions)
                bindAdAndContentUrlsToPlayer()
                bindTimerAndSwipeUpViews(binding.showTimer, binding.swipeUpArrow)
            }
            // An ad with no content to render counts as unseen.
            if (ad.content != null) trackSeen() else trackUnseen()
        } ?: trackUnseen()
    }


    @SuppressLint("CheckResult")
    private fun bindBrand() {
        getAd()?.content?.brand?.apply {
            this.text?.let {
                binding.adContentLayout.adBrandName.text = it
                binding.adContentLayout.adBrandName.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.adContentLayout.adBrandName.visibility = View.GONE
            }
            this.logo?.let {
                binding.adContentLayout.adBrandLogo.run {
                    // Passing this binder as listener routes the result to onLoadFailed or
                    // onResourceReady, which report it to tracking.
                    Glide.with(context).load(it).listener(this@PgiNativeSquareVideoAdBinder).cleanCacheEntry(it).into(this)
                }
                binding.adContentLayout.adBrandLogo.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.adContentLayout.adBrandLogo.visibility = View.GONE
            }
        }
        getAd()?.content?.title?.text?.let {
            binding.adContentLayout.adTitle.text = it
            binding.adContentLayout.adTitle.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.adContentLayout.adTitle.visibility = View.GONE
        }
        getAd()?.content?.description?.text?.let {
            binding.adContentLayout.adDescription.text = it
            binding.adContentLayout.adDescription.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.adContentLayout.adDescription.visibility = View.GONE
        }
    }

    private fun bindCta() {
        getAd()?.content?.cta?.apply {
            themedLabel?.text?.let {
                binding.adContentLayout.adCtaButton.text = it
                binding.adContentLayout.ctaLayout.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.adContentLayout.ctaLayout.visibility = View.GONE
            }
            val url = this.url
            // Without a URL no click listener is set, so the CTA stays visible but inert.
            if (url != null)
                binding.adContentLayout.ctaLayout.setOnClickListener {
                    defaultCtaClick()
                    handleUrl(url, browser)
                }
        }
    }

    private fun bindTag() {
        getAd()?.content?.tag?.text?.let {
            binding.adContentLayout.adTagData.text = it
            binding.adContentLayout.adTagData.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.adContentLayout.adTagData.visibility = View.GONE
        }
    }



    // Intentionally empty
    override fun trackImpression() {}

    override fun release() {
        // The binding is inflated only for ads with content, so release can run before it was ever
        // assigned.
        if (this::binding.isInitialized) {
            binding.run {
                adContentLayout.ctaLayout.setOnClickListener(null)
                videoLayout.playButton.setOnClickListener(null)
                adContentLayout.adMoreOptions.setOnClickListener(null)
                imaAdsAdAdapter?.release()
            }
        }
        super.release()
    }

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        getAd()?.apply {
            getTracker()?.onError(this, AdTracker.extrasWith(AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR, exception?.message))
        }
        exception?.printStackTrace()
        // Returning false leaves Glide to finish its normal failure handling on the target; the
        // error has already been tracked.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        trackMediaReady()
        return false
    }

    private fun bindAdAndContentUrlsToPlayer() {
        // If either URL is missing, no progress bar, player setup or adapter is created, and the
        // play button gets no click action.
        if ((getAd()?.content?.vastUrl != null && getAd()?.content?.videoUrl != null)) {
            binding.progressBar.visibility = View.VISIBLE
            val exoPlayer = binding.videoLayout.videoPlayerWithAdPlayback.videoPlayer as RdAdExoPlayerView
            // 0 = RESIZE_MODE_FIT
            exoPlayer.resizeMode = 0
            exoPlayer.viewTag = view
            exoPlayer.dataTag = ad
            ad?.instanceId?.let { exoPlayer.currentPostId = it }
            exoPlayer.controller?.let {
                it.progressBar?.thumb = ResourcesCompat.getDrawable(exoPlayer.resources, R.drawable.seekbar_thumb, view!!.context.theme)
                // Consuming every touch keeps the seek bar display-only, so the user cannot scrub.
                it.progressBar?.setOnTouchListener { _, _ -> true }
                it.setVisibleFwdBwd(false)
                it.muteLayout?.visibility = View.GONE
                it.adMuteButton?.visibility = View.VISIBLE
            }
            // The player stays invisible until it reports ready. Then it is shown, the spinner is
            // hidden and the volume follows the session mute setting, either 0 or 1.
            exoPlayer.alpha = 0f
            exoPlayer.setPlayerStateListener { _, playerState ->
                when (playerState) {
                    // 3 = Player.STATE_READY
                    3 -> {
                        exoPlayer.alpha = 1f
                        binding.progressBar.visibility = View.GONE
                        if (SessionCache.getInstance().isMuteVideo){
                            exoPlayer.player.volume=0f
                        }else{
                            exoPlayer.player.volume=1f
                        }
                    }
                }
            }

            getAd()?.let { ad ->
                imaAdsAdAdapter = ImaAdAdapter(ad).apply {
                    setAdRenderFailureListener(this@PgiNativeSquareVideoAdBinder.adRenderFailureListener)
                    // canStartAd() is evaluated here, so an adapter created after canPlay(true) is
                    // told it may start immediately. This binder is also passed as the
                    // AdStartResolver.
                    loaderWith(binding.videoLayout.videoPlayerWithAdPlayback, binding.videoLayout.playButton, this@PgiNativeSquareVideoAdBinder, canStartAd())
                }
            }
            binding.videoLayout.playButton.setOnClickListener {
                // Tapping the play button replays through the loader; it does nothing while no
                // adapter exists.
                imaAdsAdAdapter?.loader?.replay()
            }
        }
    }

    private fun createView(viewGroup: ViewGroup) {
        // The layout is inflated without attaching it. The container is then emptied so that only
        // this ad's root view remains.
        binding = FullPageNativeSquareVideoAdLayoutBinding.inflate(inflater(), viewGroup, false)
        viewGroup.run {
            removeAllViews()
            addView(binding.root)
        }
    }

    fun canPlay(canPlay: Boolean) {
        this.canPlay = canPlay
        // For example, canPlay(true) on a fresh bind clears awaitingToStart and calls startPlay; a
        // second canPlay(true) does nothing more. canPlay(false) only updates the flag. If no
        // adapter exists yet, the flag is still cleared and nothing starts here.
        if (canPlay && awaitingToStart) {
            awaitingToStart = false
            imaAdsAdAdapter?.loader?.startPlay()
        }
    }

    fun handlePause(){
        imaAdsAdAdapter?.loader?.pause()
    }

    fun handleResume(){
        imaAdsAdAdapter?.loader?.resume()
    }

    override fun canStartAd(): Boolean = canPlay
    /**
     * The video is paused while the feedback dialog is shown and resumed on dismissal, both
     * through the same loader calls as the public pause and resume methods.
     */
    override fun interceptFeedbackDialogShow() {
        handlePause()
    }

    override fun handleFeedbackDialogDismiss() {
        handleResume()
    }
}
