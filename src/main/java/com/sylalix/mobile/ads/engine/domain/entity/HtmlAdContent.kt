/*
 * Holds an HTML ad's markup, its pixel size and whether it plays as video with optional playback
 * controls. It adds these fields to the call-to-action kept by BaseAdContent, and equality and
 * hashing extend the base class results.
 */
package com.sylalix.mobile.ads.engine.domain.entity

open class HtmlAdContent(
    cta: BaseAdContentCta? = null,
    val isVideo: Boolean = false,
    val showPlaybackControls: Boolean = false,
    val width: Int = 0,
    val height: Int = 0,
    val htmlData: String? = null
) : BaseAdContent(cta) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must be exactly HtmlAdContent, so a subclass instance never equals a plain
        // HtmlAdContent.
        if (HtmlAdContent::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HtmlAdContent

        if (isVideo != other.isVideo) return false
        if (showPlaybackControls != other.showPlaybackControls) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (htmlData != other.htmlData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isVideo.hashCode()
        result = 31 * result + showPlaybackControls.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        // A null htmlData hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + htmlData.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints only whether markup is present, for example htmlData=true, so log output never
        // holds the HTML itself.
        return "HtmlAdContent(isVideo=$isVideo, showPlaybackControls=$showPlaybackControls, width=$width, height=$height, htmlData=${htmlData != null})"
    }

}
