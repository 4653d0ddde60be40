/*
 * Shows a trending tag row with its rank, its name and a follow toggle, and opens TagActivity when
 * the chip is tapped. bind sets the name, using the translated label when there is one, reads the
 * current follow state from LabelHelper and wires both click listeners. The follow button's
 * activated flag holds the state shown on screen. handleFollowUnfollowStatus reads that flag to
 * pick follow or unfollow and posts the matching bus event, then updateFollowStatus flips the
 * flag, text and colour. All view work goes through the weakly held activity and is skipped when
 * it is gone.
 */
package com.sylalix.mobile.home.trendingTags.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.sylalix.mobile.R
import com.sylalix.mobile.community.model.CommunityTypeEnum
import com.sylalix.mobile.community.util.LabelHelper
import com.sylalix.mobile.detailed.TagActivity
import com.sylalix.mobile.home.trendingTags.model.TrendingTags
import com.sylalix.mobile.messaging.BusHandler
import com.sylalix.mobile.messaging.event.FollowEventChanged
import com.sylalix.mobile.messaging.event.UnFollowEventChanged
import com.sylalix.mobile.pagination.OnNewsItemClickListener
import com.sylalix.mobile.utils.CustomFontTextView
import com.sylalix.mobile.utils.MemberUtils
import com.sylalix.mobile.utils.Util
import com.sylalix.mobile.utils.typeface.TypefaceUtils
import java.lang.ref.WeakReference

/**
 * ViewHolder for Trending Tags Item
 */
class TrendingTagsListItemViewHolder(var view: View, var activity: Activity, var newsItemClickListener: OnNewsItemClickListener, var pageName: String) : RecyclerView.ViewHolder(view) {
    private lateinit var tagName: CustomFontTextView
    private lateinit var tagRank: CustomFontTextView
    private lateinit var tagChipLayout: RelativeLayout
    private var currentActivity: WeakReference<Activity>? = null
    private var sourcePage: String? = null
    private lateinit var followButton: CustomFontTextView


    init {
        currentActivity = WeakReference(activity)
        sourcePage = "trending_tags_activity"
        bindViews(view)
    }

    private fun bindViews(view: View) {
        tagName = view.findViewById(R.id.topic_name)
        tagRank = view.findViewById(R.id.topic_rank)
        tagChipLayout = view.findViewById(R.id.chip_layout)
        followButton = view.findViewById(R.id.follow_btn)
        // The button is made visible once, here at construction; bind only changes its state and
        // text.
        followButton.setVisibility(View.VISIBLE)

    }

    /**
     * Returns TOPIC when LabelHelper maps the id to OTHER, and OTHER for any other result. Follow,
     * unfollow and isFollowing all receive this same mapped value.
     */
    private fun getCommunityTypeEnum(entityTypeId: String?): CommunityTypeEnum? {
        return if (LabelHelper.getCommunityTypeEnumForId(entityTypeId) === CommunityTypeEnum.OTHER) CommunityTypeEnum.TOPIC else CommunityTypeEnum.OTHER
    }

    private fun handleFollowUnfollowStatus(tagItem: TrendingTags) {
        // A button that is not activated means not followed on screen, so the tap follows. For
        // example, false leads to follow, then a FollowEventChanged post, then
        // updateFollowStatus(true).
        if (!followButton.isActivated()) {
            MemberUtils.follow(tagItem.id, getCommunityTypeEnum(tagItem.entityTypeId), tagItem.labelName, tagItem.imageUrl, "1", pageName)
            BusHandler.getInstance().bus.post(FollowEventChanged(true))
        } else { // If user follows, unfollow the tag
            MemberUtils.unfollow(tagItem.id, getCommunityTypeEnum(tagItem.entityTypeId), pageName)
            BusHandler.getInstance().bus.post(UnFollowEventChanged(true))
        }
        // Must run after the follow or unfollow call, because it reads the flag before flipping
        // it. If the activity is gone, the flag stays unchanged even though the member call was
        // made.
        updateFollowStatus(!followButton.isActivated())
    }

    /**
     * Updates the follow button text and color.
     */
    private fun updateFollowStatus(isFollow: Boolean) {
        // Only the colour lookup needs a context; when the weak reference is cleared, nothing on
        // the button changes.
        val context: Context? = currentActivity?.get()
        context?.let {
            if (isFollow) {
                // user follows
                followButton.setActivated(true)
                followButton.setText(R.string.unfollow)
                followButton.setTextColor(context.getResources().getColor(R.color.white))
            } else {
                followButton.setActivated(false)
                followButton.setText(R.string.channelfollow)
                followButton.setTextColor(context.getResources().getColor(R.color.tbg_color_default_marker))
            }
        }
    }


    fun bind(tagItem: TrendingTags) {
        val activity: Activity? = currentActivity?.get()
        if (activity != null) {
            // Assigned only in the first two branches below; the chip listener sends its value as
            // key.title.
            var labelName: String? = ""
            val tagRankValue = String.format(activity.resources.getString(R.string.tag_rank, tagItem.tagRank))
            tagRank.setText(tagRankValue)
            if (tagItem.translation == null) {
                labelName = tagItem.labelName
                val tagNameValue = activity.getResources().getString(R.string.tag_name, tagItem.labelName)
                tagName.setText(tagNameValue)
            } else if (tagItem.translation != null && tagItem.translation!!.labelName != null) {
                labelName = tagItem.translation!!.labelName
                val tagNameValue = activity.getResources().getString(R.string.tag_name, tagItem.translation!!.labelName)
                tagName.setText(tagNameValue)
            } else {
                tagName.setText(activity.getResources().getString(R.string.tag_name, tagItem.labelName))
            }

            // Follow state is read fresh on every bind, because a recycled holder otherwise keeps
            // the previous tag's flag and text.
            updateFollowStatus(LabelHelper.isFollowing(tagItem.id, getCommunityTypeEnum(tagItem.entityTypeId)))
            TypefaceUtils.setFontRegular(followButton, activity);

            // Replaces any listener set by an earlier bind, so a tap always acts on the item bound
            // last.
            followButton.setOnClickListener(View.OnClickListener { view ->
                handleFollowUnfollowStatus(tagItem)
            })
            tagChipLayout.setOnClickListener(View.OnClickListener { view ->
                val intent: Intent
                intent = Intent(activity, TagActivity::class.java)
                // A null or empty id leaves the tap without effect: the intent is built but never
                // started.
                if (!TextUtils.isEmpty(tagItem.id)) {
                    intent.putExtra("tag.id", tagItem.id)
                    intent.putExtra("key.title", labelName)
                    intent.putExtra("source.page", pageName)
                    intent.putExtra("origin_previous", sourcePage)
                    activity.startActivity(intent)
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale)
                    }
                }

            })
        }
    }

}
