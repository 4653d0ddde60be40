/*
 * Shared strings: URL scheme prefixes, each ending in a colon and matched with startsWith on
 * links, plus parameter and analytics keys.
 */
package com.sylalix.mobile.home.dailydose.presentation.view

object Constants {
    const val HTTP_DOMAIN = "http:"
    const val HTTPS_DOMAIN = "https:"
    const val NEWS_DISTILL_DOMAIN = "sylalix:"
    const val PUBLIC_VIBE_DOMAIN = "publicvibe:"
    const val TITLE = "title"
    const val OTHER = "other"
    const val URL = "url"
    const val UTM_MEDIUM = "utm_medium"
    const val UTM_CAMPAIGN = "utm_campaign"
    const val UTM_SOURCE = "utm_source"
}
