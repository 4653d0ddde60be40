package com.sylalix.mobile.ads.engine.domain.usecase

import com.sylalix.mobile.ads.engine.AdContext
import java.util.UUID

/**
 * Input for single next-ad retrieval.
 *
 * Wraps AdContext and requestId.
 */
data class GetNextAdInput(
    val context: AdContext,
    val requestId: String = UUID.randomUUID().toString()
)
