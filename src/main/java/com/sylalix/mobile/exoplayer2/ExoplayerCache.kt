/*
 * Sets up ExoPlayer caching and buffering once for the whole process, and every member shares that
 * setup. There are two disk caches with one database provider. The first is a 90 MB
 * least-recently-used streaming cache in the app cache folder. The second is an offline cache
 * under the external files folder, sized by Util. The object also holds an HTTP factory that
 * follows cross-protocol redirects, and a load control whose buffer times come from config.
 * Callers ask for a CacheDataSource.Factory by cache type. It reads from that cache and fetches
 * missing data over HTTP.
 */
package com.sylalix.mobile.exoplayer2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.offline.VideoCacheManager
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider
import com.sylalix.mobile.pvutil.model.entity.upgrade.VIDEO_PROPERTIES
import com.sylalix.mobile.utils.Util
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ExoplayerCache {
    private var leastRecentlyUsedCacheEvictor: LeastRecentlyUsedCacheEvictor? =
        LeastRecentlyUsedCacheEvictor((90 * 1024 * 1024).toLong()) // 90MB Cache Size
    var leastRecentlyUsedCacheEvictorOffline: LeastRecentlyUsedCacheEvictor? =
        LeastRecentlyUsedCacheEvictor((Util.getOfflineVideosLRUCacheSize()).toLong())

    private var databaseProvider: ExoDatabaseProvider?
    private var httpDataSourceFactory: HttpDataSource.Factory
    private var cache: SimpleCache?
    @JvmField var offlineCache: SimpleCache?
    var loadControl: DefaultLoadControl? = null

    /**
     * Runs on first access to any member of the object, on the calling thread, so disk setup
     * happens there.
     */
    init {
        databaseProvider = ExoDatabaseProvider(AppContext.getInstance())
        httpDataSourceFactory =
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        cache = SimpleCache(
            AppContext.getInstance().cacheDir,
            leastRecentlyUsedCacheEvictor!!,
            databaseProvider!!
        )

        // SimpleCache allows only one instance per folder in a process, so the offline cache needs
        // its own folder even though it shares the database provider.
        offlineCache = SimpleCache(
            getOfflineCacheDirectory(),
            leastRecentlyUsedCacheEvictorOffline!!,
            databaseProvider!!
        )

        val minBufferMs = getDefaultVideoProperty("min.buffer.ms")
        val maxBufferMs = getDefaultVideoProperty("max.buffer.ms")
        val bufferForPlaybackMs = getDefaultVideoProperty("buffer.for.playback.ms")
        val bufferForPlaybackAfterRebufferMs = getDefaultVideoProperty("buffer.for.playback.after.rebuffer.ms")
        val targetBufferBytes = getDefaultVideoProperty("buffer.target.bytes")

        // Passing true makes the allocator trim its free memory when the player resets.
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)

        loadControl = DefaultLoadControl.Builder()
            .setAllocator(allocator)
            .setBufferDurationsMs(
                Math.max(minBufferMs, bufferForPlaybackMs),
                Math.max(maxBufferMs, bufferForPlaybackMs),
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs
            )
            .build()
    }

    /**
     * Does nothing itself: the first call builds the caches in init, on the caller's thread.
     */
    fun fakeLoad() {
    }

    // Uses the configured value, falling back to the built-in defaults when it is 0
    private fun getDefaultVideoProperty(property: String): Int {
        var value =
            StaticConfigDataProvider.getInstance().getVideoProperties(property).toInt()
        // A configured 0 is treated as unset. If the property is also missing from
        // VIDEO_PROPERTIES, the !! throws.
        if (value == 0) {
            value = VIDEO_PROPERTIES[property]?.toInt()!!
        }
        return value
    }

    private fun getOfflineCacheDirectory(): File {
        val baseDir = AppContext.getInstance().getExternalFilesDir(null)
        return File(baseDir, "offline_cache")
    }

    fun getCacheDataSourceFactory(cacheType: VideoCacheManager.CacheType): CacheDataSource.Factory =
        CacheDataSource.Factory()
            .setCache(getCache(cacheType))
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    fun getCache(): SimpleCache? {
        return cache
    }

    fun getOfflineCache(): SimpleCache? {
        return offlineCache
    }

    fun removeCacheSpanAndFile(item: String) {
        try {
            // The launch returns at once and removal runs later on the IO dispatcher, so the spans
            // may still exist when this method returns.
            GlobalScope.launch(Dispatchers.IO + Job()) {
                try {
                    getOfflineCache()?.getCachedSpans(item)?.forEach {
                        // Each span has its own catch, so one failed removal does not stop the
                        // rest.
                        try {
                            it?.let {
                                getOfflineCache()?.removeSpan(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getCache(cacheType: VideoCacheManager.CacheType): SimpleCache {

        // OFFLINE selects the offline cache and any other type selects the streaming cache. A null
        // cache throws here.
        return (if (cacheType == VideoCacheManager.CacheType.OFFLINE) getOfflineCache() else getCache())!!
    }

}
