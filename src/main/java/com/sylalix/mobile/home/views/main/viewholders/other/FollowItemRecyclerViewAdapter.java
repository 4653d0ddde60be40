/*
 * Lists followed members and channels as cards in a RecyclerView, reusing the explore_item layout
 * for a name and a Glide-loaded image. onCreateViewHolder inflates that layout into the nested
 * holder, and onBindViewHolder fills it and sets a click listener that opens UserProfileActivity.
 * Community type "9" opens a member profile through the activity's IntentBuilder. Type "4" builds
 * the Intent directly with member.id and channel.follow extras. Both paths record pageName as
 * origin_previous and play the same transition animation, and any other type ignores the click.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.profile.user.UserProfileActivity;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class FollowItemRecyclerViewAdapter extends RecyclerView.Adapter<FollowItemRecyclerViewAdapter.FollowItemViewHolder> {

    private Activity activity;
    private List<FollowResponse> filteredExplore;
    private String pageName;

    public FollowItemRecyclerViewAdapter(Activity activity, List<FollowResponse> filteredExplore, String pageName) {
        this.activity = activity;
        this.filteredExplore = filteredExplore;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (!CollectionUtils.isEmpty(filteredExplore)) {
            return filteredExplore.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(FollowItemViewHolder holder, int position) {
        final FollowResponse model = filteredExplore.get(position);
        // An empty string clears a recycled label when the entry has no name; unlike the explore
        // adapters, there is no alt name to fall back on.
        if (!TextUtils.isEmpty(model.getName())) {
            holder.itemLabel.setText(model.getName());
        } else {
            holder.itemLabel.setText("");
        }

        // When the context is not valid for Glide, the load is skipped and the recycled ImageView
        // keeps its previous image.
        if (Utils.isValidContextForGlide(activity)) {
            Glide.with(activity)
                    .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                    .load(model.getImageUrl())
                    .error(R.drawable.placeholder_community_cards)
                    .into(holder.imageView);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling equalsIgnoreCase on the literal copes with a null community type id,
                // which matches neither branch, so the click does nothing.
                if ("9".equalsIgnoreCase(model.getCommunityTypeId())) {
                    //open member profile
                    final Intent userProfileIntent = UserProfileActivity.IntentBuilder.getBuilder().setMemberId(model.getRefIds())
                            .setPageName(null).build(activity);
                    userProfileIntent.putExtra("origin_previous", pageName);
                    activity.startActivity(userProfileIntent);
                    // Called directly after startActivity, so the custom transition applies to
                    // this launch.
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                } else if ("4".equalsIgnoreCase(model.getCommunityTypeId())) {
                    //open channel profile
                    final Intent userProfileIntent = new Intent(activity, UserProfileActivity.class);
                    userProfileIntent.putExtra("member.id", model.getRefIds());
                    // Channels open the same profile screen: the id goes in member.id, and
                    // channel.follow is set to 1.
                    userProfileIntent.putExtra("channel.follow", 1);
                    userProfileIntent.putExtra("origin_previous", pageName);
                    activity.startActivity(userProfileIntent);
                    activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                }
            }
        });
    }

    @Override
    public FollowItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        final View itemCardView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.explore_item, parent, false);
        return new FollowItemViewHolder(itemCardView);
    }

    /**
     * Caches the title and image views of the shared explore_item layout for reuse across binds.
     */
    class FollowItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemLabel;
        private ImageView imageView;

        // parameterised constructor for view holder class
        public FollowItemViewHolder(View itemView) {
            super(itemView);
            itemLabel = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

    }
}
