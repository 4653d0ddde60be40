/*
 * Binds a topic entry inside a post list: an image or letter badge, the capitalized name, a
 * summary line of type and counts, and a follow button. It extends PostViewHolder, whose bind runs
 * first with the same post, position and payload, and whose pageName field this class sets and
 * passes on. A row tap notifies the optional click listener and then opens the topic through
 * Navigator. The follow button switches between follow and unfollow based on its activated flag,
 * which updateFollowStatus sets.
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
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.Map;

public class TagsListItemViewHolder extends PostViewHolder {

    @BindView(R.id.tags_imageView)
    NewCircularImageView tagsImageView;

    @BindView(R.id.tags_hash_tag)
    TextView tagsHashTagTextView;

    @BindView(R.id.tag_name)
    TextView tagNameTextView;

    @BindView(R.id.tags_post_counts)
    TextView tagPostCountsTextView;

    @BindView(R.id.label_txt)
    TextView labelTextView;

    @BindView(R.id.follow_btn)
    Button followButtonView;

    /**
     * Activity from the constructor, read only by updateFollowStatus for colors; bind's listeners
     * use the activity passed to bind instead.
     */
    private Activity activity;
    /**
     * May be null; a row click notifies it only when it is set.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    private static final String TAG = "TagsListItemViewHolder";

    public TagsListItemViewHolder(Activity activity, View itemView, OnNewsItemClickListener newsItemClickListener, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
    }


    /**
     * Calls the parent bind first with the post, position and payload, then fills the topic views;
     * each call replaces both click listeners.
     */
    public void bind(final Activity activity, CommunityPost communityPost, final Topic topic, final int position, Map<String, String> payload) {
        super.bind(activity, communityPost, position, payload);


        // With no image URL the letter badge takes the image's place, e.g. the name "history"
        // shows "H". With a URL the badge is hidden and the image loads, with the placeholder
        // shown while loading and on error.
        if (TextUtils.isEmpty(topic.getImageUrl())) {
            labelTextView.setBackground(activity.getDrawable(R.drawable.recently_followed_five));
            tagsImageView.setVisibility(View.GONE);
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(!TextUtils.isEmpty(topic.getName()) ? String.valueOf(topic.getName().charAt(0)).toUpperCase() : "");
        } else {
            tagsImageView.setVisibility(View.VISIBLE);
            labelTextView.setVisibility(View.GONE);
            // Loading is skipped when Utils.isValidContextForGlide rejects the activity.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity).load(topic.getImageUrl())
                        .placeholder(R.drawable.placeholder_community_cards).error(R.drawable.placeholder_community_cards)
                        .into(tagsImageView);
            }
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the position and a null second argument before navigation
                // starts.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                Navigator navigator = new Navigator(activity, topic, pageName, null, pageName);
                navigator.navigate();
            }
        });

        // The community type comes from the topic's own type id. The same LabelHelper mapping is
        // used for the follow and unfollow calls, so the status lookup and the toggle use the same
        // key.
        boolean followStatus = LabelHelper.isFollowing(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()));
        updateFollowStatus(followStatus);

        TypefaceUtils.setFontRegular(followButtonView, activity);
        followButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inactive means not following: a tap follows, passing the name and image URL, and
                // posts FollowEventChanged; active unfollows and posts UnFollowEventChanged.
                if (!followButtonView.isActivated()) {
                    // follow
                    MemberUtils.follow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), topic.getName(), topic.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    // unfollow
                    MemberUtils.unfollow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // Then flips the button, e.g. active, then unfollow, then
                // updateFollowStatus(false) shows the follow text in green.
                updateFollowStatus(!followButtonView.isActivated());
            }
        });

        if (!TextUtils.isEmpty(topic.getName())) {
            // The name is trimmed before Util.initCap is applied.
            tagNameTextView.setText(Util.initCap(topic.getName().trim()));
        } else {
            tagNameTextView.setText("");
        }

        String type2 = topic.getType2();
        // type2 is used when set, otherwise type1; e.g. an empty type2 with type1 "Exam" gives
        // "Exam".
        String labelType = TextUtils.isEmpty(type2) ? topic.getType1() : type2;

        // The post and view counts are turned into strings and formatted by Util, then joined with
        // the label type using a comma and a space.
        String totalPostsCounts = Util.getTotalPostsCount(Integer.toString(topic.getPosts()), activity);
        String totalViewsCounts = Util.getTotalViewsCount(Integer.toString(topic.getViews()), activity);

        String postsCounts = Util.getDelimitedString(new String[]{labelType, totalPostsCounts, totalViewsCounts}, "," + " ");

        // When the joined text is empty, the count line is hidden instead of left blank.
        if (!TextUtils.isEmpty(postsCounts)) {
            tagPostCountsTextView.setVisibility(View.VISIBLE);
            tagPostCountsTextView.setText(postsCounts);
        } else {
            tagPostCountsTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Sets the activated flag that the click handler reads, along with the matching label and text
     * color.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.green_color));
        }
    }


}
