/*
 * Shows recommended locations as a list of chips taken from ExploreItem entries, using the
 * recommended_location_item layout and its location_name chip. Each chip's text is the item's
 * alternate name, or its name as a fallback. A tap opens the item's target through Navigator and
 * records a "trk_recommendation_location" analytics event, but only while the device has a network
 * connection. Otherwise it shows a toast.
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

public class RecommendedRecyclerViewAdapter extends RecyclerView.Adapter<RecommendedRecyclerViewAdapter.ExploreTopicItemViewHolder> {

    private Activity activity;
    private String pageName;
    private List<ExploreItem> recommendationLocationsList;

    class ExploreTopicItemViewHolder extends RecyclerView.ViewHolder{
        private Chip locationName;
        public ExploreTopicItemViewHolder(final View itemView) {
            super(itemView);
            // The cast requires the location_name view in recommended_location_item to be a Chip.
            locationName = (Chip) itemView.findViewById(R.id.location_name);
        }
    }

    public RecommendedRecyclerViewAdapter(Activity activity, final List<ExploreItem> locationsList, String pageName) {
        this.activity = activity;
        this.recommendationLocationsList = locationsList;
        this.pageName = pageName;
    }

    @Override
    public ExploreTopicItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_location_item, parent, false);
        return new ExploreTopicItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null or empty list is reported as zero rows rather than failing.
        if (!CollectionUtils.isEmpty(recommendationLocationsList)) {
            return recommendationLocationsList.size();
        }
        return 0;
    }

    /**
     * Records id, community type id and name under the same event name
     * RecommendedLocationsItemRecyclerViewAdapter uses, so both sources land in one event.
     */
    private void logEvent(ExploreItem exploreItem) {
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
    public void onBindViewHolder(ExploreTopicItemViewHolder holder, int position) {
        final ExploreItem model = recommendationLocationsList.get(position);
        TypefaceUtils.setFontRegular(holder.locationName, activity);
        // altName takes priority; if both names are empty, this bind leaves the chip text
        // untouched.
        if (!TextUtils.isEmpty(model.getAltName())) {
            holder.locationName.setText(model.getAltName());
        } else if (!TextUtils.isEmpty(model.getName())) {
            holder.locationName.setText(model.getName());
        }

        holder.locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an activity target the tap is ignored, with no navigation and no
                // analytics.
                if (model == null || TextUtils.isEmpty(model.getActivity())) {
                    return;
                }

                if (Util.isConnectedToNetwork(activity)) {
                    // The title handed to Navigator follows the label rule, so it matches what the
                    // chip displays.
                    String title = model.getAltName();
                    if (TextUtils.isEmpty(title)) {
                        title = model.getName();
                    }
                    // Passes the item's params, web URL, API URL, API params and both image URLs
                    // through, with pageName used for two arguments and "explore" as a fixed one.
                    Navigator navigator = new Navigator(activity, model.getActivity(),
                            title, model.getActivityParams(),
                            model.getWebUrl(), model.getActivityAPIUrl(),
                            model.getActivityAPIParams(), pageName,
                            model.getBackgroundImageUrl(), model.getImageUrl(), "explore", null,
                            pageName);
                    navigator.navigate();
                    // Runs only after a successful navigate call on the online path.
                    logEvent(model);
                } else {
                    Util.displayNoNetworkToast(activity);
                }
            }
        });
    }
}
