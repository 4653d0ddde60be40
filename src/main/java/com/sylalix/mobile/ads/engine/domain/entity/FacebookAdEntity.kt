package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext

/**
 * Base for Facebook ads. Source defaults to FACEBOOK, and every argument passes unchanged to
 * ExternalAdEntity.
 */
abstract class FacebookAdEntity(
    context: AdContext,
    instanceId : String,
    id: String?,
    campaignId: String?,
    source: AdSource = AdSource.FACEBOOK,
    contentType: AdContentType,
    externalFormatType: ExternalAdFormatType?,
    externalContentType: ExternalAdContentType?,
    content: ExternalAdContent?,

) : ExternalAdEntity(
    context,
    instanceId,
    id,
    campaignId,
    source,
    contentType,
    externalFormatType,
    externalContentType,
    content,
) {
    /**
     * The conditions (by number) met so far for measuring this ad's viewability, such as its
     * media being downloaded.
     */
    val viewabilityMeasurePreconditions = mutableSetOf<Int>()

    fun addViewabilityMeasurePrecondition(precondition: Int) {
        viewabilityMeasurePreconditions.add(precondition)
    }
}
