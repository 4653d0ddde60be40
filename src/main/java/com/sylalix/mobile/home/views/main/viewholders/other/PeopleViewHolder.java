/*
 * Fills one person row from a PeopleModel: avatar, verified badge, name, a role and status line,
 * location and a follow button. The follow button's activated state records whether the member is
 * followed. It is first read from LabelHelper at bind time, then flipped on each tap after
 * MemberUtils is called and a follow or unfollow event is posted on the shared bus. A tap on the
 * row reports the position to the OnNewsItemClickListener and then opens the person through
 * Navigator.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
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

import java.util.Map;

public class PeopleViewHolder extends PostViewHolder {

    private static final String TAG = "PeopleViewHolder";
    @BindView(R.id.people_image_view)
    NewCircularImageView peopleImageView;

    @BindView(R.id.people_verified_image)
    ImageView peopleRankImageView;

    @BindView(R.id.people_role_image)
    ImageView peopleRoleImage;

    @BindView(R.id.people_name)
    TextView peopleName;

    @BindView(R.id.people_sub_text)
    TextView peopleSubText;

    @BindView(R.id.people_location)
    TextView peopleLocationText;

    @BindView(R.id.follow_btn)
    Button followButton;

    private  final OnNewsItemClickListener newsItemClickListener;
    private Activity activity;

    public PeopleViewHolder(Activity activity, @NonNull View itemView,  OnNewsItemClickListener newsItemClickListener, String source) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity=activity;
        this.newsItemClickListener = newsItemClickListener;
        // The source string is stored as pageName. It travels with the follow, unfollow, click and
        // navigation calls below.
        this.pageName=source;
    }

    /**
     * people is dereferenced without a check and must not be null. An empty name clears the
     * name view.
     */
    public void bind(Activity activity, CommunityPost post, PeopleModel people, int position, Map<String, String> abData) {
        super.bind(activity, post, position, abData);
        // The image is loaded only while the activity is valid for Glide. Otherwise the image view
        // keeps whatever its previous bind left there. A failed load shows the light square
        // profile placeholder.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity).setDefaultRequestOptions(Utils.getProfilePlaceHolder())
                    .load(people.getImageUrl()).
                    error(R.drawable.ic_profile_placeholder_sqaure_light)
                    .into(peopleImageView);
        }

        if (people.isVerified()) {
            peopleRankImageView.setVisibility(View.VISIBLE);
        } else {
            peopleRankImageView.setVisibility(View.GONE);
        }

        // Sets the starting button state from the member follow list held by LabelHelper.
        updateFollowStatus(LabelHelper.isFollowing(people.getId(), CommunityTypeEnum.MEMBER));

        TypefaceUtils.setFontRegular(followButton, activity);

        // Each bind installs a new listener, so a tap acts on the person from the latest bind.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activated flag decides the action: not activated means follow, activated
                // means unfollow.
                if (!followButton.isActivated()) {
                    MemberUtils.follow(people.getId(), CommunityTypeEnum.MEMBER, people.getName(),
                            people.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    MemberUtils.unfollow(people.getId(), CommunityTypeEnum.MEMBER, pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // Flips the button to the opposite of its state before the tap, so a follow shows
                // the unfollow label at once.
                updateFollowStatus(!followButton.isActivated());
            }
        });



        if (!TextUtils.isEmpty(people.getName())) {
            // The name is trimmed before Util.initCap is applied.
            peopleName.setText(Util.initCap(people.getName().trim()));
        } else {
            peopleName.setText("");
        }

        // Joins the function name and status with a comma and a space. The line is hidden when the
        // joined text is empty.
        String infoString = Util.getDelimitedString(new String[]{people.getFunctionName(), people.getStatus()}, ","+" ");
        if(!TextUtils.isEmpty(infoString)) {
            peopleSubText.setVisibility(View.VISIBLE);
            peopleSubText.setText(infoString);
        }else {
            peopleSubText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(people.getLocation())) {
            peopleLocationText.setVisibility(View.VISIBLE);
            peopleLocationText.setText(people.getLocation());
        }else {
            peopleLocationText.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsItemClickListener != null) {

                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                // Opens the person's page, passing pageName in two argument positions.
                new Navigator(activity, people, pageName, null, pageName).navigate();

            }
        });

    }

    /**
     * Activated shows the unfollow label in white. Not activated shows the follow label in blue.
     * The activity field is needed for the colours, so this runs only after construction.
     */
    public void updateFollowStatus(boolean isActive) {
        if (isActive) {
            followButton.setActivated(true);
            followButton.setText(R.string.unfollow);
            followButton.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followButton.setActivated(false);
            followButton.setText(R.string.channelfollow);
            followButton.setTextColor(activity.getResources().getColor(R.color.blue_color));
        }
    }
}
