/*
 * Binds one leader entry, a MetricObject, into a list row: the profile picture, a rank, the name
 * and a follow toggle. The views are filled by ButterKnife in the constructor, and bind then fills
 * them and replaces both click handlers each time a row is reused. A row click notifies the
 * optional listener and then opens the entry through Navigator. The follow button's activated flag
 * records whether the row shows "following": updateFollowStatus sets it with the matching label
 * and colour, and the button handler reads it to choose follow or unfollow, posts an event on the
 * shared bus, then flips it.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.adapters.ViewHolderData;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.model.MetricObject;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class LeadersListItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "LeadersListItemViewHolder";
    /**
     * May be null; the row click checks it before use and still navigates without it.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * These view fields are not private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.profile_imageView)
    NewCircularImageView profileImageView;

    @BindView(R.id.profile_hash_tag)
    TextView profileHashTagTextView;

    @BindView(R.id.profile_rank_text)
    TextView profileRankTextView;

    @BindView(R.id.profile_name)
    TextView profileNameTextView;

    @BindView(R.id.profile_designation)
    TextView profileDesignationTextView;

    @BindView(R.id.follow_btn)
    Button followButtonView;

    private Activity activity;
    private String pageName;
    private ViewHolderData data;

    public LeadersListItemViewHolder(Activity activity, View view, OnNewsItemClickListener newsItemClickListener, String pageName, ViewHolderData data) {
        super(view);
        // Must run before any view field is used, since the fields are null until ButterKnife
        // assigns them.
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.newsItemClickListener = newsItemClickListener;
        this.pageName = pageName;
        this.data = data;
    }

    /**
     * The position is the adapter position; it is the fallback rank and the value passed to the
     * click listener.
     */
    public void bind(final MetricObject metricObject, final int position, int limit) {
        // When the helper rejects the activity no image is loaded, so a reused row keeps the
        // picture it last showed.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .load(metricObject.getImageUrl())
                    .placeholder(R.drawable.default_profile_image)
                    .error(R.drawable.default_profile_image).into(profileImageView);
        }

        // For community type "19" the rank view is hidden.
        if (!"19".equalsIgnoreCase(metricObject.getCommunityTypeId())) {
            profileRankTextView.setVisibility(View.VISIBLE);
            // A positive server rank wins; otherwise the rank is position + 1, so the first row
            // (position 0) shows "1".
            if (metricObject.getRank() > 0) {
                profileRankTextView.setText(String.valueOf(metricObject.getRank()));
            } else {
                profileRankTextView.setText(String.valueOf(position + 1));
            }
        } else {
            profileRankTextView.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike; a name of only spaces passes this check and
        // is trimmed to "" before initCap.
        if (!TextUtils.isEmpty(metricObject.getName())) {
            profileNameTextView.setText(Util.initCap(metricObject.getName().trim()));
        } else {
            profileNameTextView.setText("Unknown");
        }
        // The listener is set on every bind so a reused row captures the current object and
        // position, not the ones from its earlier use.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                Navigator navigator = new Navigator(activity, metricObject, pageName, data, null, pageName);
                navigator.navigate();
            }
        });
        // The follow state is read from LabelHelper on each bind, so a reused row shows the stored
        // state for its new entry.
        boolean status = LabelHelper.isFollowing(metricObject.getId(), LabelHelper.getCommunityTypeEnumForId(metricObject.getCommunityTypeId()));
        updateFollowStatus(status);
        TypefaceUtils.setFontRegular(followButtonView, activity);
        followButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not activated means the row shows "not following", so a tap follows; otherwise
                // it unfollows.
                if (!followButtonView.isActivated()) {
                    MemberUtils.follow(metricObject.getId(), LabelHelper.getCommunityTypeEnumForId(metricObject.getCommunityTypeId()), metricObject.getName(), metricObject.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    MemberUtils.unfollow(metricObject.getId(), LabelHelper.getCommunityTypeEnumForId(metricObject.getCommunityTypeId()), pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // The button flips as soon as the request is issued and does not wait for its
                // result.
                updateFollowStatus(!followButtonView.isActivated());
            }
        });
    }

    /**
     * Activated gives the unfollow label in white; not activated gives the follow label in green.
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
