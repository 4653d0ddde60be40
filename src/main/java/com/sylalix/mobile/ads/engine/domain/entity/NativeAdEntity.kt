/*
 * Abstract base for native ad entities: it passes the common fields through to BaseAdEntity and
 * adds an optional native content type. That type is added to the parent's identifier entries
 * under AD_NATIVE_TYPE and printed in the deep string. Subclasses choose the native type and
 * narrow the content type.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType.NATIVE
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity.AdSource.IN_HOUSE

abstract class NativeAdEntity(
    context: AdContext,
    instanceId: String,
    id: String?,
    campaignId: String?,
    source: AdSource = IN_HOUSE,
    contentType: AdContentType = NATIVE,
    val nativeContentType: NativeAdContentType? = null,
    override val content: NativeAdContent?,
) : BaseAdEntity(
    context = context,
    instanceId = instanceId,
    id = id,
    campaignId = campaignId,
    source = source,
    contentType = contentType,
    content = content,
) {

    /**
     * The native type's enum name is added only when it is set, so a null type leaves the parent's
     * entries unchanged.
     */
    override fun identifiersAndTypes() = super.identifiersAndTypes().apply {
        nativeContentType?.let { putString("AD_NATIVE_TYPE", it.name) }
    }

    override fun toDeepString(): String {
        return "NativeAdEntity(" +
                "nativeContentType=$nativeContentType, ${super.toDeepString()})"
    }
}
