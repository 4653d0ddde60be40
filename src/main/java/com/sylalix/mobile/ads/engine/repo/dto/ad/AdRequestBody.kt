/*
 * Carries two optional mutable request values; only code in this module can construct it.
 */
package com.sylalix.mobile.ads.engine.repo.dto.ad

import com.sylalix.mobile.ads.engine.core.DataTransferObject

data class AdRequestBody internal constructor(var fcap: String? = null, var fbBidderToken: String? = null) :
    DataTransferObject()
