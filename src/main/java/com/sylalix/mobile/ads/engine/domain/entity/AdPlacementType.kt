/*
 * Enumerates the three placement kinds that a placement can take.
 */
package com.sylalix.mobile.ads.engine.domain.entity

enum class AdPlacementType {
    EMBEDDED,
    PGI,
    ASTON_BAND
}
