/*
 * Holds the JSON description of an ad unit served through an external SDK source and turns it into
 * domain objects. Gson fills the fields by their serialized keys, and the enums also accept
 * lowercase and capitalized spellings. isValid requires the source, format and ad unit id, but not
 * the content type, so toExternalContentType can still return null on a valid object.
 * toAdExternalSourceInfo parses the size strings and the extras CSV, and it can throw on a
 * malformed size entry.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdContentType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdFormatType
import com.sylalix.mobile.ads.engine.domain.entity.ExternalAdSourceAdUnit
import com.sylalix.mobile.ads.engine.domain.entity.Size

data class AdContentExternalSourceInfoDto(
    @SerializedName("identifier")
    val sourceIdentifier: AdContentExternalSourceIdentifierDto? = null,

    @SerializedName(value = "adFormatType", alternate = ["formatType"])
    val adFormatType: AdContentExternalSourceAdFormatDto? = null,

    @SerializedName("nativeViewType")
    val contentType: AdContentExternalSourceAdContentTypeDto? = null,

    @SerializedName("adunitId")
    val adUnitId: String? = null,

    @SerializedName("adsizes")
    val adSizes: ArrayList<String>? = null,

    @SerializedName("extras")
    val extraKeyValuePairsAsCsv: String? = null
) : DataTransferObject() {

    /**
     * Each constant takes the uppercase key or its all-lowercase spelling, so "google" and
     * "GOOGLE" both read as GOOGLE.
     */
    enum class AdContentExternalSourceIdentifierDto {
        @SerializedName(value = "GOOGLE", alternate = ["google"])
        GOOGLE,

        @SerializedName(value = "FACEBOOK", alternate = ["facebook"])
        FACEBOOK
    }

    /**
     * The format key is read from "adFormatType" or, failing that, "formatType", as declared on
     * the field above.
     */
    enum class AdContentExternalSourceAdFormatDto {
        @SerializedName(value = "BANNER", alternate = ["banner", "Banner"])
        BANNER,

        @SerializedName(value = "NATIVE", alternate = ["native", "Native"])
        NATIVE
    }

    enum class AdContentExternalSourceAdContentTypeDto {
        @SerializedName(value = "TEXT", alternate = ["text", "Text"])
        TEXT,

        /**
         * The JSON value "LANDSCAPE" maps to LANDSCAPE_MEDIA; PORTRAIT and SQUARE follow the same
         * rename.
         */
        @SerializedName(value = "LANDSCAPE", alternate = ["landscape", "Landscape"])
        LANDSCAPE_MEDIA,

        @SerializedName(value = "PORTRAIT", alternate = ["portrait", "Portrait"])
        PORTRAIT_MEDIA,

        @SerializedName(value = "SQUARE", alternate = ["square", "Square"])
        SQUARE_MEDIA,
    }

    // Parses entries of the form "<width>x<height>".
    private fun toSizes(adSizes: ArrayList<String>?): ArrayList<Size> {
        // A null adSizes gives an empty list rather than null.
        return ArrayList<Size>().apply {
            adSizes?.forEach { size ->
                size.lowercase().split("x").apply {
                    // Worked example: "300X250" is lowercased to "300x250" and split into ["300",
                    // "250"], giving Size(300, 250). An entry without "x" throws
                    // IndexOutOfBoundsException, a non-numeric part throws NumberFormatException,
                    // and any parts after the second are ignored.
                    add(Size(width = this[0].toInt(), height = this[1].toInt()))
                }
            }
        }
    }

    /**
     * The content type and sizes are left out of this check.
     */
    override fun isValid(): Boolean = super.isValid() &&
            sourceIdentifier != null && adFormatType != null && adUnitId != null

    /**
     * The extras are trimmed only at the outer ends, so "a=1, b=2" yields "a=1" and " b=2". A null
     * extras value gives an empty list.
     */
    fun toAdExternalSourceInfo(): ExternalAdSourceAdUnit = ExternalAdSourceAdUnit(
        adUnitId = adUnitId,
        adSizes = toSizes(adSizes),
        extraKeyValuePairs = extraKeyValuePairsAsCsv?.trim()?.split(",") ?: listOf()
    )

    /**
     * A null contentType falls into else and returns null.
     */
    fun toExternalContentType(): ExternalAdContentType? = when (contentType) {
        AdContentExternalSourceAdContentTypeDto.LANDSCAPE_MEDIA -> ExternalAdContentType.LANDSCAPE_MEDIA
        AdContentExternalSourceAdContentTypeDto.PORTRAIT_MEDIA -> ExternalAdContentType.PORTRAIT_MEDIA
        AdContentExternalSourceAdContentTypeDto.SQUARE_MEDIA -> ExternalAdContentType.SQUARE_MEDIA
        AdContentExternalSourceAdContentTypeDto.TEXT -> ExternalAdContentType.TEXT
        else -> null
    }

    /**
     * A missing format returns null, though isValid rejects that case.
     */
    fun toExternalFormatType(): ExternalAdFormatType? = when (adFormatType) {
        AdContentExternalSourceAdFormatDto.BANNER -> ExternalAdFormatType.BANNER
        AdContentExternalSourceAdFormatDto.NATIVE -> ExternalAdFormatType.NATIVE
        else -> null
    }
}
