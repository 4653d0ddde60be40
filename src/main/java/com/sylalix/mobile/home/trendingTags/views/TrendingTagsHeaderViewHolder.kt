/*
 * Header row for a trending-tags section. bind shows the section title through the trending_in
 * string, shows a spacer above every section except the first, and wires the show-all button. A
 * click notifies the optional OnNewsItemClickListener, logs an analytics event, and opens
 * TrendingTagActivity. It passes the state id, district id and title as extras, which that
 * activity reads back in BuildParcelData.
 */
package com.sylalix.mobile.home.trendingTags.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.analytics.AnalyticsHelper
import com.sylalix.mobile.home.trendingTags.model.TrendingTagsHeaderModel
import com.sylalix.mobile.pagination.OnNewsItemClickListener
import com.sylalix.mobile.utils.CustomFontTextView
import com.sylalix.mobile.utils.Util
import java.lang.ref.WeakReference

class TrendingTagsHeaderViewHolder(itemView: View,
                                   private val activity: Activity,
                                   pageName: String,
                                   private val newsItemClickListener: OnNewsItemClickListener? = null)
    : RecyclerView.ViewHolder(itemView) {

    var itemView: View = itemView

    private var currentActivity: WeakReference<Activity>? = null

    private lateinit var tvTopicHeaderName: CustomFontTextView

    private lateinit var sectionLayout: ConstraintLayout

    private lateinit var sectionShowAllButton: CustomFontTextView

    private lateinit var spaceView: View

    var pageName: String = pageName

    /**
     * Sent as the origin_previous extra. It is the same string as TrendingTagActivity's PAGE_NAME.
     */
    private var originPrevious: String? = "trending_tags_activity"

    /**
     * bind views on the respective items
     *
     * @param itemView Item view from the recycler view
     */
    private fun bindViews(itemView: View) {
        sectionLayout = itemView.findViewById(R.id.section_layout)
        tvTopicHeaderName = itemView.findViewById(R.id.tv_topic)
        sectionShowAllButton = itemView.findViewById(R.id.section_show_all_button)
        spaceView = itemView.findViewById(R.id.v_height)
    }

    init {   /* getting views from layout by id's*/
        bindViews(itemView)
    }

    /**
     * fire trending tags analytics event
     *
     * @param tagItem clicked trending tag header item
     */
    private fun fireEvent(tagItem: TrendingTagsHeaderModel) {
        val params = Bundle()
        // With a state id and no district, only state_id is logged. Every other case logs both
        // keys, even if one value is null; for stateId "5" and districtId "12" both keys are
        // written.
        if (tagItem.stateId != null && tagItem.districtId == null) {
            params.putString("state_id", tagItem.stateId)
        } else {
            params.putString("state_id", tagItem.stateId)
            params.putString("district_id", tagItem.districtId)
        }
        AnalyticsHelper.getInstance().logEvent("trk_trending_tags_see_all_clicked", params)
    }

    /**
     * bind data to the views
     *
     * @param tagItem trending tag header item
     */
    fun bind(tagItem: TrendingTagsHeaderModel, position: Int) {
        // Rebuilt on each bind from the constructor's activity, so the force-unwrap below always
        // finds a reference.
        currentActivity = WeakReference(activity)
        if (position > 0) {   /*visible view if it is not first index*/
            spaceView.visibility = View.VISIBLE
        } else {
            spaceView.visibility = View.GONE
        }
        val localActivity = currentActivity!!.get()
        if (localActivity != null) {
            val string = localActivity.resources.getString(R.string.trending_in, tagItem.title)
            tvTopicHeaderName.text = string
            sectionShowAllButton.visibility = View.VISIBLE
            // The listener is replaced on each bind, so a recycled holder opens the tag of the
            // item and position it was last bound to.
            sectionShowAllButton.setOnClickListener {
                if (newsItemClickListener != null) {
                    // Null is passed as the item, so the listener gets only the position and the
                    // page name.
                    newsItemClickListener.onItemClicked(position, null, pageName)
                }
                val intent = Intent(localActivity, TrendingTagActivity::class.java)
                /*sending details to trending tags activity*/
                intent.putExtra("origin_previous", originPrevious)
                intent.putExtra("tag_state_id", tagItem.stateId)
                intent.putExtra("tag_district_id", tagItem.districtId)
                intent.putExtra("tag_item_title", tagItem.title)
                fireEvent(tagItem)
                localActivity.startActivity(intent)
                // On devices that Util reports as notched, the default transition is kept instead
                // of the custom open and close animations.
                if (!Util.isNotchDevice(localActivity)) {
                    localActivity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
                }
            }
        }
    }
}
