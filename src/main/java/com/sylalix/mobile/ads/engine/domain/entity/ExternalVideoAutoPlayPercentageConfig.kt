/*
 * Holds Facebook and Google video autoplay percentages, each defaulting to zero.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class ExternalVideoAutoPlayPercentageConfig(
    val fb: Int = 0,
    val google: Int = 0
) : Entity()
