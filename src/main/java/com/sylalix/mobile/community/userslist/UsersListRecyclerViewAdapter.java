/*
 * Turns each Follower in a list shared with its caller into a row with a photo, a name, an
 * optional status and a follow button. The list is held by reference, so rows change when the
 * caller edits the list and notifies the adapter. Tapping a row opens that user's profile. Tapping
 * the button sends a follow or unfollow and flips the button, whose activated flag holds the shown
 * state between taps.
 */
package com.sylalix.mobile.community.userslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.model.Follower;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class UsersListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * This is the caller's own list; getItemCount reports 0 when it is null.
     */
    private List<Follower> model;
    private String pageName;

    protected UsersListRecyclerViewAdapter(Context context, List<Follower> profileInfos, String pageName) {
        this.context = context;
        this.model = profileInfos;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        if (model != null && model.size() > 0)
            return model.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positon) {
        // The position is captured at bind time for both click handlers. Listeners are set again
        // on each bind, so a recycled row acts on its new user.
        final int i = positon;
        final UsersListViewHolder viewHolder = (UsersListViewHolder) holder;
        viewHolder.setData(model.get(positon));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = UserProfileActivity.IntentBuilder.getBuilder()
                        .setMemberId(model.get(i).getUserId()).build(context);
                intent.putExtra("origin_previous", pageName);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
            }
        });

        TypefaceUtils.setFontRegular(viewHolder.followBtn, context);

        // A user counts as followed if LabelHelper reports them as followed either as a channel or
        // as a member.
        boolean alreadyFollowing = false;
        if (LabelHelper.isFollowing(model.get(positon).getUserId(), CommunityTypeEnum.CHANNEL) ||
                LabelHelper.isFollowing(model.get(positon).getUserId(), CommunityTypeEnum.MEMBER)) {
           alreadyFollowing = true;
       }
       updateFollowStatus(viewHolder.followBtn, alreadyFollowing);

       viewHolder.followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isActivated holds the state shown before the tap: a button showing follow (not
                // activated) sends a follow and then switches to unfollow, and the other way
                // round. Both calls use the member type.
                invokeFollowUnfollowApi(model.get(i), !viewHolder.followBtn.isActivated());
                updateFollowStatus(viewHolder.followBtn, !(viewHolder.followBtn.isActivated()));
            }
       });
    }
    private void invokeFollowUnfollowApi(Follower follower, boolean follow){
        // A null follower sends nothing.
        if(follower == null)
            return;
        if(follow)
            MemberUtils.follow(follower.getUserId(),CommunityTypeEnum.MEMBER, follower.getName(), follower.getImageUrl(), "1", pageName);
        else
            MemberUtils.unfollow(follower.getUserId(),CommunityTypeEnum.MEMBER, pageName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.users_list_item, viewGroup, false);
        return new UsersListViewHolder(view);
    }

    private class UsersListViewHolder extends RecyclerView.ViewHolder {
        public Button followBtn;
        ImageView profileImage;
        TextView profileName, profileTag;

        public UsersListViewHolder(View v) {
            super(v);
            profileImage = (ImageView) v.findViewById(R.id.profile_image);
            profileName = (TextView) v.findViewById(R.id.profile_name);
            profileTag = (TextView) v.findViewById(R.id.profile_tag);
            followBtn = (Button) v.findViewById(R.id.follow_btn);
         }

        public void setData(Follower user) {
            // The image loads only when Utils accepts the context for Glide; if loading fails, the
            // square placeholder is shown.
            if (Utils.isValidContextForGlide(context))
                Glide.with(context)
                .setDefaultRequestOptions(Utils.getProfilePlaceHolder())
                .load(user.getImageUrl())
                .error(R.drawable.ic_profile_placeholder_sqaure_light)
                .into(profileImage);
            if(!TextUtils.isEmpty(user.getName()))
                profileName.setText(user.getName());
            // The status line takes space only when it has text.
            if(!TextUtils.isEmpty(user.getStatus())) {
                profileTag.setText(user.getStatus());
                profileTag.setVisibility(View.VISIBLE);
            } else {
                profileTag.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The click handler reads back the activated flag set here: true shows unfollow in white, and
     * false shows follow in green.
     */
    public void updateFollowStatus(Button followBtn, boolean following) {
        if (following) {
            followBtn.setActivated(true);
            followBtn.setText(R.string.unfollow);
            followBtn.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            followBtn.setActivated(false);
            followBtn.setText(R.string.channelfollow);
            followBtn.setTextColor(context.getResources().getColor(R.color.green_color));
        }
    }


}
