/*
 * Abstract ad entity for sponsored content that defaults its content type to SPONSORED and narrows
 * content to SponsoredAdContent.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import android.os.Bundle

import com.sylalix.mobile.ads.engine.AdContext

abstract class SponsoredAdEntity(
        context: AdContext,
        instanceId: String,
        id: String?,
        campaignId: String?,
        source: AdEntity.AdSource,
        contentType: AdContentType = AdContentType.SPONSORED,
        val sponsoredContentType: String? = null,
        content: SponsoredAdContent?
) : BaseAdEntity(context, instanceId, id, campaignId, source, contentType, content) {

    /**
     * Re-declares the constructor content with the narrower type, and the same object also goes to
     * the base constructor.
     */
    override val content: SponsoredAdContent? = content

    /**
     * Adds the key only when sponsoredContentType is non-null, otherwise the base bundle is
     * returned unchanged.
     */
    override fun identifiersAndTypes(): Bundle {
        val bundle = super.identifiersAndTypes()

        sponsoredContentType?.let {
            bundle.putString("AD_SPONSORED_CONTENT_TYPE", it)
        }

        return bundle
    }

    override fun toDeepString(): String =
            "SponsoredAdEntity(sponsoredContentType=$sponsoredContentType, ${super.toDeepString()})"

    /**
     * Every sponsored entity reports itself as composite.
     */
    override val isCompositeAd: Boolean get() {
        return true
    }

}
