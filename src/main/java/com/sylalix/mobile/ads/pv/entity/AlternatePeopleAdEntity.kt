/*
 * Ad entity for alternate-people sponsored ads: it narrows content to AlternatePeopleAdContent,
 * passes everything else to SponsoredAdEntity, and builds its flavour from the placement.
 */
package com.sylalix.mobile.ads.pv.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdEntity

class AlternatePeopleAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdEntity.AdSource,
    contentType: AdContentType,
    sponsoredContentType: String,
    override var content: AlternatePeopleAdContent?
): SponsoredAdEntity(context, instanceId, id, campaignId, source, contentType, sponsoredContentType, content) {
    /**
     * For a placement named FEED this gives FEED-sponsored-alternate-people-ad.
     */
    override fun flavour() = "${context.placement.name}-sponsored-alternate-people-ad"
}
