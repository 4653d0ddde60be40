/*
 * Gson-mapped image creative info whose conversion to the domain model also starts a preload. The
 * conversion uses the caller's size rather than this DTO's width and height, and preload scales
 * that size to the screen width, stores it in the measured fields and passes it to the image
 * gateway's fetch.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ImageAdContentInfo
import com.sylalix.mobile.ads.engine.domain.entity.Size
import com.sylalix.mobile.ads.engine.repo.gateway.AdEngineGatewayFactory
import com.sylalix.mobile.ads.engine.repo.helper.AdsUtil

data class ImageAdContentInfoDto(
    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: Int = 0,

    @SerializedName("height")
    val height: Int = 0

) : DataTransferObject() {

    /**
     * Start as the JSON size and are overwritten by preload only once a positive size is resolved.
     */
    var measuredWidth: Int = width
    var measuredHeight: Int = height

    private fun preload(url: String, width: Int, height: Int) {
        try {
            var w = width
            var h = height
            try {
                // A missing size arrives here as -1, so the url's last "_" to "." segment is
                // parsed instead, e.g. "ad_640x360.png" gives 640 and 360.
                if (w <= 0 || h <= 0) {
                    // Fallback to parse final part as width x height from url
                    val start = url.lastIndexOf("_")
                    val end = url.lastIndexOf(".")
                    val widthXHeight = url.substring(start + 1, end).lowercase().split("x")
                    w = widthXHeight[0].toInt()
                    h = widthXHeight[1].toInt()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (w > 0 && h > 0) {
                val screenWidthPx = AdsUtil.getScreenWidthPx()
                if (screenWidthPx != w) {
                    // Keeps the aspect ratio with integer division: 640x360 on a 1080px-wide
                    // screen becomes 1080x607.
                    h = (h * screenWidthPx / w)
                    w = screenWidthPx
                }
                measuredWidth = w
                measuredHeight = h
                AdEngineGatewayFactory.getImageGateway().fetch(url, w, h)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toImageAdContentInfo(size:Size?): ImageAdContentInfo {
        val imageAdContentInfo = ImageAdContentInfo(this.url, size?.width ?: -1, size?.height ?: -1)
        if (this.url != null) {
            preload(this.url, imageAdContentInfo.width, imageAdContentInfo.height)
        }
        return imageAdContentInfo
    }
}
