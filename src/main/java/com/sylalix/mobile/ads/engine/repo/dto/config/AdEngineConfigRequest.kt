/*
 * Describes a configuration request with no body, as the Void type argument shows: only the url,
 * the optional success and failure callbacks and the AdEngineConfigResponse response class go to
 * NetRequest.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

import com.sylalix.mobile.ads.engine.core.NetRequest

data class AdEngineConfigRequest(
    override val url: String,
    override val success: ((AdEngineConfigResponse) -> Unit)? = null,
    override val failure: ((Throwable) -> Unit)? = null,
    override val responseClass: Class<AdEngineConfigResponse>? = AdEngineConfigResponse::class.java
) : NetRequest<AdEngineConfigResponse, Void>(
    url,
    success = success,
    failure = failure,
    responseClass = responseClass
)
