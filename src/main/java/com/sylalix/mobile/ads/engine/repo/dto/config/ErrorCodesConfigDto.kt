/*
 * Holds ad error code numbers that Gson reads from the JSON keys named in SerializedName, and
 * turns them into the domain ErrorCodeConfig. Each field is nullable, so a key missing from the
 * JSON stays null here.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.DataTransferObject
import com.sylalix.mobile.ads.engine.domain.entity.ErrorCodeConfig

data class ErrorCodesConfigDto(
    @SerializedName("OUTSTREAM_SKIP") val OUT_STREAM_SKIP: Int? = null,
    @SerializedName("MALFORMED_CLICK_URL") val MALFORMED_CLICK_URL: Int? = null,
    @SerializedName("INSTREAM_NO_SKIP") val IN_STREAM_NO_SKIP: Int? = null,
    @SerializedName("AD_LOAD_TIMEOUT") val AD_LOAD_TIME_OUT: Int? = null,
    @SerializedName("AD_LOAD_ERROR") val AD_LOAD_ERROR: Int? = null,
    @SerializedName("AD_NO_VAST_TAG_URL") val AD_NO_VAST_TAG_URL: Int? = null,
    @SerializedName("NO_INTERNET") val NO_INTERNET: Int? = null,
) : DataTransferObject() {
    /**
     * Any null code becomes 0. For example, JSON with only NO_INTERNET set gives 0 for the other
     * six codes, so 0 cannot be told apart from an absent key.
     */
    fun toErrorCodeConfig(): ErrorCodeConfig {
        return ErrorCodeConfig(
            OUT_STREAM_SKIP = OUT_STREAM_SKIP ?: 0,
            MALFORMED_CLICK_URL = MALFORMED_CLICK_URL ?: 0,
            IN_STREAM_NO_SKIP = IN_STREAM_NO_SKIP ?: 0,
            AD_LOAD_TIME_OUT = AD_LOAD_TIME_OUT ?: 0,
            AD_LOAD_ERROR = AD_LOAD_ERROR ?: 0,
            AD_NO_VAST_TAG_URL = AD_NO_VAST_TAG_URL ?: 0,
            NO_INTERNET = NO_INTERNET ?: 0
        )
    }

}
