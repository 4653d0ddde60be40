/*
 * Ad entity for community-post sponsored ads: it narrows content to CommunityPostAdContent and
 * also marks itself as a VideoAdEntity.
 */
package com.sylalix.mobile.ads.pv.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity
import com.sylalix.mobile.ads.engine.domain.entity.VideoAdEntity

class CommunityPostAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource,
    contentType: AdContentType,
    sponsoredContentType: String,
    override var content: CommunityPostAdContent?
): SponsoredAdEntity(context, instanceId, id, campaignId, source, contentType, sponsoredContentType, content), VideoAdEntity {
    /**
     * The placement name from the AdContext prefixes a fixed suffix, so placement FEED yields
     * FEED-sponsored-community-post-ad.
     */
    override fun flavour() = "${context.placement.name}-sponsored-community-post-ad"

}
