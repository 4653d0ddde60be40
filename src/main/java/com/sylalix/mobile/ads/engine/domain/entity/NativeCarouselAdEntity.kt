/*
 * A native carousel ad whose content holds image ad entities. The entity keeps those children in
 * step with itself: assigning a campaign also sets it on the fallback ad and on every item. Moving
 * to READY also moves every item to READY, while other states reach only the carousel.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType.NATIVE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource.IN_HOUSE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdState
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType.CAROUSEL

class NativeCarouselAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = IN_HOUSE,
    contentType: AdContentType = NATIVE,
    nativeContentType: NativeAdContentType = CAROUSEL,
    override val content: NativeCarouselAdContent?,
) : NativeAdEntity(context, instanceId, id, campaignId, source, contentType, nativeContentType, content) {

    /**
     * Assigning null clears the campaign on the fallback ad and on the items as well.
     */
    override var campaign: Campaign? = null
        set(value) {
            field = value
            fallbackAd?.campaign = value
            content?.carouselItems?.forEach { image -> image?.campaign = value }
        }

    /**
     * The carousel's own state is set first; the items follow only afterwards, and only for READY.
     */
    override fun setState(state: AdState) {
        super.setState(state)
        updateItemsStateWhenStateIsReady(state)
    }

    private fun updateItemsStateWhenStateIsReady(state: AdState) {
        if (state == AdState.READY) content?.carouselItems?.forEach { it?.setState(state) }
    }

    /**
     * The placement name followed by a fixed suffix; for example, a placement named FEED gives
     * "FEED-native-carousel-ad".
     */
    override fun flavour() = "${context.placement.name}-native-carousel-ad"
}
