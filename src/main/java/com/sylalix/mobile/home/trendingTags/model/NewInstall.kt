/*
 * Gson-mapped settings with an enabled flag defaulting to false, an optional integer position and
 * an optional state id.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class NewInstall(
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("stateId")
    var stateId: String? = null
)
