/*
 * Gson-mapped position settings: one global position plus optional lists of new-install and
 * per-state entries.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class PositionConfig(
    @SerializedName("globalPosition")
    var globalPosition: Int? = null,
    @SerializedName("newInstall")
    var newInstall: List<NewInstall>? = null,
    @SerializedName("state")
    var state: List<State>? = null
)
