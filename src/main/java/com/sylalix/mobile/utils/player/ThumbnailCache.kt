/*
 * Shows a thumbnail by url in an ImageView and, blurred, in an optional BlurImageView, reusing
 * bitmaps held in one cache shared by every caller. A cached bitmap that is not recycled is shown
 * at once. Otherwise Glide loads the url into the image view, and its listener stores the bitmap
 * and fills the blur view.
 */
package com.sylalix.mobile.utils.player

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.customviews.BlurImageView

/**
 * Thumbnails of the detail pages, kept by url for the whole process so that paging back to a post
 * shows its picture at once. Each thumbnail is also shown blurred behind the image.
 */
object ThumbnailCache {
    private const val MAX_ENTRIES = 20
    private const val BLUR_RADIUS = 10
    /**
     * LruCache counts each entry as one by default, so MAX_ENTRIES caps the number of bitmaps and
     * the least recently used one is evicted first.
     */
    private val cache = LruCache<String, Bitmap>(MAX_ENTRIES)

    fun setThumbnailFromGlide(imageView: ImageView, blurView: BlurImageView?, url: String?) {
        if (url.isNullOrEmpty()) return
        val cached = cache.get(url)
        // A recycled bitmap can no longer be drawn, so it counts as a miss and the url is loaded
        // again.
        if (cached != null && !cached.isRecycled) {
            imageView.setImageBitmap(cached)
            showBlurred(blurView, BitmapDrawable(imageView.resources, cached))
            return
        }
        Glide.with(imageView.context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false here and on success lets Glide go on with its own handling, such
                // as setting the drawable into the image view.
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Drawable?, model: Any?, target: Target<Drawable>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    // Only bitmap-backed results are cached; any other drawable still reaches the
                    // blur view but is fetched again next time.
                    if (resource is BitmapDrawable) {
                        cache.put(url, resource.bitmap)
                    }
                    if (resource != null) {
                        showBlurred(blurView, resource)
                    }
                    return false
                }
            })
            .into(imageView)
    }

    private fun showBlurred(blurView: BlurImageView?, drawable: Drawable) {
        // A null blur view is allowed and simply skipped.
        blurView ?: return
        blurView.setImageDrawable(drawable)
        blurView.setBlur(BLUR_RADIUS)
    }
}
