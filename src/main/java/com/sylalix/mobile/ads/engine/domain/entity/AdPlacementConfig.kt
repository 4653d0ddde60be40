/*
 * Holds the settings for one ad placement: request URLs, a request limit, and cache, position,
 * time and access sub-configs, where only enabled can change after construction.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class AdPlacementConfig(
   var enabled: Boolean =true,
   val label: String? = null,
   val requestUrls: Set<String>,
   val requestLimit: Int = 1,
   val cacheConfig: CacheConfig? = CacheConfig(300, false, 1, 1, 1),
   val positionConfig: AdPlacementPositionConfig = AdPlacementPositionConfig(),
   val timeConfig: AdPlacementTimeConfig = AdPlacementTimeConfig(),
   val remote: Boolean = false,
   val accessConfig: AdPlacementAccessConfig = AdPlacementAccessConfig()
) : Entity() {
   /**
    * True only when the displacement factor is 1 and remote is false; the other fields don't
    * affect it.
    */
   val isDefault
      get() = positionConfig.positionDisplacementFactor == 1 && remote == false
}
