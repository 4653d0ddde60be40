/*
 * Layout kinds of external content: text, or media by shape.
 */
package com.sylalix.mobile.ads.engine.domain.entity

enum class ExternalAdContentType {
    TEXT,
    LANDSCAPE_MEDIA,
    PORTRAIT_MEDIA,
    SQUARE_MEDIA
}
