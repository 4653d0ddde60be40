/*
 * Narrows an AdEntity's content to VideoAdContent or null.
 */
package com.sylalix.mobile.ads.engine.domain.entity

interface VideoAdEntity : AdEntity {
    override val content: VideoAdContent?
}
