/*
 * Lists four viewability measurement contexts; NONE is a constant, not a null.
 */
package com.sylalix.mobile.ads.engine.domain.entity

enum class ViewabilityMeasurementContext {
    NONE, NATIVE, WEB, WEB_VIDEO
}
