/*
 * Holds one process-wide trending post list, which the adapter reads. Incoming posts pass through
 * PostStatsAppender, and the stored list is replaced by a new ArrayList, not changed in place.
 */
package com.sylalix.mobile.notifications

import com.google.android.gms.common.util.CollectionUtils
import com.sylalix.mobile.community.model.CommunityPost
import com.sylalix.mobile.community.util.PostStatsAppender

object NotificationRecommendationHelper {

    private var trendingPostList: ArrayList<CommunityPost>? = null
    /**
     * Starts true. Remote data sets it true, and setRemoteDataLoadingCompleted sets it false.
     */
    var isLoadedFromRemote : Boolean = true
        private set

    fun getTrendingList(): ArrayList<CommunityPost>? {
        return trendingPostList
    }

    /**
     * Does nothing if postObj is null or no list exists yet, for example after release.
     */
    fun addItem(postObj: CommunityPost?) {
        postObj?.let {
            trendingPostList?.let {it ->
                PostStatsAppender.appendPostStatsToPostObj(postObj, postObj.stats)
                var list = java.util.ArrayList<CommunityPost>()
                list.addAll(it)
                list.add(postObj)
                trendingPostList = list;
            }
        }
    }

    fun release() {
        // Cleared in place first, so anyone holding the old list sees it empty.
        trendingPostList?.clear()
        trendingPostList = null
    }

    fun setRemoteDataLoadingCompleted() {
        isLoadedFromRemote = false;
    }

    fun setTrendingPostList(postList: List<CommunityPost>?, isRemoteData : Boolean) {
        // Null or empty input leaves the list and flag unchanged. Local data (isRemoteData false)
        // never resets the flag.
        if (!CollectionUtils.isEmpty(postList)) {
            val list = java.util.ArrayList<CommunityPost>()
            for (postObj in postList!!) {
                PostStatsAppender.appendPostStatsToPostObj(postObj, postObj.stats)
                list.add(postObj)
            }
            trendingPostList = list
            if (isRemoteData) {
                isLoadedFromRemote = true
            }
        }
    }

}
