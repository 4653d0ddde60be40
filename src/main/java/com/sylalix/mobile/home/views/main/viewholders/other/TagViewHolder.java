/*
 * Fills one topic row in a RecyclerView with the name, a single-letter badge, a fixed tinted card
 * and a follow button. The constructor binds the annotated view fields and keeps the context and
 * page name, which bind later uses for navigation and follow calls. bind sets both click handlers
 * each time it runs. The follow button's activated flag, set only through updateFollowStatus,
 * decides whether the next tap follows or unfollows.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Tag;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class TagViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_card_view)
    CardView tagCardView;

    @BindView(R.id.textViewName)
    TextView textTagName;

    @BindView(R.id.text_tag_type)
    TextView textTagType;

    @BindView(R.id.follow_btn)
    Button followButtonView;

    @BindView(R.id.hash_tag)
    TextView hashTag;

    /**
     * Passed unchanged to Navigator on row click and to the MemberUtils follow and unfollow calls.
     */
    private String pageName;
    private static final String TAG = "TagViewHolder";
    /**
     * Used for colors and strings, and cast to Activity when the row is tapped, so the constructor
     * must be given an Activity.
     */
    private Context context;

    public TagViewHolder(Context context, View itemView, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.pageName = pageName;
    }

    /**
     * Every call replaces both click listeners, so a recycled holder acts only on the tag from its
     * latest bind.
     */
    public void bind(final Tag label, final int position) {
        if (!TextUtils.isEmpty(label.getLabelName())) {
            textTagName.setText(label.getLabelName());
        } else {
            textTagName.setText("");
        }

        // The badge shows the upper-cased first character of the name, e.g. "exam" gives "E"; a
        // null or empty name gives an empty badge.
        hashTag.setTextColor(context.getResources().getColor(R.color.blue_color));
        hashTag.setText(!TextUtils.isEmpty(label.getLabelName()) ? String.valueOf(label.getLabelName().charAt(0)).toUpperCase() : "");

        // The card background and the plain view background get the same fixed color, and the type
        // label always reads the topic string.
        tagCardView.setCardBackgroundColor(Color.parseColor("#264285f4"));
        tagCardView.setBackgroundColor(Color.parseColor("#264285f4"));
        textTagType.setText(context.getString(R.string.topic));

        TypefaceUtils.setFontRegular(followButtonView, context);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast fails with ClassCastException unless the holder was built with an
                // Activity.
                Activity activity = (Activity) context;
                Navigator navigator = new Navigator(activity, label, pageName, null, pageName);
                navigator.navigate();
            }
        });

        // The initial button state comes from the locally known follow list, looked up with the
        // topic type that the follow toggle records.
        boolean followStatus = LabelHelper.isFollowing(label.getId(), CommunityTypeEnum.TOPIC);
        updateFollowStatus(followStatus);
        followButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag decides the action rather than a fresh lookup: inactive means
                // not following, so a tap follows and posts FollowEventChanged, while active
                // unfollows and posts UnFollowEventChanged.
                if (!followButtonView.isActivated()) {
                    // follow
                    MemberUtils.follow(label.getId(), CommunityTypeEnum.TOPIC, label.getLabelName(), null, "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    // unfollow
                    MemberUtils.unfollow(label.getId(), CommunityTypeEnum.TOPIC, pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // Flips the button once the call returns, e.g. inactive, then follow, then
                // updateFollowStatus(true) shows the unfollow text in white.
                updateFollowStatus(!followButtonView.isActivated());
            }
        });
    }

    /**
     * Keeps the activated flag, label and text color in step; the click handler reads the
     * activated flag to choose follow or unfollow.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(context.getResources().getColor(R.color.green_color));
        }
    }
}
