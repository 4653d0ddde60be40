/*
 * Pairs an ad context with a request id, which defaults to a random UUID.
 */
package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.AdContext
import java.util.UUID

data class GetAdsInput(
    val context: AdContext,
    val requestId: String = UUID.randomUUID().toString()
)
