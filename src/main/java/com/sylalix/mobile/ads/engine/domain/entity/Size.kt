package com.sylalix.mobile.ads.engine.domain.entity

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.Entity

/**
 * Width and height of an ad creative or ad slot.
 */
data class Size(
    @SerializedName("width")
    val width: Int = 0,

    @SerializedName("height")
    val height: Int = 0
) : Entity()
