/*
 * Gives an ad image's address and pixel size value semantics. Hand-written equals, hashCode and
 * toString replace the ones the data class would generate.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity

data class ImageAdContentInfo(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0
) : Entity() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares only the three fields and does not consult Entity's equals.
        if (javaClass != other?.javaClass) return false

        other as ImageAdContentInfo

        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // A null url hashes to 0, so the seed is 0 before width and height are mixed in.
        var result = url.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "ImageAdContentInfo(url=$url, width=$width, height=$height)"
    }

}
