/*
 * Binds one followed person or topic into a list row with a follow toggle. bind loads the image,
 * sets the title, and routes a row tap to a Navigator. It then sets the button from LabelHelper's
 * current follow state. A button tap follows or unfollows through MemberUtils according to the
 * button's activated state, and posts the matching event on the shared bus. It then flips the
 * button through updateFollowStatus, which holds the button's look and its activated flag
 * together.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class FollowingTopicsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.verified_image)
    ImageView verifiedImageView;
    @BindView(R.id.image_view)
    NewCircularImageView imageView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.location)
    TextView locationView;
    @BindView(R.id.title_sub_text)
    TextView subTitleView;
    @BindView(R.id.follow_btn)
    Button followButtonView;
    private static final String TAG = "FollowingTopicsViewHolder";
    private String pageName;
    private Activity activity;

    public FollowingTopicsViewHolder(Activity activity, View view, String pageName) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.pageName = pageName;

    }

    public void bind(final FollowResponse data, final int position) {
        // The semi-bold font is applied on each bind, before any other view is touched.
        TypefaceUtils.setFontSemiBold(followButtonView, activity);
        if (Utils.isValidContextForGlide(activity)) {
            ((RequestBuilder) Glide.with(activity).setDefaultRequestOptions(Utils.getProfilePlaceHolder()).load(data.getImageUrl()).error(R.drawable.ic_profile_placeholder_sqaure_light)).into(imageView);
        }
        // Unlike the carousel cell, an empty name leaves titleView as it was, so a recycled row
        // keeps its previous title. A name under any type id other than "9" gets a "#" prefix.
        if (!TextUtils.isEmpty(data.getName())) {
            String personName = Util.initCap(data.getName().trim());
            if(!data.getCommunityTypeId().equals( "9")) {
                personName = "#" + personName;
            }
            titleView.setText(personName);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Navigator(activity, data, pageName, null, pageName).navigate();

            }
        });
        // The starting state comes from LabelHelper for this entry's ref ids and community type;
        // it is not taken from the button's state left by an earlier bind.
        boolean isFollowing = LabelHelper.isFollowing(data.getRefIds(), LabelHelper.getCommunityTypeEnumForId(data.getCommunityTypeId()));
        updateFollowStatus(isFollowing);
        followButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag stands for the current state: not activated means not yet
                // following, so the tap follows and posts FollowEventChanged; otherwise it
                // unfollows and posts UnFollowEventChanged.
                if (!followButtonView.isActivated()) {
                    MemberUtils.follow(data.getRefIds(), LabelHelper.getCommunityTypeEnumForId(data.getCommunityTypeId()), data.getName(), data.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    MemberUtils.unfollow(data.getRefIds(), LabelHelper.getCommunityTypeEnumForId(data.getCommunityTypeId()), pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // isActivated is read before updateFollowStatus changes it, so the negation flips
                // the button: after a follow it turns activated and shows "unfollow".
                updateFollowStatus(!followButtonView.isActivated());
            }
        });
    }

    /**
     * Sets the activated flag, the label and the text colour together. Following gives white
     * "unfollow" text and not following gives blue "follow" text. Other code can call it to resync
     * the button after a follow change made elsewhere.
     */
    public void updateFollowStatus(boolean isFollowing) {
        if (isFollowing) {
            followButtonView.setActivated(true);
            followButtonView.setText(R.string.unfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followButtonView.setActivated(false);
            followButtonView.setText(R.string.channelfollow);
            followButtonView.setTextColor(activity.getResources().getColor(R.color.blue_color));
        }
    }

}
