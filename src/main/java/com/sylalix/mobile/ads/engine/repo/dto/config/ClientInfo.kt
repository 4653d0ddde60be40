/*
 * Holds mutable client and device attributes, all null, false or zero by default, except
 * appLanguage.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import java.util.Locale

/**
 * appLanguage defaults to the default locale's language at construction time, so instances built
 * under different default locales differ.
 */
data class ClientInfo(
    var appVersion: String? = null,
    var clientId: String? = null,
    var gaid: String? = null,
    var edition: String? = null,
    var gaidOptOutStatus: Boolean = false,
    var defaultNotificationLang: String? = null,
    var userId: String? = null,
    var manufacturer: String? = null,
    var osVersion: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var model: String? = null,
    var brand: String? = null,
    var device: String? = null,
    var primaryLanguage: String? = null,
    var androidId: String? = null,
    var appLanguage: String? = Locale.getDefault().language
)
