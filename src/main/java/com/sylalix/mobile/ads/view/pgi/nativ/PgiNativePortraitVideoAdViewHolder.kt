/*
 * Connects a native portrait video ad's binder to the holder's lifecycle. Pause and invisibility
 * reach the binder before the base class handles them. Resume and visibility reach it only after
 * the base class has run.
 */
package com.sylalix.mobile.ads.view.pgi.nativ

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.NativePortraitVideoAdEntity
import com.sylalix.mobile.ads.view.binding.nativ.PgiNativePortraitVideoAdBinder
import com.sylalix.mobile.ads.view.pgi.AdViewHolder

class PgiNativePortraitVideoAdViewHolder(view: View) : AdViewHolder<NativePortraitVideoAdEntity>(view) {
    /**
     * The safe cast makes each of these hooks a no-op when there is no binder or the binder is of
     * another type.
     */
    override fun onPause() {
        (binder as? PgiNativePortraitVideoAdBinder)?.handlePause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binder as? PgiNativePortraitVideoAdBinder)?.handleResume()
    }

    override fun onViewInvisible() {
        (binder as? PgiNativePortraitVideoAdBinder)?.canPlay(false)
        super.onViewInvisible()
    }

    override fun onViewVisible() {
        super.onViewVisible()
        (binder as? PgiNativePortraitVideoAdBinder)?.canPlay(true)
    }
}
