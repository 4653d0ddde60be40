/*
 * Pairs a target URL with a JSON payload as one immutable entity.
 */
package com.sylalix.mobile.ads.engine.domain.entity

import com.sylalix.mobile.ads.engine.core.Entity
import org.json.JSONObject

data class AdFeedbackTransaction(val url: String, val data: JSONObject) : Entity()
