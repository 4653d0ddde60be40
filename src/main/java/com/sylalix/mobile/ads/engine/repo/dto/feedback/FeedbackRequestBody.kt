/*
 * Feedback payload: an optional client id and an optional data string.
 */
package com.sylalix.mobile.ads.engine.repo.dto.feedback

data class FeedbackRequestBody(
    val clientId: String? = null,
    val data: String? = null
)
