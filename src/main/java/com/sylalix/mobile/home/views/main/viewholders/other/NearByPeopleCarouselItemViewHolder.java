/*
 * Binds one nearby person into a carousel card: photo, verified badge, name, a subtitle and a
 * follow toggle. bind() fills the views from a PeopleModel and sets two click handlers. The follow
 * button's activated flag holds the follow state, which updateFollowStatus sets at bind time and
 * flips after each click. Follow and unfollow calls go through MemberUtils, and each one posts a
 * matching event on the shared bus. Tapping the card itself notifies the optional listener and
 * then opens the person's page through Navigator.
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
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.PeopleModel;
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

/**
 * Holds the views of one person card in the horizontal people carousel.
 */
public class NearByPeopleCarouselItemViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = NearByPeopleCarouselItemViewHolder.class.getSimpleName();

    @BindView(R.id.people_image_view)
    NewCircularImageView peopleImageView;
    @BindView(R.id.people_verified_image_view)
    ImageView peopleVerifiedImageView;
    @BindView(R.id.people_name)
    TextView peopleName;
    @BindView(R.id.people_sub_text)
    TextView peopleSubText;
    @BindView(R.id.follow_btn)
    Button followButton;

    /**
     * Passed to follow, unfollow, the click listener and navigation, so those actions all carry
     * the page they came from.
     */
    private final String pageName;
    /**
     * May be null, which the card click checks before using it.
     */
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * Used only by updateFollowStatus for text colours; bind() uses its own activity parameter
     * instead.
     */
    private Activity activity;


    public NearByPeopleCarouselItemViewHolder(View itemView, Activity activity, String pageName,
                                              OnNewsItemClickListener newsItemClickListener) {
        super(itemView);
        this.activity = activity;
        this.pageName = pageName;
        this.newsItemClickListener = newsItemClickListener;
        // Fills the @BindView fields, so no view field may be touched before this line runs.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Rebinding a recycled holder replaces both click listeners, so each one captures only the
     * current person and position.
     */
    public void bind(final Activity activity, final PeopleModel people, final int position, int catIndex, int industry) {
        // Glide is skipped when the activity cannot host a load, leaving the image view as it was.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getProfilePlaceHolder())
                    .load(people.getImageUrl())
                    .error(R.drawable.ic_profile_placeholder_sqaure_light)
                    .into(peopleImageView);
        }
        if (people.isVerified()) {
            peopleVerifiedImageView.setVisibility(View.VISIBLE);
        } else {
            peopleVerifiedImageView.setVisibility(View.GONE);
        }

        // Sets the button from the locally stored follow state before any click, so a recycled
        // card never shows the previous person's state.
        updateFollowStatus(LabelHelper.isFollowing(people.getId(), CommunityTypeEnum.MEMBER));
        TypefaceUtils.setFontRegular(followButton, activity);

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's activated flag decides the action: not activated means follow now,
                // activated means unfollow.
                if (!followButton.isActivated()) {
                    // The literal "1" is passed through to MemberUtils.follow unchanged.
                    MemberUtils.follow(people.getId(), CommunityTypeEnum.MEMBER, people.getName(), people.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    MemberUtils.unfollow(people.getId(), CommunityTypeEnum.MEMBER, pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // Flips the button after the request is made; it does not wait for any result from
                // MemberUtils.
                updateFollowStatus(!followButton.isActivated());
            }
        });

        if (!TextUtils.isEmpty(people.getName())) {
            peopleName.setText(Util.initCap(people.getName().trim()));
        } else {
            peopleName.setText("");
        }

        // Prefers the function name and falls back to the status; for example, an empty function
        // name with status "Teacher" shows "Teacher".
        String status = people.getFunctionName();
        status = Util.getDelimitedString(new String[]{
                TextUtils.isEmpty(status) ? people.getStatus() : status}, ", ");
        if (!TextUtils.isEmpty(status)) {
            peopleSubText.setVisibility(View.VISIBLE);
            peopleSubText.setText(status);
        } else {
            // INVISIBLE rather than GONE keeps the card height the same whether or not a subtitle
            // exists.
            peopleSubText.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    // The listener gets a null item, so it learns only the position and page.
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                Navigator navigator = new Navigator(activity, people, pageName,
                        null, pageName);
                navigator.navigate();
            }
        });
    }

    /**
     * Keeps the activated flag, label and colour in step: activated shows the unfollow label in
     * white, otherwise the follow label in dark text.
     */
    public void updateFollowStatus(boolean isFollow) {
        if (isFollow) {
            followButton.setActivated(true);
            followButton.setText(R.string.unfollow);
            followButton.setTextColor((activity.getResources().getColor(R.color.white)));
        } else {
            followButton.setActivated(false);
            followButton.setText(R.string.channelfollow);
            followButton.setTextColor((activity.getResources().getColor(R.color.text_dark)));
        }
    }
}
