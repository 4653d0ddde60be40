/*
 * Request whose response is parsed as CampaignEligibilityResponse. Only the url, headers, response
 * class and callbacks are forwarded to NetRequest. The three other positional arguments are null,
 * and the second type parameter is Void.
 */
package com.sylalix.mobile.ads.engine.repo.dto.campaign

import com.sylalix.mobile.ads.engine.core.NetRequest

data class CampaignEligibilitiesRequest(
    override val url: String,
    override val headerParams: HashMap<String, String>? = null,
    override val success: ((CampaignEligibilityResponse) -> Unit)? = null,
    override val failure: ((Throwable) -> Unit)? = null,
    override val responseClass: Class<CampaignEligibilityResponse>? = CampaignEligibilityResponse::class.java
) : NetRequest<CampaignEligibilityResponse, Void>(url, null, null, null, headerParams, responseClass, success = success, failure = failure)
