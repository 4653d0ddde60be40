/*
 * A RecyclerView adapter that shows PeopleModel rows, each with a photo, name, status, location
 * and a follow button, for a people list hosted by a CommunityPeopleGroupFragment or a
 * CommunityPeopleGroupActivity. onCreateViewHolder inflates people_item. onBindViewHolder passes
 * the row's model and position to PeopleListViewHolder.setData, which fills the views and sets the
 * click handlers. A follow-button click calls MemberUtils.follow or unfollow, and the button's
 * activated flag holds the follow state between clicks. The member profile, read once in the
 * constructor, decides whether a row belongs to the signed-in user. destroy clears the shared list
 * and drops references.
 */
package com.sylalix.mobile.community.fragments;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.PeopleModel;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.NavigationEnum;
import com.sylalix.mobile.messaging.event.NavigationEvent;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.search.CommunityPeopleGroupActivity;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class CommunityPeopleGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<PeopleModel> model;
    private OnNewsItemClickListener newsItemClickListener;
    private UserSharedPref userSharedPref;
    private String pageName;
    /**
     * Each constructor sets only its own host field, so one of these two stays null; a row click
     * uses the fragment when it is set and otherwise the context activity.
     */
    private CommunityPeopleGroupFragment communityPeopleGroupFragment;
    private CommunityPeopleGroupActivity communityPeopleGroupActivity;
    private com.sylalix.mobile.member.Member userProfile;

    /**
     * The caller's list is kept by reference, so destroy's clear empties it for the caller too.
     */
    public CommunityPeopleGroupAdapter(Activity mContext, List<PeopleModel> peopleModels, CommunityPeopleGroupFragment activity, String pageName) {
        this.context = mContext;
        this.model = peopleModels;
        this.pageName = pageName;
        this.communityPeopleGroupFragment = activity;
        userSharedPref = UserSharedPref.getInstance();
        userProfile = userSharedPref.getMemberProfile();
    }

    public CommunityPeopleGroupAdapter(Activity mContext, List<PeopleModel> peopleModels, CommunityPeopleGroupActivity activity, String pageName) {
        this.context = mContext;
        this.model = peopleModels;
        this.pageName = pageName;
        this.communityPeopleGroupActivity = activity;
        userSharedPref = UserSharedPref.getInstance();
        userProfile = userSharedPref.getMemberProfile();
    }

    /**
     * true follows, passing the row's name, image and "1"; false unfollows. Both calls are tagged
     * with pageName as MEMBER.
     */
    private void invokeFollowUnfollowApi(PeopleModel peopleModel, boolean followOrUnfollow) {
        if(peopleModel == null) {
            return;
        }

        if(followOrUnfollow) {
            MemberUtils.follow(peopleModel.getUserId(), CommunityTypeEnum.MEMBER, peopleModel.getName(), peopleModel.getImageUrl(), "1", pageName);
        }
        else {
            MemberUtils.unfollow(peopleModel.getUserId(), CommunityTypeEnum.MEMBER, pageName);
        }
    }

    /**
     * After this call getItemCount returns 0 and context is null. Binding and row clicks use
     * context, so call destroy only once the list is no longer shown.
     */
    public void destroy() {
        if (model != null) {
            model.clear();
            model = null;
        }
        newsItemClickListener = null;
        context = null;
        BusHandler.getInstance().getBus().unregister(this);
    }

    @Override
    public int getItemCount() {
        // Covers the state after destroy, when the list reference has been dropped.
        if (model == null) {
            return 0;
        }
        if (model.size() <= 0) {
            return 0;
        }
        return model.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates PeopleListViewHolder, so this check holds for every
        // holder this adapter produces.
        if (holder instanceof PeopleListViewHolder) {
            PeopleModel people = model.get(position);
            ((PeopleListViewHolder) holder).setData(people, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.people_item, parent, false);
        return new PeopleListViewHolder(view);

    }

    public void setNewsItemClickListener(OnNewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }

    /**
     * The activated flag is the stored follow state. Activated means following and shows the
     * unfollow label in white; otherwise the follow label is shown in green.
     */
    public void updateFollowStatus(Button btn, boolean isFollowing) {
        if (isFollowing) {
            btn.setActivated(true);
            btn.setText(R.string.unfollow);
            btn.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            btn.setActivated(false);
            btn.setText(R.string.channelfollow);
            btn.setTextColor(context.getResources().getColor(R.color.green_color));
        }
    }

    private class PeopleListViewHolder extends RecyclerView.ViewHolder {
        NewCircularImageView profileImage;
        public Button followBtn;
        TextView profileName,profileTag,profile_location;

        public PeopleListViewHolder(View itemView) {
            super(itemView);
            profileImage = (NewCircularImageView)itemView.findViewById(R.id.author_imageview);
            profileName = (TextView)itemView.findViewById(R.id.profile_name);
            profileTag = (TextView)itemView.findViewById(R.id.profile_tag);
            profile_location = (TextView)itemView.findViewById(R.id.profile_location);
            followBtn = (Button)itemView.findViewById(R.id.follow_btn);
        }

        public void setData(final PeopleModel peopleModel, final int position) {
            if(peopleModel == null) {
                return;
            }

            // Hides the follow button on the user's own row. If either id is empty, visibility is
            // left as this recycled holder last had it.
            if(userProfile != null && !TextUtils.isEmpty(userProfile.getId()) && !TextUtils.isEmpty(peopleModel.getUserId())) {
                if (userProfile.getId().equalsIgnoreCase(peopleModel.getUserId())) {
                    followBtn.setVisibility(View.GONE);
                } else {
                    followBtn.setVisibility(View.VISIBLE);
                }
            }

            MetaDataImageLoader.getInstance().displayImage(peopleModel.getImageUrl(), profileImage, Utils.getDisplayImageOptionsCommunityProfile());

            // Each text view is hidden when its value is empty, so a recycled row does not keep
            // the previous person's text.
            if(!TextUtils.isEmpty(peopleModel.getName())) {
                profileName.setText(peopleModel.getName());
                profileName.setVisibility(View.VISIBLE);
            }
            else {
                profileName.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(peopleModel.getStatus())) {
                profileTag.setText(peopleModel.getStatus());
                profileTag.setVisibility(View.VISIBLE);
            }
            else {
                profileTag.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(peopleModel.getLocation())) {
                profile_location.setText(peopleModel.getLocation());
                profile_location.setVisibility(View.VISIBLE);
            }
            else {
                profile_location.setVisibility(View.GONE);
            }

            // The own row posts a PROFILE navigation event on the bus. Other rows open
            // UserProfileActivity for result with request code 1. If either id is empty, no
            // listener is set, and a recycled row keeps its earlier one.
            if(userProfile != null && !TextUtils.isEmpty(userProfile.getId()) && !TextUtils.isEmpty(peopleModel.getUserId())) {
                if (userProfile.getId().equalsIgnoreCase(peopleModel.getUserId())) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusHandler.getInstance().getBus().post(new NavigationEvent(NavigationEnum.PROFILE));
                        }
                    });
                } else {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent myIntent = UserProfileActivity.IntentBuilder.getBuilder()
                                    .setMemberId(peopleModel.getUserId())
                                    .setPageName(pageName)
                                    .build(context);
                            // The position captured at bind time travels with the intent, together
                            // with the page name as origin_previous.
                            myIntent.putExtra("itemPosition", position);
                            myIntent.putExtra("origin_previous", pageName);
                            // Starting through the fragment delivers the result to the fragment's
                            // onActivityResult; without a fragment, the activity receives it.
                            if (communityPeopleGroupFragment != null) {
                                communityPeopleGroupFragment.startActivityForResult(myIntent, 1);
                            } else {
                                context.startActivityForResult(myIntent, 1);
                            }
                            context.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                        }
                    });
                }
            }

            TypefaceUtils.setFontRegular(followBtn, context);
            // The initial state comes from LabelHelper.isFollowing for this member id. Later
            // clicks take the state from the button itself.
            updateFollowStatus(followBtn, LabelHelper.isFollowing(peopleModel.getUserId(), CommunityTypeEnum.MEMBER));
            followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lines read isActivated before it changes. A non-activated button calls
                    // follow and then becomes activated; an activated one calls unfollow and then
                    // becomes inactive.
                    invokeFollowUnfollowApi(peopleModel, !followBtn.isActivated());
                    updateFollowStatus(followBtn, !followBtn.isActivated());
                }
            });
        }
    }
}
