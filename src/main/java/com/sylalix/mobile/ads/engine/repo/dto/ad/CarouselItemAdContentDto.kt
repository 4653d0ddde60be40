/*
 * Gson-mapped content of one carousel item, holding an optional image, title label, call-to-action
 * and beacon set; each part is nullable, so any may be absent.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class CarouselItemAdContentDto(
    @SerializedName("image")
    val image: ImageAdContentInfoDto? = null,

    @SerializedName("title")
    val title: InfoLabelDto? = null,

    @SerializedName("cta")
    val cta: AdContentCtaDto? = null,

    @SerializedName("beacons")
    val beacons: CarouselItemAdBeaconsDto? = null

) : DataTransferObject()
