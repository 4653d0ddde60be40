package com.sylalix.mobile.ads.engine.repo.dao

import com.sylalix.mobile.ads.engine.domain.entity.OpenMeasurementScript

/**
 * Data access object for Open Measurement script entities.
 *
 * @param preferenceKey the key for writing/reading the [OpenMeasurementScript]
 * to/from the shared preference
 *
 * @see OpenMeasurementScript
 */
class OpenMeasurementScriptDao(
    preferenceKey: String
) : EntityPreferenceDao<OpenMeasurementScript>(
    "ad_engine_entities",
    OpenMeasurementScript::class.java,
    preferenceKey
)
