/*
 * Shows one trending-tags card in a home feed list. bind records the card's position, turns the
 * AlternateTags item into a carousel list through TrendingTagHelper and logs a card-shown event.
 * It then either fills the nested RecyclerView or removes its adapter. The nested list uses a
 * wrapping Flexbox row, and the activity is held only through a WeakReference, so nothing is bound
 * once that activity has been collected.
 */
package com.sylalix.mobile.home.trendingTags.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.home.trendingTags.TrendingTagHelper
import com.sylalix.mobile.home.trendingTags.model.AlternateTags
import com.sylalix.mobile.home.views.main.viewholders.other.CarouselRecyclerViewAdapter
import com.sylalix.mobile.pagination.OnNewsItemClickListener
import java.lang.ref.WeakReference

class HomeTrendingTagsViewHolder(activity: Activity, itemView: View, pageName: String, private val newsItemClickListener: OnNewsItemClickListener? = null, sourcePage: String) : TrendingTagsViewHolder(itemView) {
    override var itemView: View = itemView

    /**
     * Set once in init and read in bindData. If the reference is empty or cleared, bindData binds
     * nothing and leaves any earlier adapter in place.
     */
    private var currentActivity: WeakReference<Activity>? = null

    var pageName: String = pageName

    private lateinit var stateRecyclerView: RecyclerView

    /**
     * bind sets this before it calls bindData. bindData force-unwraps it, so bindData must only be
     * reached through bind.
     */
    private var currentPosition: Int? = null

    var sourcePage: String = sourcePage

    init {
        bindViews(itemView)
        this.currentActivity = WeakReference(activity)
    }

    /**
     * bind data to trending tags adapter
     *
     * @param stateData List state carousel items
     */
    private fun bindData(stateData: List<*>?) {
        stateRecyclerView.removeAllViews()
        stateRecyclerView.setHasFixedSize(true)
        stateRecyclerView.isNestedScrollingEnabled = false
        val currentActivityLocal = currentActivity
        if (currentActivityLocal != null) {
            val localActivity = currentActivityLocal.get()
            if (localActivity != null) {
                // FlexDirection.ROW with FlexWrap.WRAP lays tags out left to right and starts a
                // new line when a row is full, rather than using one scrolling line.
                val linearLayoutManager = FlexboxLayoutManager(localActivity.applicationContext,
                        FlexDirection.ROW,
                        FlexWrap.WRAP)
                stateRecyclerView.layoutManager = linearLayoutManager
                stateRecyclerView.recycledViewPool.clear()
                if (stateData != null) {
                    // currentPosition is the outer card position passed to bind, not a tag index.
                    // It is forwarded to the adapter with pageName and sourcePage.
                    stateRecyclerView.adapter = CarouselRecyclerViewAdapter(localActivity, stateData, pageName, newsItemClickListener, currentPosition!!, sourcePage)
                }
            }
        }
    }

    /**
     * bind view by id
     *
     * @param itemView Item view
     */
    private fun bindViews(itemView: View) {
        stateRecyclerView = itemView.findViewById(R.id.state_recycler_view) as RecyclerView
    }

    /**
     * bind data by adding to view
     *
     * @param tagItem
     */
    fun bind(position: Int, tagItem: AlternateTags?) {
        this.currentPosition = position
        val carouselItems = TrendingTagHelper().loadTrendingTopicsCarouselList(tagItem)

        /*Analytics for card impression*/
        val params = Bundle()
        // Logged on every call to bind, not once per card. For position 3 the post_position value
        // is the string "3".
        params.putString("post_position", position.toString())
        AnalyticsHelper.getInstance().logEvent("trk_trending_tags_card_shown", params)
        if (carouselItems != null) {
            bindData(carouselItems)
        } else {
            // With no carousel items the adapter is removed, so a recycled holder does not keep
            // showing the previous card's tags.
            stateRecyclerView.adapter = null
        }
    }
}
