/*
 * Describes a POST request for ad engine configuration that sends an AdEngineConfigRequestBody to
 * the given url and passes every value on to NetRequest, with AdEngineConfigResponse as the
 * response type.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.sylalix.mobile.ads.engine.core.NetRequest
import java.util.HashMap

data class AdEngineConfigPostRequest(
    override val url: String,
    override val body: AdEngineConfigRequestBody,
    override val contentType: String? = "application/json; charset=UTF-8",
    override val headerParams: HashMap<String, String>?,
    override val success: ((AdEngineConfigResponse) -> Unit)? = null,
    override val failure: ((Throwable) -> Unit)? = null,
    override val responseClass: Class<AdEngineConfigResponse>? = AdEngineConfigResponse::class.java
) : NetRequest<AdEngineConfigResponse, AdEngineConfigRequestBody>(
    url,
    body,
    contentType,
    headerParams = headerParams,
    success = success,
    failure = failure,
    responseClass = responseClass
)
