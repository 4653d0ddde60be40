/*
 * Shows one person card inside a people carousel: photo, verified badge, name, job, location and a
 * follow button. The constructor stores the page name, the click listener and the parent row's
 * list position. bind fills the card from a PeopleModel and installs click handlers that capture
 * that model and the bind position. Follow clicks call MemberUtils, post a follow or unfollow
 * event on the shared bus, tell the optional OnFollowChangeListener and flip the button through
 * updateFollowStatus. The button's activated state is the only record of whether the card shows
 * the person as followed. Card clicks open the person through Navigator.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.FollowEventChanged;
import com.sylalix.mobile.messaging.event.UnFollowEventChanged;
import com.sylalix.mobile.pagination.OnFollowChangeListener;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

public class InterleavePeopleCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = InterleavePeopleCarouselItemViewHolder.class.getSimpleName();

    @BindView(R.id.people_image_view)
    NewCircularImageView peopleImageView;

    @BindView(R.id.people_verified_image_view)
    ImageView peopleVerifiedImageView;

    @BindView(R.id.people_name)
    TextView peopleName;

    @BindView(R.id.people_sub_text)
    TextView peopleSubText;

    @BindView(R.id.people_sub_text_loc)
    TextView peopleSubTextLoc;

    @BindView(R.id.follow_btn)
    Button followButton;

    private final String pageName;
    private OnFollowChangeListener followChangeListener;
    private final OnNewsItemClickListener newsItemClickListener;
    private Activity activity;

    /**
     * Position of the enclosing row in the outer list, fixed at construction. Card clicks pass
     * this to Navigator rather than the card's own bind position.
     */
    private int masterListPos;

    public InterleavePeopleCarouselItemViewHolder(View itemView, Activity activity, String pageName, OnNewsItemClickListener newsItemClickListener, int position) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.masterListPos = position;
        this.newsItemClickListener = newsItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Activity contextActivity, PeopleModel people, int position, int secPosition, int listSize) {

        // The image loads only when the context is valid for Glide; otherwise the view keeps what
        // it showed before. A failed load shows the light square profile placeholder.
        if (Utils.isValidContextForGlide(contextActivity)) {
            Glide.with(contextActivity)
                    .setDefaultRequestOptions(Utils.getProfilePlaceHolder())
                    .load(people.getImageUrl())
                    .error(R.drawable.ic_profile_placeholder_sqaure_light).into(peopleImageView);
        }

        if (people.isVerified()) {
            peopleVerifiedImageView.setVisibility(View.VISIBLE);
        } else {
            peopleVerifiedImageView.setVisibility(View.GONE);
        }

        // The initial button state comes from the stored follow list for this member id, not from
        // the model.
        updateFollowStatus(LabelHelper.isFollowing(people.getId(), CommunityTypeEnum.MEMBER));

        TypefaceUtils.setFontRegular(followButton, contextActivity);

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag decides the action: inactive means not followed, so this
                // click follows.
                if (!followButton.isActivated()) {
                    MemberUtils.follow(people.getId(), CommunityTypeEnum.MEMBER, people.getName(), people.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                    // A follow notifies the listener at once, with the bind position and the page
                    // name.
                    if (followChangeListener != null) {
                        followChangeListener.onFollowClicked(position, pageName);
                    }
                } else {
                    MemberUtils.unfollow(people.getId(), CommunityTypeEnum.MEMBER, pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                    if(followChangeListener != null ){
                        // An unfollow notifies the listener after 500 ms, through a Handler on the
                        // current thread's looper. By then the member is already unfollowed and
                        // the button already flipped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                followChangeListener.onUnFollowClicked(position, pageName);
                            }
                        }, 500L);

                    }
                }
                // The state is read before it is flipped, so this toggles the button: an activated
                // button becomes inactive after an unfollow, and an inactive one becomes activated
                // after a follow.
                updateFollowStatus(!followButton.isActivated());
            }
        });

        // The name is trimmed and then passed to Util.initCap. An empty or null name leaves the
        // text view as it was.
        if (!TextUtils.isEmpty(people.getName())) {
            peopleName.setText(Util.initCap(people.getName().trim()));
        }

        String DELIMITER = "," + " ";

        Util.getDelimitedString(
                new String[]{people.getFunctionName(), people.getLocation()}, DELIMITER);
        // Function and location each show in their own text view and are set to GONE when empty or
        // null, so no blank line is left.
        if (!TextUtils.isEmpty(people.getFunctionName())) {
            peopleSubText.setVisibility(View.VISIBLE);
            peopleSubText.setText(people.getFunctionName());
        } else {
            peopleSubText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(people.getLocation())) {
            peopleSubTextLoc.setVisibility(View.VISIBLE);
            peopleSubTextLoc.setText(people.getLocation());
        } else {
            peopleSubTextLoc.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bind position and a null item.
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }

                // Only the discover page logs the trending-profile event, carrying the person's
                // id.
                if (!TextUtils.isEmpty(pageName) && pageName.equals("discover")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", people.getId());
                    AnalyticsHelper.getInstance().logEvent("trk_discover_trending_profile",bundle);
                }

                // pageName fills two of the Navigator arguments, and the row's masterListPos, not
                // the card position, is set before navigating.
                Navigator navigator = new Navigator(contextActivity, people, pageName, null, pageName);
                navigator.setPosition(masterListPos);
                navigator.navigate();
            }
        });
    }

    /**
     * Optional: when unset, follow clicks still follow or unfollow and post bus events, but notify
     * no listener. The click handler reads this field at click time, so setting it after bind
     * still takes effect.
     */
    public void setFollowChangeListener(OnFollowChangeListener followChangeListener) {
        this.followChangeListener = followChangeListener;
    }

    /**
     * Activated means followed: the button then reads unfollow in white, otherwise follow in the
     * default marker color. Colors come from the constructor's activity, not the one given to
     * bind.
     */
    public void updateFollowStatus(boolean isFollowed) {
        if (isFollowed) {
            followButton.setActivated(true);
            followButton.setText(R.string.unfollow);
            followButton.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followButton.setActivated(false);
            followButton.setText(R.string.channelfollow);
            followButton.setTextColor(activity.getResources().getColor(R.color.tbg_color_default_marker));
        }
    }
}
