package com.sylalix.mobile.ads.view.player

/**
 * A video view that the ad player drives: it plays one video path and reports its playback
 * through [PlayerCallback]s.
 */
interface VideoPlayer {

    fun play()

    fun pause()

    fun resume()

    fun stopPlayback()

    fun seekTo(videoPosition: Int)

    fun getCurrentPosition(): Int

    fun getDuration(): Int

    fun getVolume(): Int

    fun setVideoPath(videoUrl: String?)

    fun disablePlaybackControls()

    fun enablePlaybackControls(timeout: Int)

    fun addPlayerCallback(callback: PlayerCallback?)

    fun removePlayerCallback(callback: PlayerCallback?)

    fun release()

    interface PlayerCallback {
        fun onPlay()

        fun onPause()

        fun onResume()

        fun onComplete()
    }
}
