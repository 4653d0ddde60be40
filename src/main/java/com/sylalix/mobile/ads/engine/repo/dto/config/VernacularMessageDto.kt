/*
 * Holds one message in several languages, with one nullable string per two-letter language code
 * key in the JSON, and copies it into the domain VernacularMessage.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.VernacularMessage

/**
 * A language missing from the JSON stays null here, and nothing in this class falls back to en or
 * any other language.
 */
data class VernacularMessageDto(
    @SerializedName("hi")
    val hi: String? = null,
    @SerializedName("kn")
    val kn: String? = null,
    @SerializedName("or")
    val or: String? = null,
    @SerializedName("mr")
    val mr: String? = null,
    @SerializedName("en")
    val en: String? = null,
    @SerializedName("bn")
    val bn: String? = null,
    @SerializedName("ta")
    val ta: String? = null,
    @SerializedName("gu")
    val gu: String? = null,
    @SerializedName("te")
    val te: String? = null,
    @SerializedName("pa")
    val pa: String? = null,
    @SerializedName("ar")
    val ar: String? = null,
    @SerializedName("ur")
    val ur: String? = null,
    @SerializedName("ml")
    val ml: String? = null
) : DataTransferObject() {

    /**
     * Copies every field by the same name, so adding a language means adding it both to this class
     * and to VernacularMessage.
     */
    fun toVernacularMessage() = VernacularMessage(
        hi = hi,
        kn = kn,
        or = or,
        mr = mr,
        en = en,
        bn = bn,
        ta = ta,
        gu = gu,
        te = te,
        pa = pa,
        ar = ar,
        ur = ur,
        ml = ml
    )

}
