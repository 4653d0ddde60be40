/*
 * Maps the ad content type read by Gson to the domain AdContentType one to one.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.domain.entity.AdContentType

enum class AdContentTypeDto {
    @SerializedName("IMAGE")
    IMAGE,

    @SerializedName("EMPTY")
    EMPTY,

    @SerializedName("HTML")
    HTML,

    @SerializedName("VIDEO")
    VIDEO,

    @SerializedName("NATIVE")
    NATIVE,

    /**
     * The wire value "SDK" deserializes to EXTERNAL.
     */
    @SerializedName("SDK")
    EXTERNAL,

    @SerializedName("SPONSORED_CONTENT")
    SPONSORED;

    /**
     * The when covers every constant, so it needs no else branch.
     */
    fun toAdContentType(): AdContentType = when (this) {
        IMAGE -> AdContentType.IMAGE
        VIDEO -> AdContentType.VIDEO
        EMPTY -> AdContentType.EMPTY
        HTML -> AdContentType.HTML
        NATIVE -> AdContentType.NATIVE
        EXTERNAL -> AdContentType.EXTERNAL
        SPONSORED -> AdContentType.SPONSORED
    }
}
