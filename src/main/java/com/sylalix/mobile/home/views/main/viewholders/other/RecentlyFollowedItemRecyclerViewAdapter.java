/*
 * Lists recently followed items. Each row shows its name and either a Glide-loaded image or, when
 * there is no image URL, a colored tile with the name's first letter. A tap first notifies the
 * optional OnNewsItemClickListener with the row position, then opens the item through Navigator
 * with the page name. The list passed in is used directly, and a null list counts as empty.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.NewCircularImageView;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class RecentlyFollowedItemRecyclerViewAdapter extends RecyclerView.Adapter<RecentlyFollowedItemRecyclerViewAdapter.FollowItemViewHolder> {
    private List<FollowResponse> followResponseList;
    private Activity activity;
    private final OnNewsItemClickListener newsItemClickListener;
    /**
     * A single instance is shared by all rows. A background is requested from it on each bind of
     * an item that has no image URL.
     */
    private ColorCycle colorCycle = new ColorCycle();
    private String pageName;

    public RecentlyFollowedItemRecyclerViewAdapter(Activity activity, List<FollowResponse> followResponseList, String pageName, OnNewsItemClickListener onNewsItemClickListener) {
        this.activity = activity;
        this.followResponseList = followResponseList;
        this.newsItemClickListener = onNewsItemClickListener;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if(!CollectionUtils.isEmpty(followResponseList)) {
            return followResponseList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(FollowItemViewHolder holder, final int position) {
        final FollowResponse model;
        model = followResponseList.get(position);
        // A null or empty name sets empty text, so a recycled row never keeps a previous label.
        if (!TextUtils.isEmpty(model.getName()) ) {
            holder.itemLabel.setText(model.getName());
        } else {
            holder.itemLabel.setText("");
        }
        // Both branches set both visibilities, because a recycled holder may arrive in the other
        // state. The tile shows the uppercased first character, so "cricket" shows "C", and an
        // empty name shows a blank tile.
        if (TextUtils.isEmpty(model.getImageUrl())) {
            holder.labelTextView.setBackground(activity.getDrawable(colorCycle.getColor()));
            holder.imageView.setVisibility(View.GONE);
            holder.labelTextView.setVisibility(View.VISIBLE);
            holder.labelTextView.setText(!TextUtils.isEmpty(model.getName())?String.valueOf(model.getName().charAt(0)).toUpperCase():"");
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.labelTextView.setVisibility(View.GONE);
            // When the activity is not a valid Glide context, the image view is made visible but
            // no load is started.
            if (Utils.isValidContextForGlide(activity)) {
                Glide.with(activity)
                        .setDefaultRequestOptions(Utils.getDisplayListPlaceHolder())
                        .load(model.getImageUrl())
                        .error(R.drawable.placeholder_community_cards)
                        .into(holder.imageView);
            }
        }
        // Both model and position are captured at bind time. The click reports that position with
        // null as the second argument, then navigates with the captured model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != newsItemClickListener) {
                    newsItemClickListener.onItemClicked(position, null,pageName);
                }
                Navigator navigator = new Navigator(activity, model, pageName, null,pageName);
                navigator.navigate();
            }
        });
    }

    @Override
    public FollowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recently_followed_item, parent, false);
        return new FollowItemViewHolder(view);
    }

    /**
     * Holds the three row views from recently_followed_item: the title, the circular image and the
     * letter label used when there is no image.
     */
    class FollowItemViewHolder extends RecyclerView.ViewHolder {
        private NewCircularImageView imageView;
        private TextView itemLabel;
        private TextView labelTextView;

        public FollowItemViewHolder(View itemView) {
            super(itemView);
            itemLabel = (TextView) itemView.findViewById(R.id.title);
            imageView = (NewCircularImageView) itemView.findViewById(R.id.image_view);
            labelTextView = (TextView) itemView.findViewById(R.id.label_txt);
        }
    }
}
