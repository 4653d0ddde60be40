/*
 * Preloads an image from a URL into Glide at a requested size and reports the outcome to optional
 * callbacks. fetch takes its context from AdEngine.properties, applies cleanCacheEntry for the
 * same url, attaches a PreloadListener and starts the preload. The listener turns Glide's failure
 * and ready callbacks into calls to failure or success.
 */
package com.sylalix.mobile.ads.engine.repo.gateway

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.sylalix.mobile.ads.engine.AdEngine
import com.sylalix.mobile.ads.engine.repo.helper.cleanCacheEntry

class ImageGateway : AbstractGateway<Drawable>() {

    fun fetch(url: String,
              width: Int,
              height: Int,
              success: ((Drawable) -> Unit)? = null,
              failure: ((Throwable) -> Unit)? = null) {

        // A zero or negative width or height starts no request, and neither callback is invoked.
        if (width > 0 && height > 0) {
            // The !! throws NullPointerException here if properties or its context is null.
            Glide.with(AdEngine.properties?.context!!)
                    .load(url)
                    .cleanCacheEntry(url)
                    .addListener(PreloadListener(url, success, failure))
                    .preload(width, height)
        }
    }

    private class PreloadListener(val url: String,
                                  val success: ((Drawable) -> Unit)? = null,
                                  val failure: ((Throwable) -> Unit)? = null) : RequestListener<Drawable> {

        override fun onLoadFailed(exception: GlideException?,
                                  model: Any?,
                                  target: Target<Drawable>?,
                                  isFirstResource: Boolean): Boolean {

            // A null GlideException is replaced by EmptyDataException, so failure always receives
            // a Throwable.
            failure?.invoke(exception ?: EmptyDataException())
            // Returning false lets Glide go on to notify the target as usual.
            return false
        }

        override fun onResourceReady(resource: Drawable?,
                                     model: Any?,
                                     target: Target<Drawable>?,
                                     cacheDataSouce: DataSource?,
                                     isFirstResource: Boolean): Boolean {

            // A ready resource with no success callback is routed to failure as
            // EmptyDataException.
            if (resource != null && success != null) {
                success.invoke(resource)
            } else {
                failure?.invoke(EmptyDataException())
            }
            return false
        }
    }
}
