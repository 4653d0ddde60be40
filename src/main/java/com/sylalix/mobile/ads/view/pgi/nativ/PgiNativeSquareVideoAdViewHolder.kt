/*
 * Connects a native square video ad's binder to the holder's lifecycle. Pause and invisibility
 * reach the binder before the base class handles them. Resume and visibility reach it only after
 * the base class has run.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativeSquareVideoAdEntity
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativeSquareVideoAdBinder
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativeSquareVideoAdViewHolder(view: View) : AdViewHolder<NativeSquareVideoAdEntity>(view) {
    /**
     * The safe cast makes each hook do nothing when the binder is missing or of another type.
     */
    override fun onPause() {
        (binder as? PgiNativeSquareVideoAdBinder)?.handlePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binder as? PgiNativeSquareVideoAdBinder)?.handleResume()
    }

    override fun onViewInvisible() {
        (binder as? PgiNativeSquareVideoAdBinder)?.canPlay(false)
        super.onViewInvisible()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        (binder as? PgiNativeSquareVideoAdBinder)?.canPlay(true)
    }
}
