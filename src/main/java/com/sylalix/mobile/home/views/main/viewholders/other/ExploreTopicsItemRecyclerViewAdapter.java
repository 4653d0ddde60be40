/*
 * Renders explore items as Chips, each labelled with the item's alternate name or, failing that,
 * its name. onCreateViewHolder inflates explore_topic_item, and the nested holder keeps the title
 * Chip. onBindViewHolder sets the regular font and the label, then attaches the click listener to
 * the chip itself. Clicking an item that names an activity navigates through Navigator when online
 * and then records an analytics event through logEvent. When offline, a click only shows the
 * no-network toast and logs nothing.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.chip.Chip;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class ExploreTopicsItemRecyclerViewAdapter extends RecyclerView.Adapter<ExploreTopicsItemRecyclerViewAdapter.ExploreTopicItemViewHolder> {

    private Activity activity;
    private List<ExploreItem> exploreTopicsList;
    private String pageName;

    public ExploreTopicsItemRecyclerViewAdapter(Activity activity, List<ExploreItem> list, String pageName) {
        this.activity = activity;
        this.exploreTopicsList = list;
        this.pageName = pageName;
    }

    /**
     * Sends trk_recommendation_location through the shared AnalyticsHelper with the item's id,
     * community type id and plain name, not the alt name shown on the chip. A null item sends
     * nothing.
     */
    private void logEvent(final ExploreItem exploreItem) {
        if (exploreItem == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("selected_location_id", exploreItem.getId());
        bundle.putString("selected_location_type_id", exploreItem.getCommunityTypeId());
        bundle.putString("selected_location_name", exploreItem.getName());
        AnalyticsHelper.getInstance().logEvent("trk_recommendation_location", bundle);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        if (!CollectionUtils.isEmpty(exploreTopicsList)) {
            return exploreTopicsList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ExploreTopicItemViewHolder holder, int position) {
        // get the data model based on position
        final ExploreItem model = exploreTopicsList.get(position);
        // Applied on every bind, so a chip taken from a recycled holder also gets the regular
        // font.
        TypefaceUtils.setFontRegular(holder.itemLabel, activity);
        // An empty string clears the label of a recycled chip when both names are empty.
        if (!TextUtils.isEmpty(model.getAltName())) {
            holder.itemLabel.setText(model.getAltName());
        } else if (!TextUtils.isEmpty(model.getName())) {
            holder.itemLabel.setText(model.getName());
        } else {
            holder.itemLabel.setText("");
        }

        // The listener is set on the chip rather than on itemView, so only taps on the chip
        // trigger navigation.
        holder.itemLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model != null && !TextUtils.isEmpty(model.getActivity())) {
                    if (Util.isConnectedToNetwork(activity)) {
                        String displayName = model.getAltName();
                        if (TextUtils.isEmpty(displayName)) {
                            displayName = model.getName();
                        }
                        final Navigator navigator = new Navigator(activity, model.getActivity(), displayName, model.getActivityParams(), model.getWebUrl(),
                                model.getActivityAPIUrl(), model.getActivityAPIParams(), pageName,
                                model.getBackgroundImageUrl(), model.getImageUrl(), "explore", null, pageName);
                        navigator.navigate();
                        // Logged only on the online path and after navigate() has returned.
                        logEvent(model);
                    } else {
                        Util.displayNoNetworkToast(activity);
                    }
                }
            }
        });
    }

    @Override
    public ExploreTopicItemViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        final View itemCardView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.explore_topic_item, parent, false);
        return new ExploreTopicItemViewHolder(itemCardView);
    }

    /**
     * Holds the Chip found by the title id; the same Chip is used for both the label and the click
     * target.
     */
    class ExploreTopicItemViewHolder extends RecyclerView.ViewHolder {
        private Chip itemLabel;

        // parameterised constructor for view holder class
        public ExploreTopicItemViewHolder(View itemView) {
            super(itemView);
            itemLabel = (Chip) itemView.findViewById(R.id.title);
        }

    }
}
