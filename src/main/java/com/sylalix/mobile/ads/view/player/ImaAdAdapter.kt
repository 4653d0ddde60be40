/*
 * Connects an IMA video ad session for one VideoAdEntity to the app's AdTracker. loaderWith builds
 * an ImaAdsLoader that registers this object as the player callback, error listener and event
 * listener, so IMA lifecycle callbacks come back here and become tracker calls, mostly onCustom
 * bundles keyed by "AD_EVENT_NAME". The last AdMediaInfo seen is kept in media so
 * onContentComplete, which gets no media argument, can still report a URL. The first onPlay fires
 * the impression once, and release tears down the loader and drops the listener and cached media.
 */
package com.sylalix.mobile.ads.view.player

import android.os.Bundle
import android.view.View

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.sylalix.mobile.ads.engine.core.Releasable
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.VideoAdEntity
import com.sylalix.mobile.ads.engine.domain.track.AdTracker

class ImaAdAdapter(private val ad: VideoAdEntity): Releasable, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, VideoAdPlayer.VideoAdPlayerCallback,
    ImaAdsLoader.Logger {

    companion object{

        /**
         * Event names written under "AD_EVENT_NAME" in the custom bundles sent to the tracker.
         */
        private const val EXTRA_EVENT_AD_VOLUME_CHANGE = "AD_PLAYER_VOLUME_CHANGE"
        private const val EXTRA_EVENT_AD_PLAYER_PAUSE = "AD_PLAYER_PAUSE"
        private const val EXTRA_EVENT_AD_PLAYER_RESUME = "AD_PLAYER_RESUME"
        private const val EXTRA_EVENT_AD_PLAYER_COMPLETE = "AD_PLAYER_COMPLETE"
        private const val EXTRA_EVENT_AD_PLAYER_LOADED = "AD_PLAYER_LOADED"
        private const val EXTRA_EVENT_AD_PLAYER_BUFFERING = "AD_PLAYER_BUFERING"
        private const val EXTRA_EVENT_AD_PLAYER_ENDED = "AD_PLAYER_ENDED"
        private const val EXTRA_EVENT_AD_PLAYER_PLAY = "AD_PLAYER_PLAY"

        /**
         * Bundle keys for the comma-joined IMA ad data, the media URL and the player volume.
         */
        private const val EXTRA_AD_VIDEO_EVENT_EXTRAS = "AD_VIDEO_EVENT_EXTRAS"
        private const val EXTRA_URL = "AD_VIDEO_URL"
        private const val EXTRA_VOLUME = "AD_PLAYER_VOLUME"


        // IMA events that are forwarded to the tracker
        val pvInterestedAdEvents = ArrayList<AdEvent.AdEventType>().apply {
            // onAdEvent drops any event type that is not in this list before it reaches the
            // tracker.
            add(AdEvent.AdEventType.ALL_ADS_COMPLETED)
            add(AdEvent.AdEventType.COMPLETED)
            add(AdEvent.AdEventType.CLICKED)
            add(AdEvent.AdEventType.FIRST_QUARTILE)
            add(AdEvent.AdEventType.MIDPOINT)
            add(AdEvent.AdEventType.THIRD_QUARTILE)
        }
    }

    /**
     * Set on the first onPlay and never reset, so the impression fires at most once for each
     * adapter instance.
     */
    private var firedImpression:Boolean = false
    /**
     * Most recent media reported by IMA, read only by onContentComplete.
     */
    private var media:AdMediaInfo?=null
    /**
     * Set only when loaderWith finds both a video URL and a VAST URL on the ad content.
     */
    var loader:ImaAdsLoader? = null
        private set
    private val tracker = AdTracker<AdEntity>()

    var adRenderFailureListener: AdRenderFailureListener? = null

    /**
     * The JvmName avoids a JVM signature clash with the property's generated setter, so Java
     * callers see this method as renderFailureListener.
     */
    @JvmName("renderFailureListener") fun setAdRenderFailureListener(listener: AdRenderFailureListener?) {
        adRenderFailureListener = listener
    }


    /**
     * If either URL is null, the loader field is left as it was and that value is returned, which
     * is null on a first call. Otherwise each call replaces the field with a newly built loader.
     */
    fun loaderWith(player:VideoPlayerWithAdPlayback?=null, playControl:View?=null, startResolver:ImaAdsLoader.AdStartResolver, autoPlay:Boolean=false):ImaAdsLoader? {
        ad.content?.videoUrl?.let { url ->
            ad.content?.vastUrl?.let { vastUrl ->
                loader = ImaAdsLoader.Builder()
                    .player(player, url, vastUrl)
                    .playControl(playControl)
                    .videoAdPlayerCallback(this)
                    .errorListener(this)
                    .eventListener(this)
                    .startResolver(startResolver)
                    .autoPlay(autoPlay)
                    .build()
            }
        }
        return loader
    }


    override fun onAdError(error: AdErrorEvent) {
        // The tracker receives the IMA_AD_ERROR reason and the error's text before the
        // render-failure listener is called.
        tracker.onError(ad, AdTracker.extrasWith(AdTracker.ErrorReason.IMA_AD_ERROR, error.error.toString()))
        adRenderFailureListener?.onAdRenderFailure(ad)
    }

    override fun onAdEvent(event: AdEvent) {
        if(pvInterestedAdEvents.contains(event.type)) {
            this.tracker.onCustom(ad, Bundle().also { bundle ->
                bundle.putString("AD_EVENT_NAME", event.type.name)
                event.adData?.let {
                    // Map.toList yields Pairs, so the entries {a=1, b=2} produce "(a, 1),(b, 2)"
                    // once the trailing comma is trimmed. An empty map produces "".
                    val builder = StringBuilder()
                    for (entry in it.toList()) {
                        builder.append(entry.toString()).append(",")
                    }
                    bundle.putString(EXTRA_AD_VIDEO_EVENT_EXTRAS, if (builder.length > 1) builder.substring(0, builder.length - 1) else "")
                }
            })
        }
    }

    /**
     * Progress ticks only refresh the cached media and send nothing to the tracker.
     */
    override fun onAdProgress(adMedia: AdMediaInfo, progress: VideoProgressUpdate) {
        this.media = adMedia
    }


    override fun onBuffering(adMedia: AdMediaInfo) {
        this.media = adMedia
        this.tracker.onCustom(ad, Bundle().also {
            it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_BUFFERING)
            it.putString(EXTRA_URL, adMedia.url)
        })
    }

    override fun onContentComplete() {
        // If no media callback has run yet, content completion is not reported.
        media?.let { adMedia ->
            this.tracker.onCustom(ad, Bundle().also {
                it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_COMPLETE)
                it.putString(EXTRA_URL, adMedia.url)
            })
        }
    }

    override fun onEnded(adMedia: AdMediaInfo) {
        this.media = adMedia ?: media
        this.tracker.onCustom(ad, Bundle().also {
            it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_ENDED)
            it.putString(EXTRA_URL, adMedia?.url)
        })
    }

    /**
     * This bundle uses the same error reason as onAdError, but the render-failure listener is not
     * notified here and media is not cached.
     */
    override fun onError(adMedia: AdMediaInfo) {
        this.tracker.onError(ad, Bundle().also {
            it.putSerializable("AD_ERROR_REASON", AdTracker.ErrorReason.IMA_AD_ERROR)
            it.putString(EXTRA_URL, adMedia.url)
        })
    }

    override fun onLoaded(adMedia: AdMediaInfo) {
        this.media = adMedia
        this.tracker.onCustom(ad, Bundle().also {
            it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_LOADED)
            it.putString(EXTRA_URL, adMedia.url)
        })
    }

    override fun onPause(adMedia: AdMediaInfo) {
        this.media = adMedia
        this.tracker.onCustom(ad, Bundle().also {
            it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_PAUSE)
            it.putString(EXTRA_URL, adMedia.url)
        })
    }

    override fun onPlay(adMedia: AdMediaInfo) {
        this.media = adMedia
        // the first play counts as the impression, later ones as plain play events
        if(!this.firedImpression) {
            this.firedImpression = true
            // On the first play only, a media-ready signal is sent ahead of the impression.
            tracker.onDownloadableMediaReady(ad)
            tracker.onImpression(ad)
        }else{
            this.tracker.onCustom(ad, Bundle().also {
                it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_PLAY)
                it.putString(EXTRA_URL, adMedia.url)
            })
        }
    }

    override fun onResume(adMedia: AdMediaInfo) {
        this.media = adMedia
        this.tracker.onCustom(ad, Bundle().also {
            it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_PLAYER_RESUME)
            it.putString(EXTRA_URL, adMedia.url)
        })
    }


    override fun onVolumeChanged(adMedia: AdMediaInfo, volume: Int) {
        this.media = adMedia
        this.tracker.onCustom(ad, Bundle().also {
            it.putString("AD_EVENT_NAME", EXTRA_EVENT_AD_VOLUME_CHANGE)
            // Unlike the other player events, this bundle carries the volume value but no media
            // URL.
            it.putInt(EXTRA_VOLUME, volume)
        })
    }


    /**
     * Log messages from the loader are discarded.
     */
    override fun log(logMessage: String?) {

    }

    override fun release() {
        // An exception from the loader's release is printed and not rethrown, so the listener and
        // media below are still cleared.
        try {
            loader?.release()
        }catch (e:Exception){
            e.printStackTrace()
        }
        adRenderFailureListener = null
        media = null
    }


    /**
     * Called from onAdError with the ad whose IMA playback failed.
     */
    interface AdRenderFailureListener{
        fun onAdRenderFailure(ad: AdEntity)
    }
}
