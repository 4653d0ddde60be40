/*
 * Bridges the IMA SDK and the app's VideoPlayer: the SDK's load, play, pause and stop calls go to
 * the video player, and the player's playback callbacks go back to every registered IMA callback
 * with the current ad media. adMedia is the shared state: while it is null, playback events are
 * dropped and progress reads as not ready. The views are found only in onFinishInflate, so before
 * then calls on the player do nothing.
 */
package com.sylalix.mobile.ads.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.sylalix.mobile.R

/**
 * The video ad's frame: holds the [VideoPlayer] (id videoPlayer) that plays the ad media and the
 * container (id adUiContainer) where the IMA SDK draws its ad UI. [videoAdPlayer] lets the IMA
 * SDK play the ad media on the video player and hear its playback.
 */
class VideoPlayerWithAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var videoPlayer: VideoPlayer? = null
        private set

    var adUiContainer: ViewGroup? = null
        private set

    /**
     * Set by loadAd and playAd and cleared by release; the SDK callbacks need it to tell which ad
     * an event is for.
     */
    private var adMedia: AdMediaInfo? = null
    private val adCallbacks = ArrayList<VideoAdPlayer.VideoAdPlayerCallback>()

    // Playback of the ad media on the video player, told to the IMA SDK's callbacks.
    private val playerCallback = object : VideoPlayer.PlayerCallback {
        override fun onPlay() {
            adMedia?.let { media -> adCallbacks.forEach { it.onPlay(media) } }
        }

        override fun onPause() {
            adMedia?.let { media -> adCallbacks.forEach { it.onPause(media) } }
        }

        override fun onResume() {
            adMedia?.let { media -> adCallbacks.forEach { it.onResume(media) } }
        }

        // The player's completion reaches the SDK as onEnded.
        override fun onComplete() {
            adMedia?.let { media -> adCallbacks.forEach { it.onEnded(media) } }
        }
    }

    val videoAdPlayer: VideoAdPlayer = object : VideoAdPlayer {
        override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo) {
            adMedia = adMediaInfo
            videoPlayer?.setVideoPath(adMediaInfo.url)
            // The SDK callbacks hear onLoaded right after the path is set, without waiting for the
            // player.
            adCallbacks.forEach { it.onLoaded(adMediaInfo) }
        }

        override fun playAd(adMediaInfo: AdMediaInfo) {
            adMedia = adMediaInfo
            videoPlayer?.play()
        }

        override fun pauseAd(adMediaInfo: AdMediaInfo) {
            videoPlayer?.pause()
        }

        override fun stopAd(adMediaInfo: AdMediaInfo) {
            videoPlayer?.stopPlayback()
        }

        override fun release() {
            adMedia = null
        }

        override fun addCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            adCallbacks.add(callback)
        }

        override fun removeCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) {
            adCallbacks.remove(callback)
        }

        override fun getAdProgress(): VideoProgressUpdate {
            val player = videoPlayer
            val duration = player?.getDuration() ?: 0
            // Not ready until there is ad media, a player and a duration above 0; with position
            // 3000 and duration 15000 the update is 3000 of 15000.
            return if (adMedia == null || player == null || duration <= 0) {
                VideoProgressUpdate.VIDEO_TIME_NOT_READY
            } else {
                VideoProgressUpdate(player.getCurrentPosition().toLong(), duration.toLong())
            }
        }

        // Without a player the volume reads as 0.
        override fun getVolume(): Int = videoPlayer?.getVolume() ?: 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        videoPlayer = findViewById<android.view.View>(R.id.videoPlayer) as? VideoPlayer
        adUiContainer = findViewById(R.id.adUiContainer)
        // Registered once the views exist, so player events reach the IMA callbacks from then on.
        videoPlayer?.addPlayerCallback(playerCallback)
    }
}
