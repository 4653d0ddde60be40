/*
 * Feeds a horizontal list of explore entries into a RecyclerView, with one card per ExploreItem
 * showing a label and an image loaded through Glide. onCreateViewHolder inflates the explore_item
 * layout into the nested holder, which looks up the title and image views once. onBindViewHolder
 * then fills those views for a position and attaches a click listener. A click builds a Navigator
 * from the item's fields and navigates, but only when the item names an activity and the device
 * has a network connection. The list, activity and page name are set once in the constructor and
 * never replaced.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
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
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class ExploreItemRecyclerViewAdapter extends RecyclerView.Adapter<ExploreItemRecyclerViewAdapter.ExploreItemViewHolder> {

    private Activity activity;
    private List<ExploreItem> filteredExplore;
    private String pageName;

    public ExploreItemRecyclerViewAdapter(Activity activity, List<ExploreItem> filteredExplore, String pageName) {
        this.activity = activity;
        this.filteredExplore = filteredExplore;
        this.pageName = pageName;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero items, so the adapter can be attached before data
        // exists without onBindViewHolder being asked for any position.
        if (!CollectionUtils.isEmpty(filteredExplore)) {
            return filteredExplore.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ExploreItemViewHolder holder, int position) {
        final ExploreItem model = filteredExplore.get(position);
        // The label prefers the alternate name and falls back to the plain name. When both are
        // empty the text is set to null, so a recycled holder does not keep the previous item's
        // label.
        if (!TextUtils.isEmpty(model.getAltName())) {
            holder.itemLabel.setText(model.getAltName());
        } else if (!TextUtils.isEmpty(model.getName())) {
            holder.itemLabel.setText(model.getName());
        } else {
            holder.itemLabel.setText(null);
        }

        // The image load is skipped when the activity is not a valid Glide context; in that case
        // the ImageView keeps whatever the recycled holder showed before.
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
                // model is final and captured by the listener, so a click acts on the item bound
                // at bind time. Items with no activity name ignore clicks entirely.
                if (model != null && !TextUtils.isEmpty(model.getActivity())) {
                    if (Util.isConnectedToNetwork(activity)) {
                        String displayName = model.getAltName();
                        if (TextUtils.isEmpty(displayName)) {
                            displayName = model.getName();
                        }
                        // The display name follows the same alt-name-then-name rule as the label.
                        // pageName fills two argument slots, and "explore" is passed as the
                        // origin.
                        final Navigator navigator = new Navigator(activity, model.getActivity(), displayName, model.getActivityParams(), model.getWebUrl(),
                                model.getActivityAPIUrl(), model.getActivityAPIParams(), pageName,
                                model.getBackgroundImageUrl(), model.getImageUrl(), "explore", null, pageName);
                        navigator.navigate();
                    } else {
                        Util.displayNoNetworkToast(activity);
                    }
                }
            }
        });
    }

    @Override
    public ExploreItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        final View itemCardView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.explore_item, parent, false);
        return new ExploreItemViewHolder(itemCardView);
    }

    /**
     * Caches the title and image views found in the inflated layout, so each bind avoids repeated
     * lookups.
     */
    class ExploreItemViewHolder extends RecyclerView.ViewHolder {
        private TextView itemLabel;
        private ImageView imageView;

        // parameterised constructor for view holder class
        public ExploreItemViewHolder(View itemView) {
            super(itemView);
            itemLabel = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }

    }
}
