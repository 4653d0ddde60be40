/*
 * Lists native ad layouts: text, carousel, and image or video in three shapes.
 */
package com.sylalix.mobile.ads.engine.domain.entity

enum class NativeAdContentType {
    TEXT,
    CAROUSEL,
    LANDSCAPE_IMAGE,
    PORTRAIT_IMAGE,
    SQUARE_IMAGE,
    LANDSCAPE_VIDEO,
    PORTRAIT_VIDEO,
    SQUARE_VIDEO,
}
