/*
 * Lists the eight content kinds an AdEntity reports as contentType.
 */
package com.sylalix.mobile.ads.engine.domain.entity

enum class AdContentType {
    EMPTY,
    IMAGE,
    HTML,
    VIDEO,
    NATIVE,
    EXTERNAL,
    SPONSORED,
    MARKER,
}
