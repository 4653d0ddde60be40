/*
 * Plays a video ad entity through an ad-capable player view, and holds back the start of playback
 * until an outside caller allows it. bind resets the start state and, when a player view and
 * content are present, sets up the view: it stays hidden until ready, the forward and back
 * controls are hidden, seek bar touches are swallowed, and the mute controls are swapped. It then
 * builds an ImaAdAdapter whose loader uses this helper as its start resolver, so canStartAd
 * reports the current canPlay flag. Pause, resume and replay go to the adapter's loader, and
 * release drops the held views and listeners.
 */
package com.sylalix.mobile.ads.view.binding.nativ

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.VideoAdEntity
import com.sylalix.mobile.ads.view.player.ImaAdAdapter
import com.sylalix.mobile.ads.view.player.ImaAdsLoader
import com.sylalix.mobile.ads.view.player.VideoPlayer
import com.sylalix.mobile.ads.view.player.VideoPlayerWithAdPlayback
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.video.exoplayer.RdAdExoPlayerView
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView

/**
 * Container helper to bind video ad with IMA ads and control show ads.
 */
class VideoAdBindHelper(
    var containerVh: Any?,
    var videoPlayerWithAdPlayback: VideoPlayerWithAdPlayback?,
    var playerView: VideoPlayer?,
    var playButton: View?,
    var progressBar: View?,
    var playerStateListener: RdExoPlayerView.RdExoPlayerStateListener? = null,
    var adRenderFailureListener: ImaAdAdapter.AdRenderFailureListener? = null
): ImaAdsLoader.AdStartResolver {

    /**
     * Stays true from each bind until the first canPlay(true), so startPlay is requested at most
     * once per bind.
     */
    private var awaitingToStart = true
    private var canPlay = false
    private var imaAdsAdAdapter: ImaAdAdapter? = null

    private fun bindAdAndContentUrlsToPlayer(videoAd: VideoAdEntity) {
        // Both URLs are required; if either is missing, nothing is set up and no new adapter is
        // created.
        if (videoAd.content?.vastUrl == null || videoAd.content?.videoUrl == null) return
        progressBar?.visibility = View.VISIBLE
        // The cast throws if the wrapper is null or its player is not an RdAdExoPlayerView.
        val exoPlayerView = videoPlayerWithAdPlayback?.videoPlayer as RdAdExoPlayerView
        exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        exoPlayerView.viewTag = containerVh
        exoPlayerView.dataTag = videoAd
        exoPlayerView.currentPostId = videoAd.instanceId
        exoPlayerView.alpha = 0f // hidden until the player is ready
        exoPlayerView.controller?.apply {
            setVisibleFwdBwd(false)
            progressBar?.apply {
                thumb = ResourcesCompat.getDrawable(
                    exoPlayerView.resources,
                    R.drawable.seekbar_thumb,
                    exoPlayerView.context.theme
                )
                // Returning true consumes every touch, so the seek bar cannot be dragged during
                // the ad.
                setOnTouchListener { _, _ ->
                    true
                }
            }
            muteLayout?.visibility = View.GONE
            adMuteButton?.visibility = View.VISIBLE
        }
        // Only STATE_READY reveals the view, hides the spinner and applies the session mute choice
        // as volume 0 or 1; every state is passed on to playerStateListener.
        exoPlayerView.setPlayerStateListener { exoPlayer, playState ->
            if (playState == Player.STATE_READY) {
                exoPlayerView.alpha = 1f
                progressBar?.visibility = View.GONE
                if (SessionCache.getInstance().isMuteVideo()) {
                    exoPlayerView.player.volume = 0f
                } else {
                    exoPlayerView.player.volume = 1f
                }
            }
            playerStateListener?.playerPlayState(exoPlayer, playState)
        }
        imaAdsAdAdapter = ImaAdAdapter(videoAd).apply {
            setAdRenderFailureListener(this@VideoAdBindHelper.adRenderFailureListener)
            // This is reached only from bind, which has just set canPlay to false, so autoPlay is
            // false here; playback waits for canPlay(true) or the loader asking canStartAd.
            loaderWith(
                player = this@VideoAdBindHelper.videoPlayerWithAdPlayback,
                playControl = this@VideoAdBindHelper.playButton,
                startResolver = this@VideoAdBindHelper,
                autoPlay = this@VideoAdBindHelper.canStartAd()
            )
        }
        playButton?.setOnClickListener {
            imaAdsAdAdapter?.loader?.replay()
        }
    }

    fun bind(ad: VideoAdEntity) {
        awaitingToStart = true
        canPlay = false
        // A null playerView skips all setup, even though the view actually set up comes from
        // videoPlayerWithAdPlayback.
        if (playerView != null && ad.content != null) {
            bindAdAndContentUrlsToPlayer(ad)
        }
    }

    /**
     * Example: true starts playback; then false and true again only update the flag seen by
     * canStartAd, with no second startPlay until the next bind.
     */
    fun canPlay(canPlay: Boolean) {
        this.canPlay = canPlay
        if (canPlay && awaitingToStart) {
            awaitingToStart = false
            imaAdsAdAdapter?.loader?.startPlay()
        }
    }

    override fun canStartAd(): Boolean {
        return canPlay
    }

    fun handlePause() {
        imaAdsAdAdapter?.loader?.pause()
    }

    fun handleResume() {
        imaAdsAdAdapter?.loader?.resume()
    }

    /**
     * Removes the replay click listener and drops the held views and listeners before releasing
     * the adapter.
     */
    fun release() {
        containerVh = null
        videoPlayerWithAdPlayback = null
        playerView = null
        progressBar = null
        playButton?.setOnClickListener(null)
        playerStateListener = null
        adRenderFailureListener = null
        imaAdsAdAdapter?.release()
    }
}
