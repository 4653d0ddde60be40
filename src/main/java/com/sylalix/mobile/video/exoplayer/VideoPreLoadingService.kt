/*
 * Runs as a started service that pre-caches the opening bytes of each post's video. A caller puts
 * a post list into requestChunkCache under a key and starts the service with that key in the
 * "preload_video_list_key" extra. onStartCommand finds the list, starts a background job and drops
 * the entry. The job writes up to "pre.fetch.size" bytes per video into ExoplayerCache, one post
 * after another. Progress goes to PlayerProgressCache, completion goes to
 * CommunityPostVideoPlayer, and the service stops itself once the loop ends.
 */
package com.sylalix.mobile.video.exoplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.exoplayer2.ExoplayerCache
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer
import com.sylalix.mobile.pvutil.helper.StaticConfigDataProvider
import com.sylalix.mobile.utils.player.PlayerProgressCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoPreLoadingService : Service() {
    lateinit var httpDataSourceFactory : HttpDataSource.Factory

    private lateinit var mContext: Context
    private val TAG = "VideoPreLoadingService";

    companion object{
        @JvmField
        var  requestChunkCache: HashMap<String, List<CommunityPost>>? = HashMap<String, List<CommunityPost>>();
    }

    private var cachingJob: Job? = null

    private fun preCacheVideo(posts: List<CommunityPost>) {
        // Runs on the IO dispatcher in GlobalScope with its own Job, so only the cancel in
        // onDestroy ties it to the service.
        cachingJob = GlobalScope.launch(Dispatchers.IO + Job()) {
            try {
                posts.indices.forEach { index ->
                    val videoPath = posts[index].getAdaptiveUrl("video");
                    // Posts with no adaptive video URL are skipped.
                    if(!TextUtils.isEmpty(videoPath)) {
                        // Read again for each post; a value of 0 turns off caching for every post.
                        val preFetchSize = StaticConfigDataProvider.getInstance().getVideoProperties("pre.fetch.size")
                        if (preFetchSize != 0L) {
                            // Requests bytes 0 to preFetchSize - 1. With a size of 1048576, only
                            // the first 1 MiB of each video is cached.
                            val dataSpec = DataSpec(Uri.parse(videoPath), 0, preFetchSize)
                            try {
                                // cache() blocks until the range is written, so posts are fetched
                                // one after another. A video shorter than the range ends without
                                // error.
                                CacheWriter(
                                    CacheDataSource.Factory()
                                        .setCache(ExoplayerCache.getCache()!!)
                                        .setUpstreamDataSourceFactory(httpDataSourceFactory)
                                        .createDataSource(), dataSpec, null,
                                    CachingProgressListener(posts[index], videoPath)
                                ).cache()

                            } catch (e: Throwable) {
                                // A failure on one post is logged and the loop goes on to the next
                                // post.
                                e.printStackTrace()
                            }
                        }
                    }
                }
                // Reached only if the loop finishes; an exception caught by the outer handler
                // leaves the service running.
                stopSelf()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cachingJob?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e(TAG, "VideoPreloadservice Started")
        mContext = applicationContext
        // Both the context and the HTTP factory are reset on every start command, before any job
        // that uses them is launched.
        httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        intent?.let { arg_intent ->
            val extras = arg_intent.extras
            val cacheKey = extras?.getString("preload_video_list_key")
            // A missing extra or an unknown key gives null, so nothing is cached.
            val posts = requestChunkCache?.get(cacheKey)
            if(posts?.isNotEmpty() == true) {
                preCacheVideo(posts)
                // Entries are removed only when non-empty, so an empty list stays in the map.
                requestChunkCache?.remove(cacheKey) // Remove from memory after serving through service
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(p0: Intent?): IBinder? {
        return null
    }

    class CachingProgressListener(val post: CommunityPost, val videoUrl: String) : CacheWriter.ProgressListener {

        /**
         * Lazy, so the clock starts at the first onProgress call, not when the listener is built.
         */
        private val startedAt:Long by lazy {
            System.currentTimeMillis()
        }

        override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
            val startTime = startedAt
            // Converts bytes cached into a whole percentage: 300 of 1000 bytes gives 30.0, stored
            // as 30.
            val fractionDownloaded = (bytesCached * 100.0 / requestLength)
            PlayerProgressCache.setBufferingProgress(post.postId, fractionDownloaded.toInt())

            // The buffering-done event fires when the cached bytes reach the requested length and
            // carries the elapsed milliseconds since the first progress report.
            if(bytesCached >= requestLength) {
                val endedAt = System.currentTimeMillis()
                CommunityPostVideoPlayer.get().fireVideoBufferingDone(post, (endedAt-startTime))
            }
        }
    }
}
