/*
 * Formats an external ad takes, exported by name by ExternalAdEntity.
 */
package com.sylalix.mobile.ads.engine.domain.entity

enum class ExternalAdFormatType {
    BANNER,
    NATIVE,
    INTERSTITIAL
}
