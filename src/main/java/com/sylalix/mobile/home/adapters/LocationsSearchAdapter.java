/*
 * Shows location search results as RecyclerView rows, each with a name and a second line built
 * from the result's level and pincode. A tapped result is reported to a listener before an
 * analytics event is logged. onCreateViewHolder inflates a single row layout for every result.
 * onBindViewHolder passes the list and the position to setData, which fills the row and attaches
 * the click handler. The listener is set through setLocationSearchItemClickListener after
 * construction and may stay unset.
 */
package com.sylalix.mobile.home.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.pagination.OnSearchLocationItemClickListener;
import com.sylalix.mobile.utils.Util;

import java.util.List;

public class LocationsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private OnSearchLocationItemClickListener onSearchLocationItemClickListener;
    private List<LocationsModel> allSearchLocations;
    private String pageName;

    public LocationsSearchAdapter(Activity activity, List<LocationsModel> allSearchLocations, String pageName) {
        this.activity = activity;
        this.allSearchLocations = allSearchLocations;
        this.pageName = pageName;
    }

    private void logEvent(LocationsModel groupLabelInfo) {
        if (groupLabelInfo == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("selected_location_id", groupLabelInfo.getId());
        // The type id parameter comes from getLocationId, and the name comes from
        // getAltLocationName, the same name shown in the row.
        params.putString("selected_location_type_id", groupLabelInfo.getLocationId());
        params.putString("selected_location_name", groupLabelInfo.getAltLocationName());

        // Every search tap logs a state-level event: trk_state on the choose_location page and
        // trk_intro_state elsewhere, whatever the result's level.
        String eventName = "choose_location".equals(pageName)? "trk_state" : "trk_intro_state";
        AnalyticsHelper.getInstance().logEvent(eventName, params);
    }

    private void setData(ViewHolder holder, List<LocationsModel> allSearchLocations, int position) {

        LocationsModel locationsModel;

        // A null list, or a position past the end of the list, leaves the row unbound.
        if (allSearchLocations != null && allSearchLocations.size() > 0 &&
                position < allSearchLocations.size()) {
            locationsModel = allSearchLocations.get(position);
        } else {
            return;
        }

        if (locationsModel == null) {
            return;
        }

        // An empty name leaves the header text unchanged.
        if (!TextUtils.isEmpty(locationsModel.getAltLocationName())) {
            holder.locationNameTextView.setText(locationsModel.getAltLocationName());
        }

        // getTableId must hold a decimal integer. 10 selects the district label, 11 mandal, 12
        // city and 1 country; any other number selects the state label. That label and the
        // pincode, or an empty string when the pincode is null, go to Util.getDelimitedString with
        // ", " as the separator.
        String tableId = Util.getDelimitedString(new String[]{(Integer.parseInt(locationsModel.getTableId()) == 10) ? activity.getResources().getString(R.string.district) : ((Integer.parseInt(locationsModel.getTableId()) == 11 ? activity.getResources().getString(R.string.mandal) : ((Integer.parseInt(locationsModel.getTableId()) == 12 ? activity.getResources().getString(R.string.city) : ((Integer.parseInt(locationsModel.getTableId()) == 1 ? activity.getResources().getString(R.string.country) : activity.getResources().getString(R.string.state))))))),
                (locationsModel.getPincode() == null) ? "" : locationsModel.getPincode()}, ", ");

        holder.locationSubTextView.setText(tableId);
        // Visibility follows the text that was actually set, so the line is hidden only when the
        // joined result is empty.
        holder.locationSubTextView.setVisibility(TextUtils.isEmpty(holder.locationSubTextView.getText()) ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(onSearchLocationItemClickListener!= null) {
                    // Search results have no viewType string, so null is passed in its place,
                    // together with the bind-time position.
                    onSearchLocationItemClickListener.onLocationSearchItemClicked(locationsModel, position, null, pageName);
                }

                logEvent(locationsModel);
            }
        });

    }

    @Override
    public int getItemCount() {

        if (allSearchLocations != null && allSearchLocations.size() > 0) {
            return allSearchLocations.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            setData((ViewHolder) holder, allSearchLocations, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;

        // Every result uses the same row layout, whatever its level.
        view = LayoutInflater.from(activity).inflate(R.layout.intro_location_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView locationNameTextView;
        public TextView locationSubTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            locationNameTextView = (TextView) itemView.findViewById(R.id.header_text);
            locationSubTextView = (TextView) itemView.findViewById(R.id.sub_text);

        }
    }

    /**
     * May be called after rows are bound, because the click handler reads the field when a tap
     * happens.
     */
    public void setLocationSearchItemClickListener(OnSearchLocationItemClickListener onSearchLocationItemClickListener) {
        this.onSearchLocationItemClickListener = onSearchLocationItemClickListener;
    }
}
