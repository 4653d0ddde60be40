/*
 * Stores a Google video ad callback on the holder and copies it onto the binder each time a binder
 * is created. Only createBinder passes it on, so the callback must be set before binding, and
 * setting it later just updates the field.
 */
package com.sylalix.mobile.ads.view.pgi.external

import android.view.View

import com.sylalix.mobile.ads.engine.domain.entity.GoogleNativeAdEntity
import com.sylalix.mobile.ads.view.binding.external.PgiGoogleVideoAdBinder

open class PgiGoogleVideoAdViewHolder(view: View) : PgiExternalAdViewHolder<GoogleNativeAdEntity>(view) {
    private var videoAdCallback: PgiGoogleVideoAdBinder.GoogleVideoAdCallback? = null

    @Suppress("UNCHECKED_CAST")
    override fun createBinder(ad: GoogleNativeAdEntity) {
        // Runs first, so the cast below acts on the binder that the parent call leaves in place.
        super.createBinder(ad)
        (binder as PgiGoogleVideoAdBinder<GoogleNativeAdEntity>).clientSuppliedVideoAdCallback = videoAdCallback
    }

    fun getVideoAdCallback(): PgiGoogleVideoAdBinder.GoogleVideoAdCallback? {
        return videoAdCallback
    }

    fun setVideoAdCallback(videoAdCallback: PgiGoogleVideoAdBinder.GoogleVideoAdCallback?) {
        this.videoAdCallback = videoAdCallback
    }

}
