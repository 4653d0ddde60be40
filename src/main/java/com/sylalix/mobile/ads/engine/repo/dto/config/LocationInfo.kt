/*
 * Mutable holder for a latitude and longitude as strings, with a flag for whether they came from
 * GPS.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

data class LocationInfo(
    var lat: String? = null,
    var long: String? = null,
    var isGPSLocation: Boolean = false
)
