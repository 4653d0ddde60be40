/*
 * Shows a list of community locations and, when a row is tapped, hands that location back to the
 * calling screen as the activity result and closes the hosting activity. onCreateViewHolder
 * inflates each row into a ViewHolder, onBindViewHolder passes the list item at that position to
 * setData, and setData fills the title and attaches the click listener. The listener builds a copy
 * of the item, sends the copy to logEvent for analytics, then calls setResult and finish on the
 * activity given to the constructor. The list is read by position on every bind, so changes to it
 * must be followed by the adapter's notify calls.
 */
package com.sylalix.mobile.home.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityLocation;

import java.util.List;

public class MandalSelectedLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Held by reference; getItemCount treats null as an empty list.
     */
    private List<CommunityLocation> communityLocations;
    /**
     * origin chooses the analytics event name in logEvent; pageName is only stored.
     */
    private String pageName, origin;

    public MandalSelectedLocationsAdapter(Activity activity, List<CommunityLocation> communityLocations, String pageName, String origin) {
        this.activity = activity;
        this.communityLocations = communityLocations;
        this.pageName = pageName;
        this.origin = origin;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView locationName, subLocationName;
        public ImageView selectionImg;

        public ViewHolder(View view) {
            super(view);
            locationName = view.findViewById(R.id.header_text);
            subLocationName = view.findViewById(R.id.sub_text);
            selectionImg = view.findViewById(R.id.redirect_icon);
        }
    }

    /**
     * Logs the chosen location's id, type id and name under fixed keys; a null location logs
     * nothing.
     */
    private void logEvent(CommunityLocation communityLocationData){
        if(communityLocationData == null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("selected_location_id", communityLocationData.getId());
        bundle.putString("selected_location_type_id", communityLocationData.getCommunityTypeId());
        bundle.putString("selected_location_name", communityLocationData.getName());
        // An origin of "choose_location" gives "trk_mandal", and any other origin gives
        // "trk_intro_mandal". Null also gives "trk_intro_mandal", because equals is called on the
        // literal.
        String eventName = "choose_location".equals(origin)? "trk_mandal" :
                "trk_intro_mandal";
        AnalyticsHelper.getInstance().logEvent(eventName, bundle);
    }

    private void setData(final ViewHolder holder, CommunityLocation communityLocationData, final int position) {
        // A null or empty name leaves the row's title text as it is.
        if (!TextUtils.isEmpty(communityLocationData.getName())) {
            holder.locationName.setText(communityLocationData.getName());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                // A new CommunityLocation is filled field by field, so the result carries only the
                // copied fields plus a fixed radius rather than the list item itself.
                CommunityLocation communityLocation = new CommunityLocation();
                communityLocation.setName(communityLocationData.getName());
                communityLocation.setId(communityLocationData.getId());
                communityLocation.setCommunityTypeId(communityLocationData.getCommunityTypeId());
                communityLocation.setLongitude(communityLocationData.getLongitude());
                communityLocation.setLatitude(communityLocationData.getLatitude());
                // Every location picked from this list is returned with radius "100", while
                // PopularLocationsAdapter returns "30".
                communityLocation.setRadius("100");
                communityLocation.setDistrictId(communityLocationData.getDistrictId());
                communityLocation.setDistrictName(communityLocationData.getDistrictName());
                communityLocation.setStateId(communityLocationData.getStateId());
                communityLocation.setStateName(communityLocationData.getStateName());
                communityLocation.setMandalId(communityLocationData.getMandalId());
                communityLocation.setMandalName(communityLocationData.getMandalName());
                // The caller reads the picked location from the "locations" extra of the result
                // intent.
                data.putExtra("locations", communityLocation);
                // The copy is logged, so the analytics values match what is returned.
                logEvent(communityLocation);
                // The result is set before finish so the caller receives RESULT_OK together with
                // the data.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows; a list of 3 gives 3.
        if (communityLocations != null && communityLocations.size() > 0) {
            return communityLocations.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder creates ViewHolder instances, so every bind reaches setData.
        if (holder instanceof ViewHolder) {
            setData((ViewHolder) holder, communityLocations.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.constituency_selected_location_item, parent, false);
        return new ViewHolder(view);
    }
}
