/*
 * Immutable data class holding a viewability measurement switch, off by default, plus an optional
 * version and two script URLs.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class ViewabilityMeasureConfig(
    val enabled: Boolean = false,
    val version: String? = null,
    val sessionClientJSUrl: String? = null,
    val serviceJSUrl: String? = null
) : Entity()
