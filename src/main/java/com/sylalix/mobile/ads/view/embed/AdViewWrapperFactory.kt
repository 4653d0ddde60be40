/*
 * Picks the wrapper subclass for an ad from its content type. The caller must then call bind()
 * with an entity of the matching type, since the factory only creates the wrapper around the view.
 */
package com.sylalix.mobile.ads.view.embed

import android.view.View
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.GoogleAdEntity

object AdViewWrapperFactory {
    fun getWrapper(ad: AdEntity, view: View): AdViewWrapper<out AdEntity> {
        return when (ad.contentType) {
            AdContentType.IMAGE -> ImageAdViewWrapper(view)
            AdContentType.NATIVE -> NativeTextAdViewWrapper(view)
            AdContentType.HTML -> HtmlAdViewWrapper(view)
            // EXTERNAL ads are split by entity class: a GoogleAdEntity gets the Google banner
            // wrapper and any other external entity gets the generic one.
            AdContentType.EXTERNAL -> if (ad is GoogleAdEntity) GoogleBannerAdViewWrapper(view) else ExternalAdViewWrapper(
                view
            )
            // EMPTY and every content type not listed here both fall back to the empty wrapper.
            AdContentType.EMPTY -> EmptyAdViewWrapper(view)
            else -> EmptyAdViewWrapper(view)
        }
    }
}
