/*
 * Gson-mapped label text for one language, pairing a language id with its label.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.SerializedName

data class Translation(
    @SerializedName("languageId")
    var languageId: String? = null,
    @SerializedName("labelName")
    var labelName: String? = null
)
