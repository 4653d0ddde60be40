/*
 * Ties HtmlAdContent to an ad entity and narrows the content type. It defaults to in-house HTML
 * and names its flavour after the placement.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

open class HtmlAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource = AdEntity.AdSource.IN_HOUSE,
    contentType: AdContentType = AdContentType.HTML,
    override val content: HtmlAdContent?
): BaseAdEntity(context, instanceId, id, campaignId, source, contentType, content) {

    override fun flavour(): String {
        // A placement named "feed" yields "feed-html-ad".
        return "${context.placement.name}-html-ad"
    }

}
