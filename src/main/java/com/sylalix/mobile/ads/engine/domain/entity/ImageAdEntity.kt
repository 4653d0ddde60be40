/*
 * Wraps ImageAdContent in an ad entity, defaulting to in-house image ads, and names its flavour
 * after the placement.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

open class ImageAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
    contentType: AdContentType = AdContentType.IMAGE,
    override val content: ImageAdContent?
): BaseAdEntity(context, instanceId, id, campaignId, source, contentType, content) {

    override fun flavour(): String {
        // A placement named "feed" yields "feed-image-ad".
        return "${context.placement.name}-image-ad"
    }

}
