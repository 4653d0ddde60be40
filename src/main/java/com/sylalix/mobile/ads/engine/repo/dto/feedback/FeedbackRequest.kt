/*
 * Describes a feedback network call: a URL, a feedback body, optional headers and optional
 * callbacks, with the reply read as an OkHttp ResponseBody by default. Only the URL goes to the
 * NetRequest constructor.
 */
package com.sylalix.mobile.ads.engine.repo.dto.feedback

import com.sylalix.mobile.ads.engine.core.NetRequest

import java.util.HashMap

import okhttp3.ResponseBody

data class FeedbackRequest(
    override val url: String,
    override val body: FeedbackRequestBody,
    override val headerParams: HashMap<String, String>?,
    override val success: ((ResponseBody) -> Unit)? = null,
    override val failure: ((Throwable) -> Unit)? = null,
    override val responseClass: Class<ResponseBody>? = ResponseBody::class.java,
) : NetRequest<ResponseBody, FeedbackRequestBody>(
    url = url
)
