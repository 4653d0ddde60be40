/*
 * Declares the read-only video fields that an ad content adds to AdContent. Only prefetchBytes is
 * non-null.
 */
package com.sylalix.mobile.ads.engine.domain.entity

interface VideoAdContent : AdContent {
    val videoUrl: String?
    val thumbnailUrl: String?
    val vastUrl: String?
    val size: Size?
    val prefetchableUrl: String?
    val prefetchBytes: Long
}
