/*
 * Open native ad entity that carries image content. It has no default native type, so each caller
 * or subclass must pass one, and it builds its flavour from the placement name.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType.NATIVE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource.IN_HOUSE

open class NativeImageAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = IN_HOUSE,
    contentType: AdContentType = NATIVE,
    nativeContentType: NativeAdContentType,
    override val content: NativeImageAdContent?,
) : NativeAdEntity(context, instanceId, id, campaignId, source, contentType, nativeContentType, content) {

    /**
     * Subclasses replace this, so only instances built directly as this class report the generic
     * image flavour.
     */
    override fun flavour() = "${context.placement.name}-native-image-ad"
}
