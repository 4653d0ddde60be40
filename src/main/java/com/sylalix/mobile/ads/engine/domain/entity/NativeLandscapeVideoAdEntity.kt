/*
 * Open landscape video variant of NativeVideoAdEntity. It defaults the native type to
 * LANDSCAPE_VIDEO and overrides only the flavour, so all other behaviour comes from the video
 * parent.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType.NATIVE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource.IN_HOUSE
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType.LANDSCAPE_VIDEO

open class NativeLandscapeVideoAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = IN_HOUSE,
    contentType: AdContentType = NATIVE,
    nativeContentType: NativeAdContentType = LANDSCAPE_VIDEO,
    content: NativeVideoAdContent?,
) : NativeVideoAdEntity(context, instanceId, id, campaignId, source, contentType, nativeContentType, content) {

    /**
     * The suffix is fixed and the placement name is the only part that varies; a subclass may
     * replace this string.
     */
    override fun flavour() = "${context.placement.name}-native-landscape-video-ad"

}
