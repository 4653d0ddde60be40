/*
 * Shows one trending tag as a chip with its rank and display name, and opens TagActivity for that
 * tag when the chip is tapped. The constructor looks up the three views once, and bind fills them
 * for each item the adapter hands over. Bind reads the activity through a weak reference and does
 * nothing once it has been cleared. The click listener is rebuilt on every bind, so it carries the
 * current item's id and label.
 */
package com.sylalix.mobile.home.trendingTags.views

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.detailed.TagActivity
import com.sylalix.mobile.home.trendingTags.model.TrendingTags
import com.sylalix.mobile.pagination.OnNewsItemClickListener
import com.sylalix.mobile.utils.CustomFontTextView
import com.sylalix.mobile.utils.Util
import java.lang.ref.WeakReference

/**
 * ViewHolder for Trending Tags Item
 */
class TrendingTagsItemViewHolder(var view: View, var activity: Activity, var newsItemClickListener: OnNewsItemClickListener, var pageName: String) : RecyclerView.ViewHolder(view) {
    private lateinit var tagName: CustomFontTextView
    private lateinit var tagRank: CustomFontTextView
    private lateinit var tagChipLayout: RelativeLayout
    /**
     * Filled in init; bind reads it on each call and skips all work once get() returns null.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private var sourcePage: String? = null


    init {
        currentActivity = WeakReference(activity)
        // Fixed value sent as the origin_previous extra, while pageName from the constructor goes
        // out as source.page.
        sourcePage = "trending_tags_activity"
        bindViews(view)
    }

    private fun bindViews(view: View) {
        tagName = view.findViewById(R.id.topic_name)
        tagRank = view.findViewById(R.id.topic_rank)
        tagChipLayout = view.findViewById(R.id.chip_layout)

    }

    fun bind(tagItem: TrendingTags) {
        val activity: Activity? = currentActivity?.get()
        if (activity != null) {
            // Starts as the untranslated label, and only a translation with a non-null labelName
            // replaces it. The chosen value is both shown and sent as key.title.
            var labelName = tagItem.labelName
            val tagRankValue = String.format(activity.resources.getString(R.string.tag_rank, tagItem.tagRank))
            tagRank.setText(tagRankValue)
            if (tagItem.translation == null) {
                labelName = tagItem.labelName
                val tagNameValue = activity.resources.getString(R.string.tag_name, labelName)
                tagName.setText(tagNameValue)
            } else if (tagItem.translation != null && tagItem.translation!!.labelName != null) {
                labelName = tagItem.translation!!.labelName
                val tagNameValue = activity.resources.getString(R.string.tag_name, labelName)
                tagName.setText(tagNameValue)
            } else {
                tagName.setText(activity.resources.getString(R.string.tag_name, labelName))
            }

            tagChipLayout.setOnClickListener(View.OnClickListener { view ->
                val intent: Intent
                intent = Intent(activity, TagActivity::class.java)
                // TextUtils.isEmpty is true for null ids as well as empty ones, so a tag without
                // an id gets a tap that starts nothing.
                if (!TextUtils.isEmpty(tagItem.id)) {
                    intent.putExtra("tag.id", tagItem.id)
                    intent.putExtra("key.title", labelName)
                    intent.putExtra("source.page", pageName)
                    intent.putExtra("origin_previous", sourcePage)
                    activity.startActivity(intent)
                    // The custom open/close animation is applied only on devices without a notch;
                    // other devices keep the default transition.
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
                    }
                }

            })
        }
    }

}
