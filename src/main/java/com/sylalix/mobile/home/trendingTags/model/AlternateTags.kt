/*
 * Gson-mapped trending-tags response holding the topic lists, the state and district names and
 * ids, and the placement config. Only list and stateName (JSON "title") carry @Expose.
 */
package com.sylalix.mobile.home.trendingTags.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AlternateTags(

    @Expose
    @SerializedName("list")
    var list: TrendingTagList = TrendingTagList(),
    @Expose
    @SerializedName("title")
    var stateName: String?  = null,
    var stateId : String?   = null,
    var districtId : String? = null,
    var districtName : String? =  null,
    var config : TrendingTagHandshakeResponse? = null
){
    /**
     * The flag picks the state list or the district list. If the chosen list is null, the item is
     * silently dropped.
     */
    fun addItem(item : TrendingTags, isStateTrendingAvailable : Boolean) {
        if(isStateTrendingAvailable){
            list.stateTrendingTopics?.add(item)
        }
        else
            list.districtTrendingTopics?.add(item)
    }

    /**
     * Invalid only when both lists exist and are empty. A null list never counts as empty, so a
     * null state list with an empty district list is valid.
     */
    fun isValid() : Boolean{
        return !((list.stateTrendingTopics?.isEmpty() == true) &&
                (list.districtTrendingTopics?.isEmpty() == true))
    }
}
