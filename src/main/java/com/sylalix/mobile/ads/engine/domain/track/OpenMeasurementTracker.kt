/*
 * Declares a tracker class that has no members or behaviour.
 */
package com.sylalix.mobile.ads.engine.domain.track

class OpenMeasurementTracker
