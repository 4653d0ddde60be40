/*
 * Renders a portrait video native ad into a full-page layout that replaces the host view's
 * children, filling brand, title, CTA and tag views and wiring an IMA ad adapter to an ExoPlayer
 * view. Playback is gated: bindAd clears the canPlay flag, and a later canPlay(true) call starts
 * the loader once per bind. The mute state lives in the SessionCache singleton, so the mute button
 * and the player's ready callback read and write the same flag. The binder is also the Glide
 * listener for the brand logo, reporting download errors or media readiness to tracking.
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
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitVideoAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry
import com.sylalix.mobile.ads.view.player.ImaAdAdapter
import com.sylalix.mobile.ads.view.player.ImaAdsLoader
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.databinding.FullPageNativePortraitVideoAdLayoutBinding
import com.sylalix.mobile.video.exoplayer.RdAdExoPlayerView

class PgiNativePortraitVideoAdBinder(view: View): NativeAdBinder<NativePortraitVideoAdEntity>(view), RequestListener<Drawable>, ImaAdsLoader.AdStartResolver {
    private var imaAdsAdAdapter: ImaAdAdapter? = null

    /**
     * True from each bindAd until the first canPlay(true), so startPlay is issued at most once per
     * bound ad.
     */
    private var awaitingToStart: Boolean = true;

    /**
     * Reset to false in bindAd before the player is set up, so the canStartAd() value passed to
     * loaderWith during binding is false.
     */
    private var canPlay = false

    private lateinit var binding: FullPageNativePortraitVideoAdLayoutBinding

    /**
     * If either the VAST or the video URL is missing, nothing below runs: no progress bar, mute
     * wiring, adapter or play-button listener is set.
     */
    private fun bindAdAndContentUrlsToPlayer() {
        if (getAd()?.content?.vastUrl == null || getAd()?.content?.videoUrl == null) {
            return
        }
        binding.progressBar.visibility = View.VISIBLE
        setIsVideoMutedDrawable()
        setMuteButtonClickListener()
        binding.videoLayout.videoPlayerWithAdPlayback.videoPlayer.let {
            with((it as RdAdExoPlayerView)) {
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                viewTag = getView()
                dataTag = getAd()
                getAd()?.instanceId?.let { postId -> currentPostId = postId}
                // The player stays invisible behind the progress bar until the state listener sees
                // STATE_READY.
                alpha = 0f;
                controller?.setSeekBarVisible(false)
                controller?.setVisibleFwdBwd(false)
                controller?.muteLayout?.visibility = View.GONE
                setPlayerStateListener { _, playbackState ->
                    if (playbackState == Player.STATE_READY) {
                        alpha = 1f
                        binding.progressBar.visibility = View.GONE
                        // Volume is set from the session mute flag each time the player becomes
                        // ready, so a mute change made elsewhere in the session is applied here.
                        if (SessionCache.getInstance().isMuteVideo) {
                            player.volume = 0f
                        } else {
                            player.volume = 1f
                        }
                    }
                }
            }
        }
        getAd()?.let { ad ->
            imaAdsAdAdapter = ImaAdAdapter(ad).also { adapter ->
                adapter.setAdRenderFailureListener(getAdRenderFailureListener())
                // The binder is passed as the AdStartResolver, so the loader can ask canStartAd()
                // again later instead of relying only on the value passed now.
                adapter.loaderWith(binding.videoLayout.videoPlayerWithAdPlayback,
                    binding.videoLayout.playButton, this, canStartAd())
            }
        }

            binding.videoLayout.playButton.setOnClickListener {
                imaAdsAdAdapter?.loader?.replay()
            }
    }

    /**
     * Each brand part is hidden when its value is null; when brand itself is null, its views keep
     * the state from the freshly inflated layout. The title is handled separately from brand.
     */
    private fun bindBrand() {
        getAd()?.content?.brand?.let { brand ->
            val text = brand.text
            if (text == null) {
                binding.adContentLayout.adBrandName.visibility = View.GONE
            } else {
                binding.adContentLayout.adBrandName.text = text
                binding.adContentLayout.adBrandName.visibility = View.VISIBLE
            }

            val logo = brand.logo
            if (logo == null) {
                binding.adContentLayout.adBrandLogo.visibility = View.GONE
            } else {
                binding.adContentLayout.adBrandLogo.run {
                    // This binder is the request listener, so a failed logo load goes to
                    // onLoadFailed and a loaded one to onResourceReady.
                    Glide.with(context)
                        .load(logo)
                        .listener(this@PgiNativePortraitVideoAdBinder)
                        .cleanCacheEntry(logo)
                        .into(this)
                }
                binding.adContentLayout.adBrandLogo.visibility = View.VISIBLE
            }
        }

        val title = getAd()?.content?.title
        var textTitle = title?.text
        if (textTitle == null) {
            binding.adContentLayout.adTitle.visibility = View.GONE
        } else {
            binding.adContentLayout.adTitle.text = textTitle
            binding.adContentLayout.adTitle.visibility = View.VISIBLE
        }
    }

    /**
     * The label view is hidden when the themed label or its text is null, but the click listener
     * is still set whenever a URL exists.
     */
    private fun bindCta() {
        //check the cta states
        getAd()?.content?.cta?.let { cta ->
            val ctaTitle = cta.themedLabel?.run {
                text
            }

            if (ctaTitle == null) {
                binding.adContentLayout.ctaLayout.visibility = View.GONE
            } else {
                binding.adContentLayout.adCtaButton.text = ctaTitle
                binding.adContentLayout.ctaLayout.visibility = View.VISIBLE
            }

            cta.url?.let { url ->
                binding.adContentLayout.ctaLayout.setOnClickListener {
                    // The default CTA handling runs before the URL is opened with the ad's browser
                    // choice.
                    defaultCtaClick()
                    handleUrl(url, cta.browser)
                }
            }
        }
    }

    private fun bindTag() {
        val tagLabel = getAd()?.content?.tag?.run {
            text
        }

        if (tagLabel == null) {
            binding.adContentLayout.adTagData.visibility = View.GONE
        } else {
            binding.adContentLayout.adTagData.text = tagLabel
            binding.adContentLayout.adTagData.visibility = View.VISIBLE
        }
    }

    /**
     * Inflated with attachToRoot false and then added by hand after clearing the container, so a
     * reused container ends up holding only this layout.
     */
    private fun createView(container: ViewGroup): Unit {
        binding = FullPageNativePortraitVideoAdLayoutBinding.inflate(inflater(), container, false);
        container.removeAllViews();
        container.addView(binding.root);
    }

    private fun setIsVideoMutedDrawable() {
        if (SessionCache.getInstance().isMuteVideo) {
            binding.adMuteLayout.adMuteBtn.setImageResource(R.drawable.ic_player_muted)
        } else {
            binding.adMuteLayout.adMuteBtn.setImageResource(R.drawable.ic_player_unmuted)
        }
    }

    /**
     * Each tap flips the shared mute flag, swaps the icon and sets the volume at once; the safe
     * call skips the volume if the player is not yet created.
     */
    private fun setMuteButtonClickListener() {
        binding.adMuteLayout.adMuteBtn.setOnClickListener {
            if (SessionCache.getInstance().isMuteVideo) {
                binding.adMuteLayout.adMuteBtn.setImageResource(R.drawable.ic_player_unmuted)
                SessionCache.getInstance().setMuteVideo(false)
                (binding.videoLayout.videoPlayerWithAdPlayback.videoPlayer as RdAdExoPlayerView).player?.volume =
                    1f
            } else {
                binding.adMuteLayout.adMuteBtn.setImageResource(R.drawable.ic_player_muted)
                SessionCache.getInstance().setMuteVideo(true)
                (binding.videoLayout.videoPlayerWithAdPlayback.videoPlayer as RdAdExoPlayerView).player?.volume =
                    0f
            }
        }
    }

    /**
     * Example: canPlay(true) calls startPlay and clears awaitingToStart; a later canPlay(false)
     * then canPlay(true) only updates the flag. If the adapter was never created, the first true
     * still clears awaitingToStart.
     */
    fun canPlay(canPlay: Boolean) {
        this.canPlay =  canPlay
        if (canPlay && awaitingToStart) {
            awaitingToStart = false
            imaAdsAdAdapter?.loader?.startPlay()
        }
    }

    override fun canStartAd(): Boolean {
        return canPlay;
    }

    /**
     * Pairs with interceptFeedbackDialogShow: playback pauses while the feedback dialog is shown
     * and resumes when it is dismissed.
     */
    override fun handleFeedbackDialogDismiss() {
        handleResume()
    }

    fun handlePause() {
        imaAdsAdAdapter?.loader?.pause()
    }

    fun handleResume() {
        imaAdsAdAdapter?.loader?.resume()
    }

    override fun interceptFeedbackDialogShow() {
        handlePause()
    }

    /**
     * Reports MEDIA_DOWNLOAD_ERROR with the exception message only when both an ad and a tracker
     * are present.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable?>?,
        isFirstResource: Boolean,
    ): Boolean {
        run {
            getAd() ?: return@run
            getTracker() ?: return@run
            getTracker()?.onError(
                getAd()!!,
                AdTracker.extrasWith(AdTracker.ErrorReason.MEDIA_DOWNLOAD_ERROR, e?.message)
            )
        }
        e?.printStackTrace()
        // Returning false lets Glide go on with its default failure handling for the target.
        return false
    }

    override fun release() {
        // binding is only assigned when an ad with content reaches createView, so this check
        // prevents a lateinit access error; the adapter is released only inside this branch.
        if (this::binding.isInitialized) {
            binding.adContentLayout.ctaLayout.setOnClickListener(null)
            binding.videoLayout.playButton.setOnClickListener(null)
            binding.adMuteLayout.adMuteBtn.setOnClickListener(null)
            binding.adContentLayout.adMoreOptions.setOnClickListener(null)
            imaAdsAdAdapter?.release()
        }
        super.release()
    }

    override fun bindAd(ad: NativePortraitVideoAdEntity) {
        super.bindAd(ad)
        // Both gating flags are reset for every new ad, even if the view check below then returns
        // early.
        awaitingToStart = true
        canPlay = false
        if (getView() == null) {
            trackUnseen()
            return
        }

        // An ad without content inflates nothing and leaves the container's existing children in
        // place.
        if (ad.content == null) {
            //no content to display as of now
        } else {
            createView(getView() as ViewGroup)
            bindBrand()
            bindCta()
            bindTag()
            // Feedback, player and timer binding run after createView because they all read the
            // newly assigned binding.
            bindFeedback(binding.adContentLayout.adMoreOptions)
            bindAdAndContentUrlsToPlayer()
            bindTimerAndSwipeUpViews(binding.skipAdCounter, binding.skipAdArrow)
        }
        // An ad with null content rendered nothing, so it counts as unseen.
        if (ad.content != null) trackSeen() else trackUnseen()
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, cacheDataSouce: DataSource?, isFirstResource: Boolean): Boolean {
        trackMediaReady()
        // Returning false lets Glide put the drawable into the logo view itself.
        return false
    }

    override fun trackImpression() {
    }
}
