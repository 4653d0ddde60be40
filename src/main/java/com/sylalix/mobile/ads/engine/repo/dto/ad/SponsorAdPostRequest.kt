/*
 * Describes a network request that sends a request body to a URL and expects a
 * CommunityPostResponse back, with optional success and failure callbacks passed up to the
 * NetRequest base class.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.sylalix.mobile.ads.engine.AdContext
import com.sylalix.mobile.ads.engine.core.NetRequest
import com.sylalix.mobile.recoservice.model.CommunityPostResponse
import okhttp3.RequestBody

/**
 * Context and limit stay on this request and are not passed to NetRequest. The limit defaults to
 * 0, and responseClass defaults to the CommunityPostResponse class.
 */
data class SponsorAdPostRequest(
        val context: AdContext,
        val limit: Int = 0,
        override val url: String,
        override val body: RequestBody,
        override val success: ((CommunityPostResponse) -> Unit)? = null,
        override val failure: ((Throwable) -> Unit)? = null,
        override val responseClass: Class<CommunityPostResponse>? = CommunityPostResponse::class.java
) : NetRequest<CommunityPostResponse, RequestBody>(url, body, responseClass = responseClass, success = success, failure = failure)
