/*
 * Holds a request for a list of ad responses that sends no body, pairing an ad context and a limit
 * with the URL and callbacks passed up to NetRequest.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.NetRequest

internal data class AdsGetRequest(
    val context: AdContext,
    val limit: Int = 0,
    override val url: String,
    override val success: ((ArrayList<AdsResponse>) -> Unit)? = null,
    override val failure: ((Throwable) -> Unit)? = null,
    override val responseClass: Class<ArrayList<AdsResponse>>? = ArrayList<AdsResponse>().javaClass
) : NetRequest<ArrayList<AdsResponse>, Void>(
        url = url,
        success = success,
        failure = failure,
        responseClass = responseClass
)
