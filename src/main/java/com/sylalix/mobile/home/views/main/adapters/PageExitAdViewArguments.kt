/*
 * Shared slots the delegate fills before starting PageExitAdActivity; release() resets ad and
 * source, not simulated.
 */
package com.sylalix.mobile.home.views.main.adapters

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity

object PageExitAdViewArguments {
    var ad: AdEntity? = null
    var source: String? = null
    var simulated: Boolean = false

    fun release() {
        ad = null
        source = null
    }
}
