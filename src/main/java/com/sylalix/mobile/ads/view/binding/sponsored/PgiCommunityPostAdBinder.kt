/*
 * Binds a community post ad whose video is played through a VideoAdBindHelper. initWith supplies
 * the views and state listener and must run before bindAd. bindAd then builds a helper from those
 * fields and the inherited adRenderFailureListener, binds the ad, and records the ad as seen. When
 * the binder has no view, it records the ad as unseen instead. canPlay, pause and resume go to the
 * current helper and do nothing when there is none, and release clears the views, releases the
 * helper, then releases the base binder.
 */
package com.sylalix.mobile.ads.view.binding.sponsored

import android.view.View
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder
import com.sylalix.mobile.ads.view.binding.nativ.VideoAdBindHelper
import com.sylalix.mobile.ads.view.player.VideoPlayerWithAdPlayback
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView

class PgiCommunityPostAdBinder(view: View) : AdBinder<CommunityPostAdEntity>(view) {

    private var viewTag: Any? = null
    private var videoPlayerWithAdPlayback: VideoPlayerWithAdPlayback? = null
    private var playButton: View? = null
    private var progressBar: View? = null
    private var playerStateListener: RdExoPlayerView.RdExoPlayerStateListener? = null
    private var helper: VideoAdBindHelper? = null

    /**
     * The helper copies the field values at this moment, so views passed to initWith afterwards do
     * not reach it.
     */
    private fun bindVideo(ad: CommunityPostAdEntity) {
        helper = VideoAdBindHelper(
            containerVh = viewTag,
            videoPlayerWithAdPlayback = videoPlayerWithAdPlayback,
            playerView = videoPlayerWithAdPlayback?.videoPlayer,
            playButton = playButton,
            progressBar = progressBar,
            playerStateListener = playerStateListener,
            adRenderFailureListener = adRenderFailureListener
        ).also {
            it.bind(ad)
        }
    }

    fun initWith(
        viewTag: Any? = null,
        videoPlayerWithAdPlayback: VideoPlayerWithAdPlayback?,
        playButton: View?,
        progressBar: View?,
        playerStateListener: RdExoPlayerView.RdExoPlayerStateListener? = null
    ) {
        this.viewTag = viewTag
        this.videoPlayerWithAdPlayback = videoPlayerWithAdPlayback
        this.playButton = playButton
        this.progressBar = progressBar
        this.playerStateListener = playerStateListener
    }

    private fun releaseHelper() {
        helper?.release()
        // Nulling the helper makes later canPlay, pause and resume calls no-ops.
        helper = null
    }

    fun canPlay(canPlay: Boolean) {
        helper?.canPlay(canPlay)
    }

    fun handlePause() {
        helper?.handlePause()
    }

    fun handleResume() {
        helper?.handleResume()
    }

    override fun release() {
        videoPlayerWithAdPlayback = null
        playButton = null
        progressBar = null
        releaseHelper()
        super.release()
    }

    /**
     * The base bindAd runs first; the video is bound and trackSeen is called only when view is
     * non-null, otherwise trackUnseen is called.
     */
    override fun bindAd(ad: CommunityPostAdEntity) {
        super.bindAd(ad)
        view?.run {
            bindVideo(ad)
            trackSeen()
        } ?: run {
            trackUnseen()
        }
    }
}
