/*
 * Gson-mapped per-state setting giving its enabled flag, position and target state id.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class State(
    @SerializedName("enabled")
    var enabled: Boolean =false,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("stateId")
    var stateId: String? = null
)
