/*
 * Describes one trending tag as Gson reads it, with each field nullable and matched to its
 * @SerializedName key.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class TrendingTags(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("entityTypeId")
    var entityTypeId: String? = null,

    @SerializedName("entityId")
    var entityId: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("labelName")
    var labelName: String? = null,

    @SerializedName("aliasName")
    var aliasName: String? = null,

    @SerializedName("translation")
    var translation: Translation? = null,

    var tagRank: String? = null

)
