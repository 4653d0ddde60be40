/*
 * Adds video fields and a learn-more label to the shared native ad fields. Equality, hashing and
 * validity each build on the parent's versions, so the parent's fields still count.
 */
package com.sylalix.mobile.ads.engine.domain.entity

class NativeVideoAdContent(
    cta: BaseAdContentCta? = null,
    bgColor: String? = null,
    bgColorNight: String? = null,
    brand: ThemeableIconLabel? = null,
    title: ThemeableLabel? = null,
    description: ThemeableLabel? = null,
    tag: ThemeableLabel? = null,
    val learnMoreText: ThemeableLabel? = null,
    override val vastUrl: String? = null,
    override val videoUrl: String? = DEFAULT_VIDEO_URL,
    override val thumbnailUrl: String? = null,
    override val prefetchableUrl: String? = null,
    override val prefetchBytes: Long = 0L,
    override val size: Size? = null,
) : NativeAdContent(cta,bgColor,bgColorNight,brand,title,description,tag), VideoAdContent {
    companion object {
        /**
         * This default is non-null, so a videoUrl left unset still passes the null check in
         * isValid.
         */
        const val DEFAULT_VIDEO_URL = ""
    }

    /**
     * Compares vastUrl, videoUrl, thumbnailUrl, prefetchableUrl and learnMoreText on top of the
     * parent's fields; size and prefetchBytes play no part. The exact class match keeps subclass
     * instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NativeVideoAdContent

        if (vastUrl != other.vastUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (prefetchableUrl != other.prefetchableUrl) return false
        if (learnMoreText != other.learnMoreText) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes exactly the fields that equals compares, so equal objects get equal hashes.
        var result = super.hashCode()
        result = 31 * result + (vastUrl?.hashCode() ?: 0)
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (prefetchableUrl?.hashCode() ?: 0)
        result = 31 * result + (learnMoreText?.hashCode() ?: 0)
        return result
    }

    /**
     * For example, parent-valid content with a vastUrl and a videoUrl but no thumbnailUrl is
     * invalid.
     */
    override fun isValid(): Boolean {
        return super.isValid()
                && vastUrl != null
                && videoUrl != null
                && thumbnailUrl != null
    }

    override fun toString(): String {
        return "NativeVideoAdContent(vastUrl=$vastUrl, videoUrl=$videoUrl, prefetchableUrl=$prefetchableUrl, thumbnailUrl=$thumbnailUrl, learnMoreText=$learnMoreText, size=$size, ${super.toString()})"
    }
}
