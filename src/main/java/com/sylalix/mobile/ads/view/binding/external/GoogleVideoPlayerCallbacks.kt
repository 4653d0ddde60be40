/*
 * Relays Google video lifecycle events to an AdTracker and keeps an optional play/pause button
 * pair matched to the player state. Each tracked event is sent through onCustom with a Bundle
 * whose "AD_EVENT_NAME" entry names the event. The init block wires the buttons to drive the
 * VideoController and to cancel or reschedule the hide runnable on the handler. Every callback
 * checks ad and tracker first, so after release() nulls them the callbacks send nothing.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.android.gms.ads.VideoController
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.GoogleAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker
import com.sylalix.mobile.databinding.FullPageExternalGooglePortraitPlayPauseLayoutBinding

class GoogleVideoPlayerCallbacks<T: GoogleAdEntity>(var ad: GoogleNativeAdEntity?, var tracker: AdTracker<GoogleNativeAdEntity>?,
                var playPauseLayout: FullPageExternalGooglePortraitPlayPauseLayoutBinding? = null,
                var videoController: VideoController?=null, var handler:Handler? = null, var hideRunnable:Runnable? = null) :
    VideoController.VideoLifecycleCallbacks(), Releasable {
    /**
     * Set by the first onVideoPlay that has a non-null ad and never reset, so
     * onDownloadableMediaReady fires at most once per instance.
     */
    private var firedImpression: Boolean = false

    init {
        // The pause button starts visible, so the layout assumes the video is already playing when
        // these callbacks are created.
        playPauseLayout?.let { binding ->
            binding.rdExoPauseButton.visibility = View.VISIBLE
            binding.rdExoPlayButton.visibility = View.GONE

            binding.rdExoPlayButton.setOnClickListener {
                // The pending hide is removed before it is posted again, so repeated taps never
                // queue two hides; after play, the controls hide 2000 ms later.
                this.hideRunnable?.let { hideRunnable ->  this.handler?.removeCallbacks(hideRunnable) }
                binding.rdExoPlayButton.visibility = View.GONE
                binding.rdExoPauseButton.visibility = View.VISIBLE
                // The click reads this.videoController when the tap happens, so a controller
                // assigned after construction is still used.
                this.videoController?.play()
                this.hideRunnable?.let { hideRunnable ->  this.handler?.postDelayed(hideRunnable, 2000)}
            }
            binding.rdExoPauseButton.setOnClickListener {
                // Pause cancels the hide without posting it again, so the controls stay on screen
                // while the video is paused.
                this.hideRunnable?.let { hideRunnable ->  this.handler?.removeCallbacks(hideRunnable) }
                binding.rdExoPlayButton.visibility = View.VISIBLE
                binding.rdExoPauseButton.visibility = View.GONE
                this.videoController?.pause()
            }
        }
    }

    override fun onVideoEnd() {
        ad?.let { nativeAd ->
            tracker?.let {
                val data = Bundle()
                data.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_ENDED)
                it.onCustom(nativeAd, data)
            }
        }
    }

    override fun onVideoMute(muted: Boolean) {
        ad?.let { nativeAd ->
            tracker?.let {
                val data = Bundle()
                data.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_VOLUME_CHANGE)
                // The muted flag is sent as an int, 1 for muted and 0 for unmuted.
                data.putInt(EXTRA_VOLUME_MUTED, if (muted) 1 else 0)
                it.onCustom(nativeAd, data)
            }
        }
    }

    override fun onVideoPause() {
        // The buttons are switched here too, so a pause that did not come from the button still
        // shows the play button.
        playPauseLayout?.let { binding ->
            binding.rdExoPlayButton.visibility = View.VISIBLE
            binding.rdExoPauseButton.visibility = View.GONE
        }
        ad?.let { nativeAd ->
            tracker?.let {
                val data = Bundle()
                data.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_PAUSE)
                it.onCustom(nativeAd, data)
            }
        }
    }

    override fun onVideoPlay() {
        playPauseLayout?.let { binding ->
            binding.rdExoPauseButton.visibility = View.VISIBLE
            binding.rdExoPlayButton.visibility = View.GONE
        }
        ad?.let { nativeAd ->
            if (!firedImpression) {
                firedImpression = true
                tracker?.onDownloadableMediaReady(nativeAd)
            } else {
                tracker?.let {
                    val data = Bundle()
                    data.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_PLAY)
                    it.onCustom(nativeAd, data)
                }
            }
        }
    }

    override fun onVideoStart() {
        ad?.let { nativeAd ->
            tracker?.let {
                val data = Bundle()
                data.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_START)
                it.onCustom(nativeAd, data)
            }
        }
    }

    override fun release() {
        this.ad = null
        this.tracker = null
        // The listeners are detached before the binding reference is dropped, because the binding
        // is the only path to the buttons.
        playPauseLayout?.let { binding ->
            binding.rdExoPlayButton.setOnClickListener(null)
            binding.rdExoPauseButton.setOnClickListener(null)
        }
        this.playPauseLayout = null
        this.handler = null
        this.hideRunnable = null
        this.videoController = null
    }

    companion object{
        private const val EXTRA_EVENT_AD_PLAYER_START =
            "AD_PLAYER_START"
        private const val EXTRA_EVENT_AD_PLAYER_PLAY =
            "AD_PLAYER_PLAY"
        private const val EXTRA_EVENT_AD_PLAYER_PAUSE =
            "AD_PLAYER_PAUSE"
        private const val EXTRA_EVENT_AD_PLAYER_ENDED =
            "AD_PLAYER_ENDED"
        private const val EXTRA_EVENT_AD_VOLUME_CHANGE =
            "AD_PLAYER_VOLUME_CHANGE"

        private const val EXTRA_VOLUME_MUTED =
            "AD_PLAYER_VOLUME_MUTED"

    }

}
