/*
 * Holds network, provider, current-quality and maximum-quality names, all optional and null by
 * default.
 */
package com.sylalix.mobile.pvutil.model.entity.upgrade

data class NetworkProviderQuality(
    val network: String? = null,
    val provider: String? = null,
    val quality: String? = null,
    val maxQuality: String? = null
)
