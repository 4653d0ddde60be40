/*
 * Portrait video variant of NativeVideoAdEntity that defaults the native type to PORTRAIT_VIDEO
 * and changes only the flavour. Unlike its siblings, it takes content as its sixth parameter,
 * before the content types.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType.NATIVE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource.IN_HOUSE
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType.PORTRAIT_VIDEO

/**
 * Positional callers must pass content sixth here; named arguments avoid a mismatch with the other
 * entity constructors.
 */
class NativePortraitVideoAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = IN_HOUSE,
    content: NativeVideoAdContent?,
    contentType: AdContentType = NATIVE,
    nativeContentType: NativeAdContentType = PORTRAIT_VIDEO,
) : NativeVideoAdEntity(context, instanceId, id, campaignId, source, contentType, nativeContentType, content) {

    /**
     * Only the placement name varies; for example, a placement named HOME yields
     * "HOME-native-portrait-video-ad".
     */
    override fun flavour() = "${context.placement.name}-native-portrait-video-ad"

}
