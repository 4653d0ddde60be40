/*
 * Renders a list of ExploreItem entries as chips; SawTheLatestNewsViewHolder uses it for
 * recommended locations. Each chip shows the item's alternate name, or its name when that is
 * empty. When the device is online, a tap builds a Navigator for the item's target and logs a
 * "trk_recommendation_location" analytics event. When it is offline, the tap shows a no-network
 * toast.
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

public class RecommendedLocationsItemRecyclerViewAdapter extends RecyclerView.Adapter<RecommendedLocationsItemRecyclerViewAdapter.ExploreTopicItemViewHolder> {

    private Activity activity;
    private String pageName;
    private List<ExploreItem> exploreTopicsList;

    class ExploreTopicItemViewHolder extends RecyclerView.ViewHolder{
        private Chip itemLabel;
        public ExploreTopicItemViewHolder(final View itemView) {
            super(itemView);
            // The chip is the view with id title in recommended_locations_item; the cast fails if
            // that view is not a Chip.
            itemLabel = (Chip) itemView.findViewById(R.id.title);
        }
    }

    public RecommendedLocationsItemRecyclerViewAdapter(Activity activity, final List<ExploreItem> exploreTopicsList, String pageName) {
        this.activity = activity;
        this.exploreTopicsList = exploreTopicsList;
        this.pageName = pageName;
    }

    @Override
    public ExploreTopicItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_locations_item, parent, false);
        return new ExploreTopicItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be created before any data
        // exists.
        if (!CollectionUtils.isEmpty(exploreTopicsList)) {
            return exploreTopicsList.size();
        }
        return 0;
    }

    /**
     * Sends the item's id, community type id and plain name, not its altName, under fixed keys. A
     * null item logs nothing.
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
        final ExploreItem model = exploreTopicsList.get(position);
        TypefaceUtils.setFontRegular(holder.itemLabel, activity);
        // altName wins over name; when both are empty, no text is set during this bind.
        if (!TextUtils.isEmpty(model.getAltName())) {
            holder.itemLabel.setText(model.getAltName());
        } else if (!TextUtils.isEmpty(model.getName())) {
            holder.itemLabel.setText(model.getName());
        }

        holder.itemLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Items without an activity target ignore the tap: there is no navigation and no
                // event.
                if (model == null || TextUtils.isEmpty(model.getActivity())) {
                    return;
                }

                if (Util.isConnectedToNetwork(activity)) {
                    // Uses the same title rule as the label, so the opened screen's title matches
                    // the chip text.
                    String title = model.getAltName();
                    if (TextUtils.isEmpty(title)) {
                        title = model.getName();
                    }
                    // pageName is passed twice, with "explore" and a null between. For items built
                    // by SawTheLatestNewsViewHolder, the activity is "location" and the params are
                    // "id=" plus the location id.
                    Navigator navigator = new Navigator(activity, model.getActivity(),
                            title, model.getActivityParams(),
                            model.getWebUrl(), model.getActivityAPIUrl(),
                            model.getActivityAPIParams(), pageName,
                            model.getBackgroundImageUrl(), model.getImageUrl(), "explore", null,
                            pageName);
                    navigator.navigate();
                    // Logging comes after navigate, so offline taps and items without a target are
                    // never counted.
                    logEvent(model);
                } else {
                    Util.displayNoNetworkToast(activity);
                }
            }
        });
    }
}
