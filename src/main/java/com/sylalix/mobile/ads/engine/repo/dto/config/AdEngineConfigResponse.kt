/*
 * Gson envelope pairing a status code with the engine config payload; either is null when absent.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.google.gson.annotations.SerializedName
import com.sylalix.mobile.ads.engine.core.NetResponse

data class AdEngineConfigResponse(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("data")
    val data: AdEngineConfigDto? = null
) : NetResponse()
