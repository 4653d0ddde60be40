package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

/**
 * Entity holding two integer settings with defaults 0 and 1.
 */
data class AdPlacementAccessConfig(
    val startAccessAttempt: Int = 0,
    val interval: Int = 1,
) : Entity()
