/*
 * Shows a RecyclerView list of followed entries, each row with an image, a name, an optional
 * status and a follow button. onCreateViewHolder inflates a row and GroupViewHolder caches its
 * views. onBindViewHolder hands the row to bindDataViewHolder, which fills the views and installs
 * the click listeners. A row tap opens UserProfileActivity for community type ids "9" and "4"; a
 * follow-button tap sends a follow or unfollow through MemberUtils and then flips the button with
 * updateFollowStatus. The button's activated state is the shared "currently followed" flag:
 * checkFollowButtonStatus sets it from LabelHelper at bind time, and each tap reads and inverts
 * it.
 */
package com.sylalix.mobile.community;

import android.app.Activity;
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
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.MemberUtils;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class RecommededMembersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Glide, the click intents, fonts and colors; it must be an Activity because taps
     * call startActivity and overridePendingTransition on it.
     */
    private Activity activity;
    private List<FollowResponse> followMembers;
    /**
     * Passed as the "origin_previous" extra on every profile intent the rows start.
     */
    private String pageType;

    public RecommededMembersListAdapter( Activity activity,List<FollowResponse> followMembers,String pageType) {
        this.activity = activity;
        this.pageType = pageType;
        this.followMembers = followMembers;
    }

    /**
     * The callers map type id "9" to MEMBER and every other id to CHANNEL. A follow also sends the
     * name, the image URL and "1", while an unfollow needs only the ref ids. A null response sends
     * nothing.
     */
    private void FollowUnfollowRequest(final FollowResponse browseResponse, boolean toBeFollowed, CommunityTypeEnum communityType) {
        if (browseResponse == null) {
            return;
        }
        if (toBeFollowed) {
            MemberUtils.follow(browseResponse.getRefIds(), communityType, browseResponse.getName(), browseResponse.getImageUrl(), "1", null);
        } else {
            MemberUtils.unfollow(browseResponse.getRefIds(), communityType, null);
        }
    }

    private void bindDataViewHolder(final GroupViewHolder holder, final List<FollowResponse> followMembers, int position) {
        // A null or empty list binds nothing, so the recycled row keeps its old content.
        if (followMembers != null && followMembers.size() > 0) {
            final FollowResponse followResponse = followMembers.get(position);
            // Image loading is skipped when Utils.isValidContextForGlide rejects the activity; the
            // default profile image shows while loading and on failure.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .load(followResponse.getImageUrl())
                        .placeholder(R.drawable.default_profile_image)
                        .error(R.drawable.default_profile_image)
                        .into(holder.imageView);
            }

            if (!TextUtils.isEmpty(followResponse.getName())) {
                holder.textView.setText(followResponse.getName());
            } else {
                holder.textView.setText("");
            }
            if (!TextUtils.isEmpty(followResponse.getStatus())) {
                holder.status.setVisibility(View.VISIBLE);
                holder.status.setText(followResponse.getStatus());
            }else {
                holder.status.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Type "9" builds the intent through the IntentBuilder with the member id, and
                    // type "4" sets "member.id" and "channel.follow" = 1 by hand. Any other type
                    // id makes the tap do nothing.
                    if ("9".equalsIgnoreCase(followResponse.getCommunityTypeId())) {
                        Intent intent = UserProfileActivity.IntentBuilder.getBuilder().setMemberId(followResponse.getRefIds()).setPageName(null).build(activity);
                        intent.putExtra("origin_previous", pageType);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }else if ("4".equalsIgnoreCase(followResponse.getCommunityTypeId())) {
                        Intent intent = new Intent(activity, UserProfileActivity.class);
                        intent.putExtra("member.id", followResponse.getRefIds());
                        intent.putExtra("channel.follow", 1);
                        intent.putExtra("origin_previous", pageType);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                }
            });

            TypefaceUtils.setFontRegular(holder.followBtn, activity);
            // Sets the button to LabelHelper's stored follow state before any tap.
            checkFollowButtonStatus(followResponse, holder.followBtn);
            holder.followBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (followResponse != null) {
                        // isActivated is read before the button is flipped below. For example, a
                        // button showing the unfollow label has isActivated true, so it sends
                        // toBeFollowed false; updateFollowStatus(false) then turns it back into a
                        // follow button.
                        if ("9".equalsIgnoreCase(followResponse.getCommunityTypeId())) {
                            FollowUnfollowRequest(followResponse, !holder.followBtn.isActivated(), CommunityTypeEnum.MEMBER);
                        } else {
                            FollowUnfollowRequest(followResponse, !holder.followBtn.isActivated(), CommunityTypeEnum.CHANNEL);
                        }

                    }
                    // Flips the button at once, without waiting for the request's result.
                    updateFollowStatus(holder.followBtn, !holder.followBtn.isActivated());

                }
            });
        }
    }

    /**
     * A null entry is skipped, so the button keeps the state the recycled row had.
     */
    private void checkFollowButtonStatus(FollowResponse FollowResponse, Button followBtn) {
        if (FollowResponse != null) {
            if ("9".equalsIgnoreCase(FollowResponse.getCommunityTypeId())) {
                updateFollowStatus(followBtn, LabelHelper.isFollowing(FollowResponse.getRefIds(), CommunityTypeEnum.MEMBER));
            } else {
                updateFollowStatus(followBtn, LabelHelper.isFollowing(FollowResponse.getRefIds(), CommunityTypeEnum.CHANNEL));
            }
        }

    }

    @Override
    public int getItemCount() {
        return followMembers == null ? 0 : followMembers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GroupViewHolder) {
            bindDataViewHolder((GroupViewHolder) holder, followMembers, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v;
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recommended_members_list_item, viewGroup, false);
        return new GroupViewHolder(v);
    }

    /**
     * Activated means followed, shown with the unfollow label in white; not activated shows the
     * follow label in green. The click handler reads this activated state to choose the next
     * action.
     */
    public void updateFollowStatus(final Button followBtn, boolean toBeFollowed) {

        if (toBeFollowed) {
            followBtn.setActivated(true);
            followBtn.setText(R.string.unfollow);
            followBtn.setTextColor(activity.getResources().getColor(R.color.white));
        } else {
            followBtn.setActivated(false);
            followBtn.setText(R.string.channelfollow);
            followBtn.setTextColor(activity.getResources().getColor(R.color.green_color));
        }

    }

    @Override
    public long getItemId(int i) {
        // Uses the adapter position as the id, so an id names a slot, not a particular entry.
        return i;
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not search the layout
     * again.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView,status;
        private Button followBtn;


        public GroupViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.image);
            status = (TextView) view.findViewById(R.id.status);
            followBtn = (Button) view.findViewById(R.id.follow_btn);
        }

    }
}
