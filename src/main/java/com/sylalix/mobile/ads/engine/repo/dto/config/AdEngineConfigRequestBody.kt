/*
 * Holds the body that AdEngineConfigPostRequest sends. Every field is a nullable var that defaults
 * to null, so an empty body can be built and filled later, and the feed coordinates and ids are
 * kept as strings.
 */
package com.sylalix.mobile.ads.engine.repo.dto.config

data class AdEngineConfigRequestBody(

    var locationInfo: LocationInfo? = null,

    var mimeTypes: String? = null,

    var clientInfo: ClientInfo? = null,

    var packageName: String? = null,

    var connectionInfo: ConnectionInfo? = null,

    var version: String? = null,

    var feedLat: String? = null,

    var feedLong: String? = null,

    var feedStateId: String? = null,

    var feedDistrictId: String? = null,

    var feedConstituencyId: String? = null,

    var feedTalukId: String? = null
)
