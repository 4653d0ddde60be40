/*
 * Gson-mapped location record pairing an optional location id and name with an optional language
 * id, all defaulting to null.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("locationId")
    var locationId: String? = null,
    @SerializedName("locationName")
    var locationName: String? = null,
    @SerializedName("languageId")
    var languageId: String? = null
)
