/*
 * Lists popular locations with a title and an optional subtitle, and returns the tapped location
 * to the calling activity as its result before finishing it. onCreateViewHolder inflates a row,
 * onBindViewHolder passes the item at that position to setData, and setData fills both texts and
 * sets the click listener. The listener copies the item into a new CommunityLocation with a fixed
 * radius, puts it in the "locations" extra, sets RESULT_OK and finishes the activity.
 */
package com.sylalix.mobile.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.home.activities.PopularLocationsActivity;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class PopularLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<CommunityLocation> allLocations;
    private String pageName;

    /**
     * Only a PopularLocationsActivity is accepted, but it is stored as a plain Activity, which is
     * all setResult and finish need.
     */
    public PopularLocationsAdapter(PopularLocationsActivity activity, List<CommunityLocation> allLocations, String pageName) {
        this.activity = activity;
        this.allLocations = allLocations;
        this.pageName = pageName;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView locationName, subLocationName;
        public ImageView selectionImg;

        public ViewHolder(View view) {
            super(view);
            locationName = view.findViewById(R.id.header_text);
            subLocationName = view.findViewById(R.id.sub_text);
            selectionImg = view.findViewById(R.id.selection_img);
        }
    }

    private void setData(final ViewHolder holder, CommunityLocation groupLabelInfo, final int position) {
        // A null or empty name leaves the title view untouched.
        if (!TextUtils.isEmpty(groupLabelInfo.getName())) {
            holder.locationName.setText(groupLabelInfo.getName());
        }
        // The subtitle is shown only when the text is non-empty. Otherwise the subtitle view is
        // hidden.
        String text = Utils.getLocationSubTitleText(activity, groupLabelInfo.getCommunityTypeId(), "0", 0);
        // The subtitle text depends on the location's community type id; the other two arguments
        // are fixed.
        if (!TextUtils.isEmpty(text)) {
            holder.subLocationName.setText(text);
            holder.subLocationName.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared and the view set to GONE, which frees its space. This keeps a
            // recycled row that earlier showed a subtitle from keeping it.
            holder.subLocationName.setText("");
            holder.subLocationName.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                // Only name, id, type id and coordinates are copied. District, state and mandal
                // fields stay unset, unlike in MandalSelectedLocationsAdapter.
                CommunityLocation communityLocation = new CommunityLocation();
                communityLocation.setName(groupLabelInfo.getName());
                communityLocation.setId(groupLabelInfo.getId());
                communityLocation.setCommunityTypeId(groupLabelInfo.getCommunityTypeId());
                communityLocation.setLongitude(groupLabelInfo.getLongitude());
                communityLocation.setLatitude(groupLabelInfo.getLatitude());
                // Every location picked here is returned with a radius of "30".
                communityLocation.setRadius("30");
                data.putExtra("locations", communityLocation);
                // Setting the result before finish makes sure the caller gets RESULT_OK with the
                // "locations" extra.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        if (allLocations != null && allLocations.size() > 0) {
            return allLocations.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            setData((ViewHolder) holder, allLocations.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.selected_location_item, parent, false);
        return new ViewHolder(view);
    }
}
