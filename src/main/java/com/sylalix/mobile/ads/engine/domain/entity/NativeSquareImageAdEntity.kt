/*
 * Square image variant of the native image entity. It defaults the native type to SQUARE_IMAGE and
 * changes only the flavour name; content handling, equality and identifiers come from
 * NativeImageAdEntity.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType.NATIVE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource.IN_HOUSE
import com.sylalix.mobile.ads.engine.domain.entity.NativeAdContentType.SQUARE_IMAGE

class NativeSquareImageAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = IN_HOUSE,
    contentType: AdContentType = NATIVE,
    nativeContentType: NativeAdContentType = SQUARE_IMAGE,
    content: NativeImageAdContent?,
) : NativeImageAdEntity(context, instanceId, id, campaignId, source, contentType, nativeContentType, content) {

    /**
     * Only the placement name varies; for example, a placement named HOME yields
     * "HOME-native-square-image-ad".
     */
    override fun flavour() = "${context.placement.name}-native-square-image-ad"

}
