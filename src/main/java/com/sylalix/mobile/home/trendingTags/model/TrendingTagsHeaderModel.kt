/*
 * Carries a header title, which is fixed once built, plus optional, changeable state and district
 * ids.
 */
package com.sylalix.mobile.home.trendingTags.model

data class TrendingTagsHeaderModel(
    val title: String?,
    var stateId: String? = null,
    var districtId: String? = null
)
