package com.sylalix.mobile.ads.engine

import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig
import com.sylalix.mobile.ads.engine.domain.entity.AdPlacement

/**
 * The engine config and the placement that one ad request, cache and loader work for. Equal
 * contexts share one ad cache.
 */
data class AdContext(val config: AdEngineConfig, val placement: AdPlacement)
