/*
 * Groups three optional network connection fields, each null unless set.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

data class ConnectionInfo(
    var apnName: String? = null,
    var connection: String? = null,
    var cellid: String? = null
)
