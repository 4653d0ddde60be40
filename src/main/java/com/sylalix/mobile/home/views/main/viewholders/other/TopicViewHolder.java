/*
 * Binds one topic row (image, rank badge, title, stats subtitle and a follow toggle) after the
 * shared post binding done by PostViewHolder.bind. Each bind call reinstalls both click listeners,
 * so they capture the current topic and position. The follow button's activated flag holds the
 * on-screen follow state. bind sets it from LabelHelper, and a button click reads it to choose
 * follow or unfollow, posts the matching bus event, then flips it through updateFollowStatus.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Map;

public class TopicViewHolder extends PostViewHolder {

    private static final String TAG = "TopicViewHolder";
    @BindView(R.id.image)
    RoundedImageView imageView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.sub_title)
    TextView subTitleView;
    @BindView(R.id.tags_text)
    TextView tagsCountTextView;
    @BindView(R.id.follow_btn)
    Button followButtonView;
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    private ColorCycleOne colorCycle = new ColorCycleOne();

    /**
     * pageName is inherited rather than declared here. It is set from origin, decides whether the
     * rank badge shows, and is passed to the listener, navigation and follow calls.
     */
    public TopicViewHolder(Activity context, View itemView, OnNewsItemClickListener newsItemClickListener,
                           String origin) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        activity = context;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = origin;
    }

    public void bind(final Activity activity, final CommunityPost post, final Topic topic, final int position,
                     Map<String, String> additionDataMap) {

        super.bind(activity, post, position, additionDataMap);
        // The rank badge shows only for the three ranking page names, compared without case.
        // position is zero-based, so position 0 shows "#1" and position 9 shows "#10". For any
        // other page name the badge's visibility is not touched here.
        if (pageName.equalsIgnoreCase("trending_topics") || pageName.equalsIgnoreCase("top_profiles") || pageName.equalsIgnoreCase("trending_all_topics")) {
            tagsCountTextView.setVisibility(View.VISIBLE);

            tagsCountTextView.setText("#" + (position + 1));
        }

        // Glide is called only when Utils.isValidContextForGlide accepts the activity; otherwise
        // the image view keeps what it showed before. The same square placeholder is used while
        // loading and on failure.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).load(topic.getImageUrl()).placeholder(R.drawable.ic_profile_placeholder_sqaure_yellow).error(R.drawable.ic_profile_placeholder_sqaure_yellow).into(imageView);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is present it is told of the click before navigation starts,
                // with null as the item and the page name as origin.
                if (newsItemClickListener != null)
                    newsItemClickListener.onItemClicked(position, null, pageName);
                Navigator navigator = new Navigator(activity, topic, pageName, null, pageName);
                navigator.navigate();
            }
        });

        // The initial state comes from LabelHelper, keyed by the topic id and the community type
        // derived from the topic's community type id.
        boolean isFollowing = LabelHelper.isFollowing(topic.getId(),
                LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()));

        updateFollowStatus(isFollowing);
        TypefaceUtils.setFontRegular(followButtonView, activity);
        followButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag is read before updateFollowStatus changes it, so it still
                // reflects the state the user saw when tapping.
                if (!followButtonView.isActivated()) {
                    MemberUtils.follow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()),
                            topic.getName(), topic.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    MemberUtils.unfollow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // The shown state flips right after the MemberUtils call and bus post; for
                // example, an activated (following) button switches back to the follow label.
                updateFollowStatus(followButtonView.isActivated() ? false : true);
            }
        });
        // The empty-name branch clears the title, so a recycled row never keeps a previous topic's
        // name.
        if (!TextUtils.isEmpty(topic.getName()))
            titleView.setText(Util.initCap(topic.getName().trim()));
        else
            titleView.setText("");
        // type2 is preferred as the label; type1 is used only when type2 is null or empty.
        String label = !TextUtils.isEmpty(topic.getType2()) ? topic.getType2() : topic.getType1();
        String totalPostsCount = Util.getTotalPostsCount(Integer.toString(topic.getPosts()), activity);
        String totalViewsCount = Util.getTotalViewsCount(Integer.toString(topic.getViews()), activity);
        // The three parts are joined by Util.getDelimitedString with a ", " separator. When the
        // result is empty, the subtitle is hidden instead of shown blank.
        String statsText = Util.getDelimitedString(new String[]{label, totalPostsCount, totalViewsCount}, "" + "," + " ");
        if (!TextUtils.isEmpty(statsText)) {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(statsText);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the activated flag, label and text colour together, so the flag the click handler reads
     * always matches what is displayed. Activated means following, shown as "unfollow" text in
     * white.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.tbg_color_default_marker));
        }
    }

}
