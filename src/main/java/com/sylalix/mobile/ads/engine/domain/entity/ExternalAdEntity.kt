/*
 * Base entity for ads from external sources. It defaults to the EXTERNAL content type, carries
 * optional format and content types, and exposes its content typed as ExternalAdContent.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle
import com.sylalix.mobile.ads.engine.AdContext

abstract class ExternalAdEntity(context: AdContext,
                                instanceId: String,
                                id: String?,
                                campaignId: String?,
                                source: AdSource,
                                contentType: AdContentType = AdContentType.EXTERNAL,
                                val externalFormatType: ExternalAdFormatType? = null,
                                var externalContentType: ExternalAdContentType? = null,
                                content: ExternalAdContent?) : BaseAdEntity(
    context = context,
    instanceId = instanceId,
    id = id, campaignId = campaignId, source = source, contentType = contentType, content = content
) {

    /**
     * Extends the base bundle, adding each type's enum name only when that type is set. For
     * example, NATIVE stores "NATIVE" under AD_SDK_FORMAT_TYPE.
     */
    override fun identifiersAndTypes(): Bundle =
        super.identifiersAndTypes().apply {
            externalFormatType?.let { putString("AD_SDK_FORMAT_TYPE", it.name) }
            externalContentType?.let { putString("AD_SDK_TYPE", it.name) }

        }

    /**
     * Every external entity reports itself as composite, whatever its content.
     */
    override val isCompositeAd: Boolean get() = true

    override fun toDeepString(): String {
        return "ExternalAdEntity(" +
                "externalFormatType=$externalFormatType, " +
                "externalContentType=$externalContentType, " +
                "${super.toDeepString()})"
    }

    /**
     * Narrows content to the same object passed to BaseAdEntity.
     */
    override val content: ExternalAdContent? = content
}
