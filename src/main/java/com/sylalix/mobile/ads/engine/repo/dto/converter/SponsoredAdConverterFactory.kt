/*
 * Keeps one shared, settable builder that makes sponsored converters from a context and an
 * optional original ad; it is null until assigned.
 */
package com.sylalix.mobile.ads.engine.repo.dto.converter

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity

object SponsoredAdConverterFactory {
    var converterBuilder: ((AdContext, AdEntity?) -> SponsoredAdConverter)? = null
}
