/*
 * Abstract base for ad entities served by Google: it defaults the source to GOOGLE and forwards
 * every constructor argument unchanged to ExternalAdEntity, leaving typed content and flavour to
 * the concrete subclasses.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

abstract class GoogleAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.GOOGLE,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType,
    externalContentType: ExternalAdContentType?,
    content: ExternalAdContent?
) :
    ExternalAdEntity(
        context,
        instanceId,
        id,
        campaignId,
        source,
        contentType,
        externalFormatType,
        externalContentType,
        content
    )
