/*
 * Binds the AdEngineConfig entity to EntityPreferenceDao under the ad_engine_entities and
 * ad_engine_config names.
 */
package com.sylalix.mobile.ads.engine.repo.dao

import com.sylalix.mobile.ads.engine.domain.entity.AdEngineConfig

class AdEngineConfigDao : EntityPreferenceDao<AdEngineConfig>("ad_engine_entities", AdEngineConfig::class.java, "ad_engine_config")
