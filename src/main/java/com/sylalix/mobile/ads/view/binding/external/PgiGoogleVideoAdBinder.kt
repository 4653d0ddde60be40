package com.sylalix.mobile.ads.view.binding.external

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdEntity
import com.sylalix.mobile.ads.view.binding.AdBinder

/**
 * Base binder for Google video ads; clients set clientSuppliedVideoAdCallback to learn when
 * playback starts.
 */
abstract class PgiGoogleVideoAdBinder<T : ExternalAdEntity>(view: View) : AdBinder<T>(view) {
    /**
     * A callback for notifying a client if a detectable video ad assigned to this
     * binder started.
     */
    var clientSuppliedVideoAdCallback: GoogleVideoAdCallback? = null

    interface GoogleVideoAdCallback {
        /**
         * Google video ad playback started.
         */
        fun onGoogleVideoAdStarted()
    }
}
