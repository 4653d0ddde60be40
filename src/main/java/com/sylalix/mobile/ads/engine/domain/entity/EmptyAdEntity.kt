/*
 * Models the no-ad case as a BaseAdEntity with null content, by default from an in-house source
 * with EMPTY content type.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

/* Used for entities which represent no ad is available */
open class EmptyAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.IN_HOUSE,
    contentType: AdContentType = AdContentType.EMPTY
) : BaseAdEntity(context, instanceId, id, campaignId, source, contentType, null) {

    /**
     * A placement named P gives "P-empty-ad".
     */
    override fun flavour(): String {
        return "${context.placement.name}-empty-ad"
    }
}
