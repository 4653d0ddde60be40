/*
 * Runs a background queue of media downloads into the ExoPlayer cache, one item at a time, keyed
 * by content id. startDownload stores the request id and callback, fills the queue and starts one
 * entry with a ProgressiveDownloader on the IO dispatcher. A progress listener marks the item
 * STARTED, then PARTIAL once its prefetch byte limit is hit or COMPLETE near 100%, removes it from
 * the queue and starts the next entry. For OFFLINE items, status changes also update the offline
 * list, notify the callback and log analytics events tagged with the request id. The current item,
 * downloader and job are shared state that stopVideoDownload clears after cancelling both
 * downloader and job.
 */
package com.sylalix.mobile.offline

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.appbase.AppContext
import com.sylalix.mobile.exoplayer2.ExoplayerCache
import com.sylalix.mobile.offline.VideoCacheManager.CacheStatus
import com.sylalix.mobile.offline.VideoCacheManager.CacheType
import com.sylalix.mobile.offline.model.MediaItem
import com.sylalix.mobile.utils.Util

import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object PrefetchVideoHelper {
    private val TAG: String = "PrefetchVideoHelper"

    /**
     * Item whose download is running; removeFromQueue compares against it to decide whether to
     * stop the active download.
     */
    private var currentMediaItem: MediaItem? = null
    private var currentDownloader: Downloader? = null
    private var currentDownloadJob: Job? = null
    /**
     * Keyed by contentId, so adding an item whose id is already queued replaces that entry instead
     * of adding a duplicate.
     */
    private var downloadQueue = ConcurrentHashMap<String, MediaItem>()
    /**
     * Only one callback is kept; each startDownload call overwrites it, so downloads still running
     * from an earlier request report to the newest caller.
     */
    private var callback: Callback? = null
    /**
     * Filled by the progress listener when an item finishes, and emptied only by
     * cancelAndClearDownloadQueue.
     */
    private var downloadCompleteList: HashMap<String, MediaItem> = LinkedHashMap()
    private var downloadPartialList: HashMap<String, MediaItem> = LinkedHashMap()
    /**
     * Compared with ExoPlayer's percentDownloaded, which runs from 0 to 100, so a value this close
     * to 100 counts as fully cached.
     */
    private var finalPercentage = 99.99999f

    /**
     * Stays -1 until the first startDownload; every analytics bundle reads the latest value, even
     * for items queued by an earlier request.
     */
    private var requestId = -1


    interface Callback {
        fun onDownloadComplete(mediaItem: MediaItem)
        fun onDownloadError(e: Throwable?)
    }

    /**
     * start download for video
     *
     * @param requestId request id
     * @param callback  callbacks
     */
    @Synchronized
    fun startDownload(
        requestId: Int,
        cacheType: CacheType,
        mediaItems: List<MediaItem>, callback: Callback? = null) {
        this.requestId = requestId
        this.callback = callback

        // removing prefetch download requests from the queue
        if (cacheType == CacheType.OFFLINE) {
            // For an OFFLINE request, queued entries with an empty configId or one containing
            // "prefetch" are dropped before the new items are added.
            removePendingPrefetchDownloads()
        }
        // adding each media item to the download queue
        for (mediaItem in mediaItems) {
            Log.i(
                TAG,
                "prefetchVideo- mediaItem " + mediaItem.configId
            )
            downloadQueue[mediaItem.contentId] = mediaItem
        }
        // A running job is stopped and a queue entry is started again, so the item that was
        // interrupted stays queued and can be picked again.
        downloadVideoFromQueue()

    }

    /**
     * Cancelling already downloads and all other pending downloads. Clearing up queue
     */
    @Synchronized
    fun cancelAndClearDownloadQueue() {
        Log.e(TAG, "stopDownlaodsAndClearQueue size : " + downloadQueue.size)
        // The active download is cancelled before the queue is emptied, so it cannot finish and
        // start another entry from the old queue.
        stopVideoDownload()
        downloadQueue.clear()
        downloadCompleteList.clear()
        downloadPartialList.clear()
    }

    // Removing the videos which were already requested for prefetch
    @Synchronized
    fun clearPreviouslyRequestedVideos(mediaItems: List<MediaItem>) {
        Log.e(TAG, ">>> previously requested size : " + mediaItems.size)
        for (mediaItem in mediaItems) {
            // Only queued entries are removed; if one of these items is downloading right now, its
            // download keeps running.
            if (downloadQueue.containsKey(mediaItem.contentId)) {
                downloadQueue.remove(mediaItem.contentId)
            }
        }
    }

    /**
     * Updates the cache status of the item; for offline items it fires analytics and,
     * once partially or fully cached, saves it to the offline list and notifies the callback
     *
     * @param mediaItem Media item which needs to be proccessed
     */
    fun markedAsVideoDownload(mediaItem: MediaItem?, cacheStatus: CacheStatus) {
        // Not synchronized; the progress listener calls it from the download thread. A null item
        // does nothing.
        mediaItem?.apply {
            this.cacheStatus = cacheStatus
            // Inside apply, cacheType is the item's own property, so only items queued as OFFLINE
            // are persisted, reported and sent to analytics.
            if (cacheType == CacheType.OFFLINE) {
                if (mediaItem.cacheStatus == CacheStatus.STARTED) {
                    GlobalScope.launch(Dispatchers.IO + Job()) {
                        fireOfflineVideoDownloadStart(mediaItem)
                    }
                }
                // Both PARTIAL and COMPLETE count as success, so an item that only reached its
                // prefetch limit still triggers onDownloadComplete, called on the download thread.
                if (cacheStatus === CacheStatus.PARTIAL || cacheStatus === CacheStatus.COMPLETE) {
                    VideoCacheManager().updateItemToOfflineVideosList(mediaItem)
                    callback?.onDownloadComplete(mediaItem) // callback on successful download
                    GlobalScope.launch(Dispatchers.IO + Job()) {
                        fireOfflineVideoDownloadComplete(mediaItem)
                    }
                }
            }
        }

    }

    /**
     * This will remove the content from queue if present
     *
     * @param contenId content which needs to be removed
     */
    @Synchronized
    fun removeFromQueue(contenId: String) {
        if (TextUtils.isEmpty(contenId)) {
            Log.i(TAG, "removeFromQueue content null")
            return
        }
        Log.e(TAG, "removeFromQueue >>  contentId : $contenId")
        if (currentMediaItem != null) {
            // If this id is the one downloading, its download is cancelled first and it is then
            // also removed from the queue.
            if (currentMediaItem?.contentId == contenId) {
                stopVideoDownload()
            }
        }
        if (downloadQueue.containsKey(contenId)) {
            downloadQueue.remove(contenId)
        }
    }

    /**
     * Download video from the queue
     */
    @Synchronized
    private fun downloadVideoFromQueue() {
        val context = AppContext.getInstance()
        // With no network the queue is left untouched, and nothing retries until another call
        // reaches this method.
        if (!Util.isConnectedToNetwork(context)) {
            return
        }
        if (downloadQueue.size == 0) {
            return
        }
        // Only one download may run, so an existing job is cancelled before the next entry starts.
        if (currentDownloadJob != null) {
            stopVideoDownload()
        }
        val iterator: MutableIterator<MutableMap.MutableEntry<String, MediaItem>> =
            downloadQueue.iterator()
        if (iterator.hasNext()) {
            // The entry stays in the queue while it downloads; the listener or removeFromQueue
            // removes it later. The first entry the iterator returns is used.
            val nextItem: MediaItem? = iterator.next().value
            if (nextItem != null) {
                Log.i(
                    TAG, "downloadVideoFromQueue id: " + nextItem.contentId + ", config - " + nextItem.configId
                )
                currentMediaItem = nextItem
                // the download runs on the IO dispatcher so that it can be cancelled
                currentDownloadJob = GlobalScope.launch(Dispatchers.IO + Job()) {
                    try {
                        downloadJob(nextItem)
                    } catch (e: Exception) {
                        Log.e(TAG, "currentDownloadJob Cancel for : " + nextItem.contentId)
                    }
                }
            }
        }
    }

    private fun downloadJob(mediaItem: MediaItem) {
        // The fully qualified ExoPlayer MediaItem keeps it apart from the app's own MediaItem
        // model.
        val mediaItemQ = com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(mediaItem.url))
        // creates a new Downloader
        val downloader = ProgressiveDownloader(
            mediaItemQ,
            ExoplayerCache.getCacheDataSourceFactory(mediaItem.cacheType)
        )
        // Published under the object's lock so stopVideoDownload, running on another thread, can
        // find and cancel this downloader.
        synchronized(this) {
            currentDownloader = downloader
        }

        try {
            Log.w(
                TAG,
                """downloadJob id: ${mediaItem.contentId}, config - ${mediaItem.configId}"""
            )
            // Blocks until the download finishes, fails or is cancelled, and calls the listener on
            // this thread along the way.
            downloader.download(DownloadProgressListener(mediaItem))
        } catch (e: Exception) {
            // catch any exceptions
            if ((e is IOException || e is InterruptedException) &&
                mediaItem.cacheStatus !== CacheStatus.PARTIAL && mediaItem.cacheStatus !== CacheStatus.COMPLETE) {
                // A failed item is removed from the cached list and reported to the callback;
                // exception types other than IOException or InterruptedException are dropped
                // without notice.
                VideoCacheManager().deleteCachedItemFromList(mediaItem)
                callback?.onDownloadError(e)
                GlobalScope.launch(Dispatchers.IO + Job()) {
                    if (mediaItem.cacheType == CacheType.OFFLINE) {
                        fireOfflineVideoDownloadFail(mediaItem, e.message)
                    }
                }
            }
        }

    }

    private fun fireOfflineVideoDownloadComplete(mediaItem: MediaItem) {
        val params = getOfflineVideoBundle(mediaItem)
        // bytesDownloaded is the last value the progress listener stored for this item.
        params.putLong("bytes_downloaded",mediaItem.bytesDownloaded)
        AnalyticsHelper.getInstance()
            .logEvent("trk_offline_video_download_complete",params)
    }

    /**
     * Unlike the start and complete events, errors while building or logging this event are caught
     * and printed.
     */
    private fun fireOfflineVideoDownloadFail(mediaItem: MediaItem, error : String?){
        try {
            val params = getOfflineVideoBundle(mediaItem)
            params.putLong("bytes_downloaded", mediaItem.bytesDownloaded)
            params.putString("error_message", error);
            AnalyticsHelper.getInstance()
                    .logEvent("trk_offline_video_download_fail", params)
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    private fun fireOfflineVideoDownloadStart(mediaItem: MediaItem) {
        val params = getOfflineVideoBundle(mediaItem)
        AnalyticsHelper.getInstance()
            .logEvent("trk_offline_video_download_start",params)
    }

    /**
     * Builds the keys shared by all three offline events; request_id comes from the shared field,
     * not from the item.
     */
    private fun getOfflineVideoBundle(mediaItem: MediaItem): Bundle {
        val params = Bundle()
        params.putString("config_id",mediaItem.configId)
        params.putString("downloaded_url",mediaItem.url)
        params.putInt("ttl_minutes",mediaItem.ttlMinutes)
        params.putString("post_id",mediaItem.contentId)
        params.putInt("request_id",requestId)
        return params
    }

    /**
     * A new listener is made for each downloadJob call, so its flags and limit belong to one item.
     */
    private class DownloadProgressListener(mediaItem: MediaItem) : Downloader.ProgressListener {
        var downloadStarted = false
        var startedMarked = false
        val mediaItem: MediaItem

        /**
         * -1 means no prefetch limit, so the download can end only by reaching finalPercentage.
         */
        var limitDownloadSize = -1L


        init {
            this.mediaItem = mediaItem
            limitDownloadSize = this.mediaItem.prefetchSizeInBytes
            Log.w(
                TAG,
                "DownloadProgressListener-init id: ${this.mediaItem.contentId}, config - ${this.mediaItem.configId}" +
                        " prefetchSize- $limitDownloadSize"
            )
        }

        override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
            if (percentDownloaded > 0 && !downloadStarted) {
                downloadStarted = true

            }
            mediaItem.bytesDownloaded = bytesDownloaded
            // STARTED is set once, on the first progress callback, even if that callback reports
            // zero bytes.
            if (!startedMarked)
            {
                startedMarked = true
                markedAsVideoDownload(mediaItem, CacheStatus.STARTED) // mark the status as started
            }
            // Example: prefetchSizeInBytes 500000 and a callback reporting 512000 bytes marks
            // PARTIAL here; the return stops the same callback from also marking COMPLETE.
            if ((bytesDownloaded >= limitDownloadSize && limitDownloadSize != -1L)) {
                markedAsVideoDownload(mediaItem, CacheStatus.PARTIAL) // mark the status as partially completed
                downloadPartialList[mediaItem.contentId] = mediaItem
                Log.e(
                    TAG, "DownloadProgressListener onProgress >> " + mediaItem.contentId + " config- : "
                            + mediaItem.configId +
                            " bytesDownloaded : " + bytesDownloaded + " >>  cached PARTIALLY"
                )
                // The item is still current, so removeFromQueue cancels the downloader whose
                // thread is running this code, then downloadVideoFromQueue launches the next
                // entry.
                removeFromQueue(mediaItem.contentId)
                downloadVideoFromQueue()
                return
            }

            // anything at or above finalPercentage is treated as fully downloaded
            if (percentDownloaded >= finalPercentage) {
                markedAsVideoDownload(mediaItem, CacheStatus.COMPLETE) // mark the status as completed
                downloadCompleteList[mediaItem.contentId] = mediaItem
                Log.e(
                    TAG,
                    ("DownloadProgressListener onProgress >> " + mediaItem.contentId + " config- : "
                            + mediaItem.configId + ", bytesDownloaded : " + bytesDownloaded + " >>  cached COMPLETELY")
                )
                // As in the partial branch, this also cancels the running downloader before the
                // next entry starts.
                removeFromQueue(mediaItem.contentId) // Remove from current from queue
                downloadVideoFromQueue()

            }
        }
    }

    @Synchronized
    private fun removePendingPrefetchDownloads() {
        // ConcurrentHashMap iterators are weakly consistent, so removing entries from the map
        // during this loop does not throw.
        val iterator = downloadQueue.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.configId.isNullOrEmpty() || entry.value.configId?.contains("prefetch") == true) {
                downloadQueue.remove(entry.key)
            }
        }
    }


    /**
     * Stops the current running downloads from the queue
     */
    @Synchronized
    fun stopVideoDownload() {
        // Even with no current item, any downloader or job left over is still cancelled below.
        if (currentMediaItem == null) {
            Log.e(TAG, "stopVideoDownload not running any download")
        } else {
            Log.e(
                TAG,
                "stopVideoDownload contentId : " + currentMediaItem?.contentId + " config - " + currentMediaItem?.configId
            )
            currentMediaItem = null
        }
        // Both fields are cleared so that downloadVideoFromQueue sees no job running and does not
        // cancel a download that has already finished.
        currentDownloader?.cancel()
        currentDownloader = null
        currentDownloadJob?.cancel()
        currentDownloadJob=null
    }
}
