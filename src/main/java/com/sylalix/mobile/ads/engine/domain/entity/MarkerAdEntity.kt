/*
 * Describes an in-house marker ad that carries no content, because null is always passed up. Its
 * flavour is named after the placement.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

class MarkerAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
    contentType: AdContentType = AdContentType.MARKER
): BaseAdEntity(context, instanceId, id, campaignId, source, contentType, null) {

    override fun flavour(): String {
        // A placement named "feed" yields "feed-marker-ad".
        return "${context.placement.name}-marker-ad"
    }

}
