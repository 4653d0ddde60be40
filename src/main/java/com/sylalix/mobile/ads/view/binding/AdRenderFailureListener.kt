/*
 * Callback that a binder uses to report that an ad could not be rendered.
 */
package com.sylalix.mobile.ads.view.binding

import com.sylalix.mobile.ads.engine.domain.entity.AdEntity

fun interface AdRenderFailureListener {
    fun onAdRenderFailure(ad: AdEntity)
}
