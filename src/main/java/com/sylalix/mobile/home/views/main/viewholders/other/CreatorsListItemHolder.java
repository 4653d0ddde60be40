/*
 * Binds one creator topic card: its image or initial letter, the name, a caption built from the
 * topic type and its post and view counts, and a follow button. The constructor binds the layout
 * views and reads the member profile once. bind then fills the views for a topic and attaches
 * click listeners, so each call replaces the listeners of the previous binding. The follow
 * button's activated state is the only record here of whether the topic is followed. bind seeds it
 * from LabelHelper, and each tap follows or unfollows based on it, posts a bus event and flips it
 * through updateFollowStatus.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Topic;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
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

public class CreatorsListItemHolder extends PostViewHolder {

    private static final String TAG = "CreatorsListItemHolder";

    /**
     * updateFollowStatus uses this activity to resolve colors, while bind uses its own context
     * argument.
     */
    private Activity activity;

    /**
     * Member profile from UserSharedPref, read once in the constructor. The role and verified
     * badges follow this member, not the topic.
     */
    private Member member;

    @BindView(R.id.creators_imageView)
    NewCircularImageView imageView;

    @BindView(R.id.label_txt)
    TextView labelTextView;

    @BindView(R.id.verified_image)
    ImageView verifiedImageView;

    @BindView(R.id.role_image)
    ImageView roleImageView;

    @BindView(R.id.creators_name)
    TextView creatorsNameTextView;

    @BindView(R.id.creators_location)
    TextView creatorsLocationTextView;

    @BindView(R.id.creators_tag)
    TextView creatorsTagNameTextView;

    @BindView(R.id.follow_btn)
    Button followButtonView;

    /**
     * May be null. In that case an item click only navigates.
     */
    private final OnNewsItemClickListener newsItemClickListener;

    public CreatorsListItemHolder(Activity activity, View view, OnNewsItemClickListener onNewsItemClickListener, String pageName) {
        super(view);
        ButterKnife.bind(this, view);
        this.activity = activity;
        this.newsItemClickListener = onNewsItemClickListener;
        this.pageName = pageName;
        member = UserSharedPref.getInstance().getMemberProfile();
    }

    /**
     * params is passed to PostViewHolder.bind unchanged. topic must not be null, because its
     * fields are read with no check.
     */
    public void bind(final Activity context, final CommunityPost model, final Topic topic, final int position, Map<String, String> params){
        super.bind(context, model, position, params);

        // Without an image URL the card shows a letter badge instead: a topic named "travel" shows
        // "T", and an empty name shows no letter.
        if(TextUtils.isEmpty(topic.getImageUrl())) {
            labelTextView.setBackground(context.getDrawable(R.drawable.recently_followed_five));
            imageView.setVisibility(View.GONE);
            labelTextView.setVisibility(View.VISIBLE);
            labelTextView.setText(!TextUtils.isEmpty(topic.getName()) ? String.valueOf(topic.getName().charAt(0)).toUpperCase() : "");
        }else {
            imageView.setVisibility(View.VISIBLE);
            labelTextView.setVisibility(View.GONE);
            // The image load is skipped when the context is not valid for Glide.
            if (Utils.isValidContextForGlide(context)) {
                Glide.with(context).load(topic.getImageUrl()).
                        placeholder(R.drawable.placeholder_community_cards).
                        error(R.drawable.placeholder_community_cards).into(imageView);
            }
        }

        if(member != null){
            final String role_icon = Util.getRoleImageUrl();
            // For role id "49" the role image is shown from Util.getRoleImageUrl(). For any other
            // role the role image is hidden and the verified mark follows member.isVerified().
            // With no member profile, neither badge is touched.
            if ("49".equalsIgnoreCase(member.getRoleId())) {
                roleImageView.setVisibility(View.VISIBLE);
                if (Utils.isValidContextForGlide(context)) {
                    Glide.with(context).load(role_icon).placeholder(R.drawable.default_profile_image).error(R.drawable.
                            default_profile_image).into(roleImageView);
                }
            } else {
                roleImageView.setVisibility(View.GONE);
                if(member.isVerified()){
                    verifiedImageView.setVisibility(View.VISIBLE);
                }else{
                    verifiedImageView.setVisibility(View.GONE);
                }
            }
        }

        //handling Item Click
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsItemClickListener != null) {
                    newsItemClickListener.onItemClicked(position, null, pageName);
                }
                Navigator navigator = new Navigator(context, topic, pageName, null, pageName);
                navigator.navigate();
            }
        });

        // The initial follow state comes from LabelHelper, looked up by topic id and the enum for
        // the topic's community type id.
        boolean isFollowed = LabelHelper.isFollowing(topic.getId(),  LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()));

        updateFollowStatus(isFollowed);

        TypefaceUtils.setFontRegular(followButtonView, context);

        followButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated flag set by updateFollowStatus decides the action, so the request
                // sent matches the label the user tapped.
                if (!followButtonView.isActivated()) {
                    MemberUtils.follow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), topic.getName(), topic.getImageUrl(), "1", pageName);
                    BusHandler.getInstance().getBus().post(new FollowEventChanged(true));
                } else {
                    MemberUtils.unfollow(topic.getId(), LabelHelper.getCommunityTypeEnumForId(topic.getCommunityTypeId()), pageName);
                    BusHandler.getInstance().getBus().post(new UnFollowEventChanged(true));
                }
                // The button is flipped from its click-time state right after the call. Nothing
                // here reads a result of the follow or unfollow request.
                updateFollowStatus(!followButtonView.isActivated());
            }
        });

        //headline
        if (!TextUtils.isEmpty(topic.getName())) {
            // An empty name clears the text from any previous binding.
            creatorsNameTextView.setText(Util.initCap(topic.getName().trim()));
        } else {
            creatorsNameTextView.setText("");
        }

        //subtitle
        String label = topic.getType2();
        // The caption uses type2 when present and type1 otherwise, then joins it with the
        // formatted post and view counts using ", ".
        if (TextUtils.isEmpty(label)) {
            label = topic.getType1();
        }
        String postCount = Util.getTotalPostsCount(Integer.toString(topic.getPosts()), context);
        String viewsCount = Util.getTotalViewsCount(Integer.toString(topic.getViews()), context);
        String caption = Util.getDelimitedString(
                new String[]{label, postCount,viewsCount},", ");

        // An empty caption hides the line, so no blank gap remains.
        if (!TextUtils.isEmpty(caption)) {
            creatorsLocationTextView.setVisibility(View.VISIBLE);
            creatorsLocationTextView.setText(caption);

        }else{
            creatorsLocationTextView.setVisibility(View.GONE);
        }
    }
    /**
     * Sets the activated flag together with the text and color, so later taps read the state back
     * from the button. Following shows the unfollow label in white; not following shows the follow
     * label in green.
     */
    public void updateFollowStatus(boolean following) {
        if (following) {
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
