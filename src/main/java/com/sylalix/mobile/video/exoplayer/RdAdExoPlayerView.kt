/*
 * Adapts RdExoPlayerView to the ads VideoPlayer interface so an ExoPlayer view can play ad video.
 * Control calls (play, pause, seek, stop, release) go to the base player methods or to the player
 * itself. Each playback state change is handled by the base class first and then relayed to the
 * registered PlayerCallbacks. Video is rendered into a TextureView, and the callback list lives
 * until release clears it.
 */
package com.sylalix.mobile.video.exoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.view.player.VideoPlayer

class RdAdExoPlayerView : RdExoPlayerView, VideoPlayer {
    /**
     * Null entries are allowed and skipped on dispatch. Adding the same callback twice makes it
     * fire twice, and remove drops only one occurrence.
     */
    private val videoPlayerCallbacks: MutableList<VideoPlayer.PlayerCallback?> = ArrayList(1)

    override fun removePlayerCallback(callback: VideoPlayer.PlayerCallback?) {
        videoPlayerCallbacks.remove(callback)
    }

    override fun addPlayerCallback(callback: VideoPlayer.PlayerCallback?) {
        videoPlayerCallbacks.add(callback)
    }

    override fun pause() {
        pausePlayer()
    }

    override fun resume() {
        resumePlayer()
    }

    override fun play() {
        // Falls back to the AdEntity instanceId only when currentPostId is null. In that case
        // dataTag must hold an AdEntity, or the cast throws.
        startPlayer(currentPostId ?: (dataTag as AdEntity).instanceId)
    }

    override fun getCurrentPosition(): Int {
        // The Long from the base class is narrowed with toInt(), so values beyond Int range wrap
        // around.
        return RdExoPlayerView.getCurrentPosition(this).toInt()
    }

    override fun getDuration(): Int {
        return RdExoPlayerView.getDuration(this).toInt()
    }

    override fun disablePlaybackControls() {}
    override fun enablePlaybackControls(timeout: Int) {}

    override fun seekTo(videoPosition: Int) {
        player?.seekTo(videoPosition.toLong())
    }

    override fun getVolume(): Int {
        // ExoPlayer volume runs from 0 to 1 and is scaled to a percentage: 0.754 becomes 75. With
        // no player the result is 0.
        return player?.volume?.let { Math.round(it * 100) } ?: 0
    }

    override fun setVideoPath(videoUrl: String?) {
        url = videoUrl
    }

    override fun release() {
        // Callbacks are cleared before the players are released, so state changes caused by the
        // release reach no callback.
        videoPlayerCallbacks.clear();
        releasePlayers();
    }

    override fun stopPlayback() {
        player?.stop()
    }

    override fun setAlpha(alpha: Float) {
        println("AlphaDebug : setAlpha $alpha")
        super.setAlpha(alpha)
    }

    override fun createSurfaceOrTextureView(context: Context?, surfaceType: Int): View {
        // context must not be null here; `!!` throws otherwise.
        return TextureView(context!!)
    }


    override fun resumePlayer() {
        // Hides a visible controller before resuming so the ad plays without controls showing.
        if(controller.isVisible) {
            controller.hide()
        }
        super.resumePlayer()
    }

    private fun init() {
    }

    override fun handlePlayerStateChange(playbackState: Int) {
        // The base class handles the state first, so callbacks see the player after its own
        // update. States 5 and 6 map to onPause and onResume.
        super.handlePlayerStateChange(playbackState)
        when (playbackState) {
            SimpleExoPlayer.STATE_READY -> {
                videoPlayerCallbacks.forEach {
                    it?.onPlay();
                }
            }
            SimpleExoPlayer.STATE_ENDED -> {
                videoPlayerCallbacks.forEach {
                    it?.onComplete();
                }
            }
            5 -> {
                videoPlayerCallbacks.forEach {
                    it?.onPause();
                }
            }
            6 -> {
                videoPlayerCallbacks.forEach {
                    it?.onResume();
                }
            }
        }

    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }


    companion object {
        const val TAG = "RdAdExoPlayerView"
    }


}
