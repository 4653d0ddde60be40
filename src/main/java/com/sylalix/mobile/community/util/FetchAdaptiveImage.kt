/*
 * Picks one URL from an AdaptiveImage to suit the network type reported by Util.getNetworkValue().
 * The network type sets which size is tried first, and a fixed fallback order then skips null or
 * empty URLs.
 */
package com.sylalix.mobile.community.util

import android.text.TextUtils
import com.sylalix.mobile.community.model.AdaptiveImage
import com.sylalix.mobile.utils.Util

object FetchAdaptiveImage {

    fun getAdaptiveImageUrl(data: AdaptiveImage): String? {
        val mediumImageUrl = data.mediumImageUrl
        val mediaImageUrl = getAdaptiveImage(data)
        // A null result from getAdaptiveImage means all three URLs are null or empty, so this
        // fallback then returns a null or empty medium URL.
        return if (!TextUtils.isEmpty(mediaImageUrl)) mediaImageUrl else mediumImageUrl
    }

    private fun getAdaptiveImage(data: AdaptiveImage): String? {
        // A blank network value takes the same medium-first order as an unknown one.
        if (TextUtils.isEmpty(Util.getNetworkValue())) {
            return getMediumImages(data)
        }

        return when (Util.getNetworkValue()) {
            "4g", "wifi" -> getLargeImages(data)
            "2g" -> getSmallImages(data)
            // 3g and any other network type use the medium image
            else -> getMediumImages(data)
        }
    }

    private fun getLargeImages(data: AdaptiveImage): String? {
        return data.largeImageUrl.getFirstOrNull(
            data.mediumImageUrl,
            data.smallImageUrl
        )
    }

    private fun getMediumImages(data: AdaptiveImage): String? {
        return data.mediumImageUrl.getFirstOrNull(
            data.smallImageUrl,
            data.largeImageUrl
        )
    }

    private fun getSmallImages(data: AdaptiveImage): String? {
        return data.smallImageUrl.getFirstOrNull(
            data.mediumImageUrl,
            data.largeImageUrl
        )
    }

    /**
     * Returns the first of the receiver, imageUrl2 and imageUrl3 that is neither null nor empty.
     * For example, ("", null, "b") gives "b", and null is returned when none qualifies.
     */
    private fun String?.getFirstOrNull(imageUrl2: String?, imageUrl3: String?): String? {
        return if (this != null && !TextUtils.isEmpty(this)) this
        else if (imageUrl2 != null && !TextUtils.isEmpty(imageUrl2)) imageUrl2
        else if (imageUrl3 != null && !TextUtils.isEmpty(imageUrl3)) imageUrl3
        else null
    }
}
