package com.sylalix.mobile.appbase

/**
 * install identifier for a single device. Unique (ideally)
 */
data class InstallIdentifier(
    val appGeneratedInstallId: String? = null,
    val platformGeneratedInstallId: String? = null,
    val googleAdvertisementId: String? = null,
    val resolvedId: String? = null,
)
