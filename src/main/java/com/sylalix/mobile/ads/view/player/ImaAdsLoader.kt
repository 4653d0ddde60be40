/*
 * The Builder gathers the player, URLs, play control and listeners, and building adds the ad
 * player callback before the request is made. The manager's LOADED event decides whether to start,
 * and startPlay, pause, resume and the ad events share the startRequested and playing flags.
 * release must be called to detach the callback and drop the views and listeners.
 */
package com.sylalix.mobile.ads.view.player

import android.view.View
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * Loads one VAST ad through the IMA SDK into a [VideoPlayerWithAdPlayback] and controls its
 * playback. The ad is requested at once; it starts when [startPlay] is called, or on load when
 * autoPlay is set or the [AdStartResolver] allows it. The play control shows while the ad is not
 * playing and starts it again through [replay].
 */
class ImaAdsLoader private constructor(builder: Builder) : AdErrorEvent.AdErrorListener,
    AdEvent.AdEventListener, AdsLoader.AdsLoadedListener {

    /**
     * Asked only when the ad has loaded and neither a start request nor autoPlay already decides
     * it.
     */
    interface AdStartResolver {
        fun canStartAd(): Boolean
    }

    interface Logger {
        fun log(logMessage: String?)
    }

    private var player: VideoPlayerWithAdPlayback? = builder.player
    private val contentUrl: String? = builder.contentUrl
    private val adTagUrl: String? = builder.adTagUrl
    private var playControl: View? = builder.playControl
    private var videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback? = builder.videoAdPlayerCallback
    private var errorListener: AdErrorEvent.AdErrorListener? = builder.errorListener
    private var eventListener: AdEvent.AdEventListener? = builder.eventListener
    private var startResolver: AdStartResolver? = builder.startResolver
    private val autoPlay: Boolean = builder.autoPlay

    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    /**
     * Set by startPlay and replay and never cleared by this class, so once set it stays true for
     * this loader.
     */
    private var startRequested = false
    /**
     * True from STARTED or RESUMED until PAUSED, completion, content resume, an error or
     * releaseAd; pause and resume check it.
     */
    private var playing = false

    init {
        // Added before the request, so it is in place before the SDK loads any ad media.
        videoAdPlayerCallback?.let { player?.videoAdPlayer?.addCallback(it) }
        requestAd()
    }

    private fun requestAd() {
        // Before the view has inflated its ad UI container, or without a tag URL, nothing is
        // requested and the loader stays idle.
        val player = player ?: return
        val container = player.adUiContainer ?: return
        if (adTagUrl.isNullOrEmpty()) return
        val factory = ImaSdkFactory.getInstance()
        val displayContainer = ImaSdkFactory.createAdDisplayContainer(container, player.videoAdPlayer)
        adsLoader = factory.createAdsLoader(player.context, factory.createImaSdkSettings(), displayContainer).also {
            it.addAdErrorListener(this)
            it.addAdsLoadedListener(this)
            // this@ImaAdsLoader is needed because inside apply a bare adTagUrl would resolve to
            // the request's own property.
            it.requestAds(factory.createAdsRequest().apply { setAdTagUrl(this@ImaAdsLoader.adTagUrl) })
        }
    }

    // The content video, when there is one, plays once the ad is over or has failed.
    private fun playContent() {
        if (contentUrl.isNullOrEmpty()) return
        player?.videoPlayer?.apply {
            setVideoPath(contentUrl)
            play()
        }
    }

    private fun showPlayControl(show: Boolean) {
        playControl?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAdsManagerLoaded(event: com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent) {
        // init loads the ad but does not play it; playback waits for the LOADED event handled
        // below.
        adsManager = event.adsManager?.also {
            it.addAdErrorListener(this)
            it.addAdEventListener(this)
            it.init()
        }
    }

    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // Priority on load: a start already asked for, then autoPlay, then the resolver.
            AdEvent.AdEventType.LOADED ->
                if (startRequested || autoPlay || startResolver?.canStartAd() == true) startPlay()
            AdEvent.AdEventType.STARTED, AdEvent.AdEventType.RESUMED -> {
                playing = true
                showPlayControl(false)
            }
            AdEvent.AdEventType.PAUSED -> playing = false
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                playing = false
                showPlayControl(true)
            }
            // Content resume also shows the play control, and then plays the content video.
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                playing = false
                showPlayControl(true)
                playContent()
            }
            else -> {}
        }
        eventListener?.onAdEvent(event)
    }

    override fun onAdError(event: AdErrorEvent) {
        // An error ends the ad as content resume does: play control back, then the content video
        // if any.
        playing = false
        showPlayControl(true)
        errorListener?.onAdError(event)
        playContent()
    }

    /**
     * Starts the ad, or marks it to start as soon as it has loaded.
     */
    fun startPlay() {
        // With no manager yet nothing else happens here; the flag is what the LOADED event checks.
        startRequested = true
        adsManager?.let {
            showPlayControl(false)
            it.start()
        }
    }

    fun pause() {
        // Pausing acts only on a playing ad, so a pause before the start does nothing.
        if (playing) adsManager?.pause()
    }

    fun resume() {
        // Resumes only an ad that a start was asked for and that is not playing now.
        if (startRequested && !playing) adsManager?.resume()
    }

    /**
     * Requests the ad again and plays it once it has loaded.
     */
    fun replay() {
        // The old manager and loader are destroyed before the new request; startRequested makes
        // the new LOADED event start the ad.
        releaseAd()
        startRequested = true
        requestAd()
    }

    private fun releaseAd() {
        adsManager?.destroy()
        adsManager = null
        adsLoader?.release()
        adsLoader = null
        playing = false
    }

    fun release() {
        releaseAd()
        // Stops the video and drops every view and listener, so later calls do nothing.
        videoAdPlayerCallback?.let { player?.videoAdPlayer?.removeCallback(it) }
        player?.videoPlayer?.stopPlayback()
        player = null
        playControl = null
        videoAdPlayerCallback = null
        errorListener = null
        eventListener = null
        startResolver = null
    }

    class Builder {
        internal var player: VideoPlayerWithAdPlayback? = null
        internal var contentUrl: String? = null
        internal var adTagUrl: String? = null
        internal var playControl: View? = null
        internal var videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback? = null
        internal var errorListener: AdErrorEvent.AdErrorListener? = null
        internal var eventListener: AdEvent.AdEventListener? = null
        internal var startResolver: AdStartResolver? = null
        internal var autoPlay: Boolean = false

        /**
         * requestAd needs the player and a non-empty adTagUrl; an empty contentUrl only skips
         * content playback after the ad.
         */
        fun player(player: VideoPlayerWithAdPlayback?, contentUrl: String, adTagUrl: String) = apply {
            this.player = player
            this.contentUrl = contentUrl
            this.adTagUrl = adTagUrl
        }

        fun playControl(playControl: View?) = apply { this.playControl = playControl }

        fun videoAdPlayerCallback(callback: VideoAdPlayer.VideoAdPlayerCallback) = apply { this.videoAdPlayerCallback = callback }

        fun errorListener(listener: AdErrorEvent.AdErrorListener) = apply { this.errorListener = listener }

        fun eventListener(listener: AdEvent.AdEventListener) = apply { this.eventListener = listener }

        fun startResolver(resolver: AdStartResolver) = apply { this.startResolver = resolver }

        fun autoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

        fun build() = ImaAdsLoader(this)
    }
}
