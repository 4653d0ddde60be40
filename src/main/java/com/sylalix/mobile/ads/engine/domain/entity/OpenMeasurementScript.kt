/*
 * Wraps an Open Measurement JavaScript script as an entity.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

class OpenMeasurementScript (val jsScript : String) : Entity()
