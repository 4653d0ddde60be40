/*
 * Holds a request that sends an AdRequestBody and expects a list of ad responses. The ad context,
 * limit and query parameters are kept on this class, while the URL, body, content type, headers
 * and callbacks go up to NetRequest.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.NetRequest
import java.util.HashMap

/**
 * contentType defaults to form-urlencoded UTF-8, while headerParams and queryParams have no
 * default, so every caller must pass them, though either may be null.
 */
internal data class AdsPostRequest(
    val context: AdContext,
    val limit: Int = 0,
    override val url: String,
    override val body: AdRequestBody,
    override val contentType: String? = "application/x-www-form-urlencoded; charset=UTF-8",
    override val headerParams: HashMap<String, String>?,
    override val queryParams: HashMap<String, String>?,
    override val success: ((ArrayList<AdsResponse>) -> Unit)? = null,
    override val failure: ((Throwable) -> Unit)? = null,
    override val responseClass: Class<ArrayList<AdsResponse>>? = ArrayList<AdsResponse>().javaClass
) : NetRequest<ArrayList<AdsResponse>, AdRequestBody>(
        url = url,
        body= body,
        contentType = contentType,
        headerParams = headerParams,
        success = success,
        failure = failure,
        responseClass = responseClass
)
