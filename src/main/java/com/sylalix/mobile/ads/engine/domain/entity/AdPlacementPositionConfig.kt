/*
 * Holds an immutable start position, displacement factor and reuse flag, which default to 0, 1 and
 * true.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class AdPlacementPositionConfig(val startPosition: Int = 0,
                                     val positionDisplacementFactor: Int = 1,
                                     val canReusePositions: Boolean = true) : Entity()
