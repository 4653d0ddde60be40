/*
 * Builds the flat item list for a trending-tags carousel from one AlternateTags response and keeps
 * no state between calls. For each section, state first and then district, that its config does
 * not hide, it makes a header model followed by that section's topics. Each section is then
 * appended or put at the front according to its configured position. The caller gets the header
 * and topic objects mixed in one List<Any>.
 */
package com.sylalix.mobile.home.trendingTags

import com.google.android.gms.common.util.CollectionUtils
import com.sylalix.mobile.home.trendingTags.model.AlternateTags
import com.sylalix.mobile.home.trendingTags.model.TrendingTagsHeaderModel

class TrendingTagHelper {

    companion object {
        /**
         * Only this exact position value appends a section; any other value, including null, puts
         * it at the front.
         */
        private const val PLACEMENT_BOTTOM = "bottom"
        /**
         * Because the loops test count <= PILLS_LIMIT, each section keeps up to PILLS_LIMIT + 1
         * topics, so seven topics give a header plus five pills.
         */
        private const val PILLS_LIMIT = 4
    }

    /**
     * Returns null when the district topics are null or empty. Otherwise the header carries the
     * district name with both the state and district ids.
     */
    private fun bindDistrictData(aTag: AlternateTags) : List<Any>?{
        var trendingDistrictData = mutableListOf<Any>(   )
        if (!CollectionUtils.isEmpty(aTag.list.districtTrendingTopics)){
            trendingDistrictData.add(TrendingTagsHeaderModel(title = aTag.districtName,
                stateId = aTag.stateId, districtId = aTag.districtId))

            var count : Int = 0
            aTag.list.districtTrendingTopics?.forEach {
                // The loop still visits every topic, but count only rises when a topic is added,
                // so topics after the fifth are skipped.
                if(count <= PILLS_LIMIT){
                    trendingDistrictData.add(it)
                    count ++
                }
            }
        }
        else
            return null
        return trendingDistrictData
    }

    private fun bindStateData(aTag: AlternateTags) : List<Any>?{
        var trendingStateData = mutableListOf<Any>()
        if (!CollectionUtils.isEmpty(aTag.list.stateTrendingTopics)){
            // The state header passes a null districtId, which sets it apart from a district
            // header.
            trendingStateData.add(TrendingTagsHeaderModel(title = aTag.stateName,
               stateId = aTag.stateId, districtId = null))
            var count : Int = 0
            aTag.list.stateTrendingTopics?.forEach {
                if(count <= PILLS_LIMIT){
                    trendingStateData.add(it)
                    count ++
                }
            }
        }
        else
            return null
        return trendingStateData
    }

    /**
     * A null section adds nothing. Both the empty-list branch and addAll(0, …) put the section
     * ahead of any existing items.
     */
    private fun bindTrendingTagData(aTag: List<Any>?, list: MutableList<Any>, position: String?){
        if(position == PLACEMENT_BOTTOM){
            if (aTag != null) {
                list.addAll(aTag)
            }
        }
        else{
            if(list.isEmpty()){
                if (aTag != null) {
                    list.addAll(aTag)
                }
            }
            else {
                if (aTag != null) {
                    list.addAll(0, aTag)
                }
            }
        }
    }

    /**
     * Returns null only for a null response. A null config, or both sections hidden or empty,
     * gives an empty list. Example: both positions "top" turn state [Hs, s1] and district [Hd, d1]
     * into [Hd, d1, Hs, s1].
     */
    fun loadTrendingTopicsCarouselList(trendingTagsItem: AlternateTags?): List<Any>? {
        val list = mutableListOf<Any>()
        if (trendingTagsItem != null) {
            val config = trendingTagsItem.config
            if (config != null) {
                val stateTrendingTopics = config.stateTrendingTopics
                val districtTrendingTopics = config.districtTrendingTopics
                if(stateTrendingTopics != null && !stateTrendingTopics.hide){
                    bindTrendingTagData(bindStateData(trendingTagsItem), list, stateTrendingTopics.position)
                }
                if(districtTrendingTopics != null && !districtTrendingTopics.hide){
                    bindTrendingTagData(bindDistrictData(trendingTagsItem), list, districtTrendingTopics.position)
                }
            }
            return list
        }
        return null
    }
}
