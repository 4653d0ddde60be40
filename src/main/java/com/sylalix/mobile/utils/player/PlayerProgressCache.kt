/*
 * Keeps three process-wide in-memory maps keyed by post id: playback position, buffering
 * percentage and a cached adaptive URL. A missing entry reads as 0L, 0 or null. clearCache empties
 * all three together, and nothing else removes entries.
 */
package com.sylalix.mobile.utils.player

object PlayerProgressCache {
    private val playbackCache = hashMapOf<String,Long>()
    private val bufferingCache = hashMapOf<String, Int>()
    private val  bufferingUrlCache = hashMapOf<String, String>()

    fun getPlaybackProgress(postId: String) = playbackCache.get(postId) ?: 0L

    fun setPlaybackProgress(postId: String, progress: Long) {
        // Only playback progress rejects an empty post id; the buffering setters store any key,
        // including "".
        if (postId.isEmpty()) return
        playbackCache.set(postId, progress)
    }

    fun getBufferingProgress(postId: String) = bufferingCache.get(postId) ?: 0

    fun setBufferingProgress(postId: String, progress: Int) {
        bufferingCache.set(postId, progress)
    }

    fun getBufferedAdaptiveUrl(postId: String) = bufferingUrlCache.get(postId)

    fun setBufferedAdaptiveUrl(postId: String, cachedAdaptiveUrl: String) {
        bufferingUrlCache.set(postId, cachedAdaptiveUrl)
    }

    fun clearCache() {
        playbackCache.clear()
        bufferingCache.clear()
        bufferingUrlCache.clear()
    }
}
