package com.sylalix.mobile.ads.engine.repo.helper

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.signature.ObjectKey

/**
 * Adds the URL to the Glide cache key, and leaves the key as it was when url is null.
 * Transformations are skipped either way.
 */
fun RequestBuilder<Drawable>.cleanCacheEntry(url: String?): RequestBuilder<Drawable> {
    url?.let { signature(ObjectKey(url)) }
    return this.dontTransform()
}
