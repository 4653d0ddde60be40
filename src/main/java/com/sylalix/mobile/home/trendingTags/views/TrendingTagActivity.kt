/*
 * Full-screen list of trending topics for one state or district, built on
 * SimpleRecyclerViewActivity by supplying its URLs, header title, page names and response class.
 * BuildParcelData reads the state id, district id and title from the extras that
 * TrendingTagsHeaderViewHolder puts. getMainFeedUrl and getPullToRequestUrl rebuild the same query
 * from those values on each call and add the paging batch. The activity also receives
 * PostInfoChangedEvent from the Otto bus and unregisters from the bus in onDestroy.
 */
package com.sylalix.mobile.home.trendingTags.views

import android.content.Intent
import android.text.TextUtils
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.home.trendingTags.model.TrendingTagResponse
import com.sylalix.mobile.messaging.BusHandler
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent
import com.sylalix.mobile.other.SimpleRecyclerViewActivity
import com.sylalix.mobile.preferences.CountrySharedPreference
import com.sylalix.mobile.utils.Util
import com.squareup.otto.Subscribe
import java.util.ArrayList

class TrendingTagActivity : SimpleRecyclerViewActivity() {
    private val TAG = TrendingTagActivity::class.java.simpleName

    /**
     * Null when the intent has no tag_state_id extra. In that case the stateId parameter is
     * omitted and isStateTrending is "0"; district behaves the same way with its own keys.
     */
    private var state: String? = null

    private var district: String? = null

    private var tagTitle: String? = null
    /**
     * Used for the screen-view event and getPageName. It is the same string the header holder
     * sends as origin_previous.
     */
    val PAGE_NAME = "trending_tags_activity"

    /**
     * Appends to mainFeedQParams, so it must run after that list has been replaced with a new one,
     * or the flags would be added to an old query again.
     */
    private fun setFeedTrendingTagParams() {
        mainFeedQParams.add(Util.getNameValuePair(IS_STATE_TRENDING, if (state != null) "1" else "0"))
        mainFeedQParams.add(Util.getNameValuePair(IS_DISTRICT_TRENDING, if (district != null) "1" else "0"))
    }

    override fun getCardType(): String? = TAG_DETAIL

    override fun getScreenName(): String? = TAG

    override fun BuildParcelData(intent: Intent?) {    // getting the data passed from TrendingTagsHeaderViewHolder
        super.BuildParcelData(intent)
        if (intent != null) {
            this.state = intent.getStringExtra("tag_state_id")
            this.district = intent.getStringExtra("tag_district_id")
            this.tagTitle = intent.getStringExtra("tag_item_title")
        }
    }

    override fun getHeaderTitle(): String? {
        return getResources().getString(R.string.trending_in, tagTitle)
    }

    override fun getMainFeedUrl(nextBatchId: String?): String? {
        mainFeedUrl = TRENDING_TAG_LIST_URL
        // A new list on every call keeps parameters from an earlier batch from piling up. For
        // state "7", no district and batch "b2", the pairs are language, stateId=7,
        // isStateTrending=1, isDistrictTrending=0, batch=b2, in that order.
        mainFeedQParams = ArrayList()
        mainFeedQParams.add(Util.getNameValuePair(LANGUAGE, CountrySharedPreference.getInstance().languageId.toString()))
        if (state != null) {
            mainFeedQParams.add(Util.getNameValuePair(STATE_ID, state))
        }
        if (district != null) {
            mainFeedQParams.add(Util.getNameValuePair(DISTRICT_ID, district))
        }
        setFeedTrendingTagParams()
        mainFeedQParams.add(Util.getNameValuePair(BATCH, nextBatchId))
        return Util.buildUrl(mainFeedUrl, mainFeedQParams)
    }

    override fun getPullToRequestUrl(etagAtFirst: String?, nextBatchId: String?): String? {
        // mainFeedUrl is only set by getMainFeedUrl, so pull-to-refresh yields no URL until
        // the main feed has been requested once.
        if (TextUtils.isEmpty(mainFeedUrl)) {
            return null
        }

        // Builds exactly the same query as getMainFeedUrl, so a parameter change made in one must
        // be made in the other to keep refresh and paging consistent.
        mainFeedUrl = TRENDING_TAG_LIST_URL
        mainFeedQParams = ArrayList()
        mainFeedQParams.add(Util.getNameValuePair(LANGUAGE, CountrySharedPreference.getInstance().languageId.toString()))
        if (state != null) {
            mainFeedQParams.add(Util.getNameValuePair(STATE_ID, state))
        }
        if (district != null) {
            mainFeedQParams.add(Util.getNameValuePair(DISTRICT_ID, district))
        }
        setFeedTrendingTagParams()
        mainFeedQParams.add(Util.getNameValuePair(BATCH, nextBatchId))
        return Util.buildUrl(mainFeedUrl, mainFeedQParams)
    }

    override fun getNoPostText(): Int = R.string.no_topics_found

    override fun onDestroy() {
        // Any exception from unregistering, such as when the activity is not registered, is
        // swallowed so that super.onDestroy still runs.
        try {
            BusHandler.getInstance().bus.unregister(this)
        } catch (ignored: Exception) {
        }
        super.onDestroy()
    }

    @Subscribe
    override fun onPostInfoChanged(event: PostInfoChangedEvent?) {
        updatePost(event)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null)
    }

    override fun getPageName(): String? = PAGE_NAME

    override fun getResponseType(): Class<*>? = TrendingTagResponse::class.java

    companion object {
        private const val DISTRICT_ID = "districtId"
        private const val STATE_ID = "stateId"
        private const val BATCH = "batch"
        private const val LANGUAGE = "language"
        private const val IS_STATE_TRENDING = "isStateTrending"
        private const val IS_DISTRICT_TRENDING = "isDistrictTrending"
        private const val TAG_DETAIL = "tag_detail"
        private const val TRENDING_TAG_LIST_URL = "https://api.feedhost.example/gateway/v1/trendingtopiclist"
    }
}
