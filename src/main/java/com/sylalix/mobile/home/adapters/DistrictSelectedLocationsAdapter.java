/*
 * Lists district entries as RecyclerView rows and, when one is tapped, opens
 * MandalLocationsActivity for that district and records an analytics event. onCreateViewHolder
 * inflates one row layout for every item. onBindViewHolder hands the item at each position to
 * setData, which fills the name and subtitle and attaches the click handler. The click path starts
 * the next screen for a result, then calls logEvent, which picks the event name from the origin
 * given to the constructor.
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
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.home.activities.MandalLocationsActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.List;

public class DistrictSelectedLocationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Request code passed to startActivityForResult when a district row is tapped, so the hosting
     * activity can tell this result apart in onActivityResult.
     */
    public static int RESULT_LOAD_LOCATION = 2;
    private Activity activity;
    private List<CommunityLabelInfo> allLocations;
    /**
     * pageName is forwarded to the next screen as origin_previous. origin is forwarded as origin
     * and also decides which analytics event logEvent sends.
     */
    private String pageName;
    private String origin;

    public DistrictSelectedLocationsAdapter(Activity activity, List<CommunityLabelInfo> allLocations, String pageName, String origin) {
        this.activity = activity;
        this.allLocations = allLocations;
        this.pageName = pageName;
        this.origin = origin;
    }

    private void logEvent(CommunityLabelInfo groupLabelInfo) {
        if (groupLabelInfo == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("selected_location_id", groupLabelInfo.getId());
        params.putString("selected_location_type_id", groupLabelInfo.getCommunityTypeId());
        params.putString("selected_location_name", groupLabelInfo.getName());

        // Only an exact "choose_location" origin gives trk_district; any other value, null
        // included, gives trk_intro_district.
        String eventName = "choose_location".equals(origin)? "trk_district" : "trk_intro_district";
        AnalyticsHelper.getInstance().logEvent(eventName, params);
    }

    /**
     * An empty name leaves the header text as it was. The subtitle is set to GONE whenever the
     * helper returns empty text, so it takes no space in the row.
     */
    private void setData(ViewHolder holder, CommunityLabelInfo groupLabelInfo, int position) {

        if (!TextUtils.isEmpty(groupLabelInfo.getName())) {
            holder.locationName.setText(groupLabelInfo.getName());
        }

        String subLocationName = Utils.getLocationSubTitleText(activity, groupLabelInfo.getCommunityTypeId(), "0", 0);
        if (!TextUtils.isEmpty(subLocationName)) {
            holder.subLocationName.setText(subLocationName);
            holder.subLocationName.setVisibility(View.VISIBLE);
        } else {
            holder.subLocationName.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MandalLocationsActivity.class);
                intent.putExtra("district.id", groupLabelInfo.getId());
                intent.putExtra("origin", origin);
                intent.putExtra("origin_previous",pageName);
                // The mandal screen's result comes back to the hosting activity under request code
                // 2. The extras carry the district id and both origin strings.
                activity.startActivityForResult(intent, RESULT_LOAD_LOCATION);
                // The custom open and close animation is applied only when Util.isNotchDevice
                // returns false; otherwise the default transition is kept.
                if (!Util.isNotchDevice(activity)) {
                    activity.overridePendingTransition(R.anim.activity_open_translate,
                            R.anim.activity_close_scale);
                }

                // Logged after the launch call, using the same item that was captured when the row
                // was bound.
                logEvent(groupLabelInfo);
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list and an empty list both yield zero rows.
        if (allLocations != null && allLocations.size() > 0) {
            return allLocations.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            setData((ViewHolder) holder, allLocations.get(position), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        view = LayoutInflater.from(activity).inflate(R.layout.district_selected_location_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView locationName;
        public TextView subLocationName;
        public ImageView selectionImg;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding a recycled row does not search the
            // layout again.
            locationName = (TextView) itemView.findViewById(R.id.header_text);
            subLocationName = (TextView) itemView.findViewById(R.id.sub_text);
            selectionImg = (ImageView) itemView.findViewById(R.id.redirect_icon);
        }
    }

}
