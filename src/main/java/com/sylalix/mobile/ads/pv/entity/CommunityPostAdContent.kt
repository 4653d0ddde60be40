/*
 * Sponsored community-post content that also carries video fields through VideoAdContent. The
 * styling parameters (colors, brand, title, description, tag) go to SponsoredAdContent, while the
 * video URLs, prefetch data and size are kept here as overriding properties. equals, hashCode and
 * toString are written by hand so that they cover both the superclass state and these local
 * fields.
 */
package com.sylalix.mobile.ads.pv.entity

import com.sylalix.mobile.ads.engine.domain.entity.BaseAdContentCta
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.domain.entity.Sponsorable
import com.sylalix.mobile.ads.engine.domain.entity.SponsoredAdContent
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableIconLabel
import com.sylalix.mobile.ads.engine.domain.entity.ThemeableLabel
import com.sylalix.mobile.ads.engine.domain.entity.VideoAdContent

/**
 * videoUrl defaults to an empty string rather than null, so content built without it does not
 * equal content given videoUrl = null explicitly.
 */
class CommunityPostAdContent (
    cta: BaseAdContentCta? = null, sponsorableId: String,
    bgColor: String? = null,bgColorNight: String? = null,brand: ThemeableIconLabel? = null,title: ThemeableLabel? = null,description : ThemeableLabel? = null,tag: ThemeableLabel? = null, override var sponsorable: Sponsorable? = null,override val vastUrl: String? = null,override val videoUrl: String? = "",override val thumbnailUrl: String? = null,override val prefetchableUrl: String? = null, override val prefetchBytes: Long = 0, override val size: Size? = null
): SponsoredAdContent(cta, sponsorableId, bgColor,bgColorNight,brand,title, description,tag,sponsorable), VideoAdContent {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // prefetchBytes and size are not compared below, so two contents that differ only in those
        // count as equal.
        if (!super.equals(other)) return false

        other as CommunityPostAdContent

        if (cta != other.cta) return false
        if (sponsorable != other.sponsorable) return false
        if (vastUrl != other.vastUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (prefetchableUrl != other.prefetchableUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (sponsorable?.hashCode() ?: 0)
        result = 31 * result + (vastUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        // This hashes exactly the six fields that equals compares, in the same order, so equal
        // objects keep equal hashes.
        result = 31 * result + (prefetchableUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommunityPostAdContent(cta=$cta, sponsorable=$sponsorable, vastUrl=$vastUrl, videoUrl=$videoUrl, prefetchableUrl=$prefetchableUrl, thumbnailUrl=$thumbnailUrl, size=$size,  ${super.toString()})"
    }


}
