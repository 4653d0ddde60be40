/*
 * Adds video control to the generic ad holder by passing pause, resume and visibility changes to
 * the binder. Holders whose binder is not a PgiNativeLandscapeVideoAdBinder ignore these calls.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View

import com.sylalix.mobile.ads.engine.domain.entity.NativeLandscapeVideoAdEntity
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeLandscapeVideoAdBinder
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

/**
 * VIEW HOLDER CODE -------------------------------------------------------------------------------
 * A landscape video
 */
class PgiNativeLandscapeVideoAdViewHolder(view: View) : AdViewHolder<NativeLandscapeVideoAdEntity>(view) {

    /**
     * Pause and invisible stop the video before the base handler runs, while resume and visible
     * run the base handler first.
     */
    override fun onPause() {
        (binder as? PgiNativeLandscapeVideoAdBinder)?.handlePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binder as? PgiNativeLandscapeVideoAdBinder)?.handleResume()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        (binder as? PgiNativeLandscapeVideoAdBinder)?.canPlay(true)
    }

    override fun onViewInvisible() {
        (binder as? PgiNativeLandscapeVideoAdBinder)?.canPlay(false)
        super.onViewInvisible()
    }
}
