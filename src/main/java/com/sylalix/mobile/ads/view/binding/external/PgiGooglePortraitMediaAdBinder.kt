/*
 * Binds a Google native ad into a full-page portrait layout. bindAd inflates the layout into the
 * given view group, fills the headline, body, call-to-action, icon and media, registers those
 * views with the NativeAdView, and then reports the ad as seen or unseen. For video media it shows
 * play/pause and mute controls and hides the play/pause overlay after 2000 ms through a
 * main-looper handler and a shared runnable. The same handler and runnable are passed to
 * GoogleVideoPlayerCallbacks. release clears the listeners, pending hides and callbacks, and the
 * binding-dependent part of it runs only after bindAd has assigned the binding.
 */
package com.sylalix.mobile.ads.view.binding.external

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.android.gms.ads.nativead.NativeAd
import com.sylalix.mobile.R
import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.cache.SessionCache
import com.sylalix.mobile.databinding.FullPageExternalGooglePortraitMediaLayoutBinding

class PgiGooglePortraitMediaAdBinder(view: View) : ExternalAdBinder<GoogleNativeAdEntity>(view) {

    /**
     * Assigned only when bindAd finds a native ad. hideRunnable reads it, so the runnable must be
     * posted only after assignment, and release checks isInitialized before touching it.
     */
    private lateinit var binding: FullPageExternalGooglePortraitMediaLayoutBinding
    private var videoCallback: GoogleVideoPlayerCallbacks<GoogleNativeAdEntity>? = null
    /**
     * Nullable so release can drop it. After that, every safe-call post or remove on it does
     * nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())
    /**
     * One instance is shared with the callbacks because removeCallbacks matches by identity, so
     * any holder can cancel a hide posted by another.
     */
    private val hideRunnable = Runnable {
        hidePlayPauseControls()
    }

    /**
     * A null or empty text field hides its view instead of showing it blank. Media content is
     * assigned only when it is non-null.
     */
    private fun bindNativeAd(nativeAd: NativeAd, binding: FullPageExternalGooglePortraitMediaLayoutBinding?) {
        binding?.let {
            if (!TextUtils.isEmpty(nativeAd.headline)) {
                it.nativeAd.adBrandName.visibility = View.VISIBLE
                it.nativeAd.adBrandName.text = nativeAd.headline
            } else {
                it.nativeAd.adBrandName.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.body)) {
                it.nativeAd.adTitle.visibility = View.VISIBLE
                it.nativeAd.adTitle.text = nativeAd.body
            } else {
                it.nativeAd.adTitle.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(nativeAd.callToAction)) {
                it.nativeAd.ctaLayout.visibility = View.VISIBLE
                // Visibility is toggled on ctaLayout while the text goes on the button, because
                // ctaLayout is the view registered as callToActionView.
                it.nativeAd.adCtaButton.text = nativeAd.callToAction
            } else {
                it.nativeAd.ctaLayout.visibility = View.GONE
            }
            val mediaContent = nativeAd.mediaContent
            if (mediaContent != null) {
                it.adMedia.mediaContent = mediaContent
            }
            if (nativeAd.icon?.drawable != null) {
                it.nativeAd.adBrandLogo.visibility = View.VISIBLE
                it.nativeAd.adBrandLogo.setImageDrawable(nativeAd.icon?.drawable)
            } else {
                it.nativeAd.adBrandLogo.visibility = View.GONE
            }
            bindVideoCallbacks(nativeAd, it)
        }
    }

    private fun bindVideoCallbacks(nativeAd: NativeAd, binding: FullPageExternalGooglePortraitMediaLayoutBinding) {
        if (nativeAd.mediaContent != null && nativeAd.mediaContent?.hasVideoContent() == true) {
            binding?.playPauseLayout?.visibility = View.VISIBLE
            binding?.adMuteLayout?.adMuteBtn?.visibility = View.VISIBLE
            // Schedules the first auto-hide of the play/pause overlay 2000 ms after binding.
            handler?.postDelayed(hideRunnable, 2000)
            binding?.playPauseLayout?.setOnClickListener {
                // Cancels any pending hide so that a tap's result is not overridden by an earlier
                // scheduled hide.
                handler?.removeCallbacks(hideRunnable)
                val currentState = nativeAd.mediaContent?.videoController?.playbackState
                // Playback state 2: controls stay visible while in this state
                if (binding.playPauseActualLayout.rdExoPlayPauseLayout.visibility == View.VISIBLE) {
                    // For example, with the overlay visible, a tap hides it in state 1, but in
                    // state 2 it stays shown.
                    if (currentState != 2) {
                        binding.playPauseActualLayout.rdExoPlayPauseLayout.visibility = View.INVISIBLE
                    }
                } else {
                    binding.playPauseActualLayout.rdExoPlayPauseLayout.visibility = View.VISIBLE
                    // Re-showing arms a new 2000 ms hide, except in state 2, where the overlay
                    // stays up with no timer.
                    if (currentState != 2) {
                        handler?.postDelayed(hideRunnable, 2000)
                    }
                }
            }

            // The starting mute state comes from the session-wide setting. The button below flips
            // only this controller and does not write back to SessionCache.
            if (SessionCache.getInstance().isMuteVideo()) {
                nativeAd.mediaContent?.videoController?.mute(true)
                binding?.adMuteLayout?.adMuteBtn?.setImageResource(R.drawable.ic_player_muted)
            } else {
                nativeAd.mediaContent?.videoController?.mute(false)
                binding?.adMuteLayout?.adMuteBtn?.setImageResource(R.drawable.ic_player_unmuted)
            }

            binding?.adMuteLayout?.adMuteBtn?.setOnClickListener {
                nativeAd.mediaContent?.videoController?.let {
                    if (it.isMuted) {
                        nativeAd.mediaContent?.videoController?.mute(false)
                        binding.adMuteLayout?.adMuteBtn?.setImageResource(R.drawable.ic_player_unmuted)
                    } else {
                        nativeAd.mediaContent?.videoController?.mute(true)
                        binding.adMuteLayout?.adMuteBtn?.setImageResource(R.drawable.ic_player_muted)
                    }
                }
            }

            // Remove already added callbacks and pass new.
            videoCallback?.release()
            // The new callbacks get the same handler and hideRunnable instance used by the tap
            // listener above.
            videoCallback = GoogleVideoPlayerCallbacks(ad, tracker, binding.playPauseActualLayout, nativeAd.mediaContent?.videoController, handler, hideRunnable)
            nativeAd.mediaContent?.videoController?.setVideoLifecycleCallbacks(videoCallback)
        } else {
            // Ads without video hide both the play/pause and mute controls.
            binding?.playPauseLayout?.visibility = View.GONE
            binding?.adMuteLayout?.adMuteBtn?.visibility = View.GONE
        }
    }

    private fun bindViews(view: View): FullPageExternalGooglePortraitMediaLayoutBinding {
        val layoutInflater = LayoutInflater.from(view.context)
        // The cast requires the binder's view to be a ViewGroup, otherwise it throws
        // ClassCastException. Inflating detached, then removing all children before adding, leaves
        // the container holding only this layout, so binding again replaces the previous one.
        val parent = view as ViewGroup
        val viewBinding = FullPageExternalGooglePortraitMediaLayoutBinding.inflate(layoutInflater, parent, false)
        parent.removeAllViews()
        parent.addView(viewBinding.root)
        return viewBinding
    }

    private fun hidePlayPauseControls() {
        binding.playPauseActualLayout.rdExoPlayPauseLayout.visibility = View.INVISIBLE
    }

    /**
     * Tells the NativeAdView which child shows each asset, so that SDK click and impression
     * handling covers them.
     */
    private fun mapViewsToNativeAdView(binding: FullPageExternalGooglePortraitMediaLayoutBinding?) {
        binding?.let {
            it.nativeAdView.headlineView = it.nativeAd.adBrandName
            it.nativeAdView.bodyView = it.nativeAd.adTitle
            it.nativeAdView.callToActionView = it.nativeAd.ctaLayout
            it.nativeAdView.iconView = it.nativeAd.adBrandLogo
            it.nativeAdView.mediaView = it.adMedia
        }
    }

    /**
     * Does nothing here. Visibility is reported through trackSeen and trackUnseen in bindAd.
     */
    override fun trackImpression() {

    }

    override fun bindAd(ad: GoogleNativeAdEntity) {
        super.bindAd(ad)
        // With no view, or with a view but no native ad to bind, the ad counts as unseen.
        view?.let {
            ad.content?.nativeAd?.let { nativeAdData ->
                binding = bindViews(it)
                // Image media is cropped to fill the portrait media view.
                binding.adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                bindNativeAd(nativeAdData, binding)
                mapViewsToNativeAdView(binding)
                // Assigned after the asset views are mapped, since the SDK registers the asset
                // views when nativeAd is set.
                binding.nativeAdView.nativeAd = nativeAdData
                bindFeedback(binding.nativeAd.adMoreOptions)
                bindTimerAndSwipeUpViews(binding.showTimer, binding.swipeUpArrow)
            }
            if (ad.content?.nativeAd != null) trackSeen() else trackUnseen()
        } ?: trackUnseen()
    }

    override fun release() {
        // Guards against release being called when bindAd never assigned a binding.
        if (::binding.isInitialized) {
            binding.playPauseLayout.setOnClickListener(null)
            handler?.removeCallbacks(hideRunnable)
            binding.adMuteLayout.adMuteBtn.setOnClickListener(null)
            handler = null
        }
        // Runs even without a binding, so callbacks from a bound ad are released and dropped.
        videoCallback?.release()
        videoCallback = null
        super.release()
    }
}
