/*
 * Prefetches the first bytes of MP4 ad videos into the ExoPlayer cache, and passes ad render
 * failures on to the composite ads gateway. The public preload checks the ad's prefetchable URL
 * and byte count, then schedules tryPreloading on diskIO. That wraps the private preload, which
 * reads the range over HTTP through a CacheDataSource and writes it to the cache with CacheWriter.
 * release cancels async work keyed on this gateway and drops the composite gateway.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.sylalix.mobile.ads.engine.core.diskIO
import com.sylalix.mobile.ads.engine.core.cancelAsync
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.VideoAdEntity
import com.sylalix.mobile.ads.view.player.ImaAdAdapter
import com.sylalix.mobile.ads.view.player.ImaAdsLoader
import com.sylalix.mobile.analytics.NetworkExceptionLogger
import com.sylalix.mobile.exoplayer2.ExoplayerCache

class VideoGateway : AbstractGateway<Unit>(), ImaAdAdapter.AdRenderFailureListener, ImaAdsLoader.AdStartResolver {
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    private var compositeAdsGateway: CompositeAdsGateway? = AdEngineGatewayFactory.getCompositeAdsGateway()

    fun preload(ad: VideoAdEntity) {
        println("AdPreFetchDebug media ${ad.content?.prefetchableUrl} size = ${ad.content?.prefetchBytes} prefetched ad = $ad")
        ad.content?.let {
            it.prefetchableUrl?.let {
                // This is a substring check, so "clip.mp4?x=1" passes while an empty URL or a URL
                // without ".mp4" is skipped.
                if (it.isNotEmpty() && it.contains(".mp4")) {
                    ad.content?.let { vid ->
                        val prefetchBytes = vid.prefetchBytes
                        // A byte count of zero or less means nothing is prefetched.
                        if (prefetchBytes > 0L) {
                            // The task is keyed on this gateway, the same key that release passes
                            // to cancelAsync.
                            diskIO(this) {
                                tryPreloading(it, prefetchBytes)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun tryPreloading(prefetchableUrl: String, prefetchBytes: Long) {
        try {
            preload(prefetchableUrl, prefetchBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only exceptions thrown before the inner try, such as from parsing the URI or
            // building the DataSpec, reach here, since the private preload catches everything
            // after that.
            NetworkExceptionLogger.logException(prefetchableUrl, -3, e)
        }
    }

    override fun onAdRenderFailure(ad: AdEntity) {
        // After release the gateway is null, so later render failures are ignored.
        compositeAdsGateway?.useFallbackOrMarkDirty(ad)
    }

    override fun release() {
        cancelAsync(this)
        compositeAdsGateway = null
        super.release()
    }

    /**
     * Every ad is allowed to start.
     */
    override fun canStartAd() = true

    private fun preload(prefetchableUrl: String, prefetchBytes: Long) {
        val videoUri = Uri.parse(prefetchableUrl)
        // The range starts at position 0 with length prefetchBytes, so 500000 covers bytes 0 to
        // 499999 of the video.
        val dataSpec = DataSpec(videoUri, 0, prefetchBytes)
        try {

            // The factory is rebuilt on each call. Cross-protocol redirects let an http URL
            // redirect to https and back.
            httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setAllowCrossProtocolRedirects(true)
            val cacheDataSourceFactory = CacheDataSource.Factory()
            // If getCache returns null, the !! throws, and the catch below logs the error.
            cacheDataSourceFactory.setCache(ExoplayerCache.getCache()!!)
            cacheDataSourceFactory.setUpstreamDataSourceFactory(httpDataSourceFactory)
            val cacheDataSource = cacheDataSourceFactory.createDataSource()
            val progressListener: CacheWriter.ProgressListener = CachingProgressListener()
            // cache() blocks until the range is stored; a file shorter than prefetchBytes is not an
            // error.
            CacheWriter(cacheDataSource, dataSpec, null, progressListener).cache()

        } catch (e: Throwable) {
            Log.e("AdPreFetchDebug", "ad prefetch failed")
            e.printStackTrace()
        }
    }

    private class CachingProgressListener : CacheWriter.ProgressListener {
        override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long
        ) {
            // With 250 of 1000 bytes cached, this gives 25.0.
            val downloadPercentage: Double = bytesCached * 100.0 / requestLength
            if (bytesCached >= requestLength) {
                val progressMessage = "download bytesCached - $bytesCached, requestedLength - $requestLength, download% $downloadPercentage"
            }
        }
    }
}
