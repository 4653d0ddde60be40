/*
 * Shows states, districts or talukas as RecyclerView rows and reports a tap straight to a
 * listener. It then logs an analytics event that also carries a source name and a post position.
 * The constructor fixes the list, page name, viewType string, source name and target position; the
 * app language id and the listener are set afterwards through setters. onCreateViewHolder chooses
 * the row layout from the viewType string, and onBindViewHolder passes the list and the position
 * to setData, which fills the row and attaches the click handler. The click acts at once, with no
 * delay and no selected-state icon.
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
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.pagination.OnLocationItemClickListener;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class IntroLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int RESULT_LOAD_LOCATION = 1;
    private Activity activity;
    private OnLocationItemClickListener locationItemClickListener;
    private List<CommunityLocation> allLocations;
    private String pageName;
    private String viewType;
    private String appLanguageId;
    /**
     * sourceName and targetPosition stay fixed for the adapter's lifetime and are used only in the
     * analytics parameters.
     */
    private String sourceName;
    private int targetPosition;

    public IntroLocationAdapter(Activity activity, List<CommunityLocation> allLocations, String pageName, String viewType, String sourceName, int targetPosition) {
        this.activity = activity;
        this.allLocations = allLocations;
        this.pageName = pageName;
        this.viewType = viewType;
        this.sourceName = sourceName;
        this.targetPosition = targetPosition;
    }

    private void logEvent(CommunityLocation groupLabelInfo, String sourceName, int targetPosition) {
        if (groupLabelInfo == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("selected_location_id", groupLabelInfo.getId());
        params.putString("selected_location_type_id", groupLabelInfo.getCommunityTypeId());
        params.putString("selected_location_name", groupLabelInfo.getName());
        params.putString("source", sourceName);
        // Sent as text, so a target position of 3 is logged as the string "3".
        params.putString("post_position", String.valueOf(targetPosition));

        String eventName = null;
        String eventNameInitialPage = null;
        // Type ids 2, 10 and 11 select the state, district and mandal events. Any other id falls
        // back to the state pair below.
        switch (groupLabelInfo.getCommunityTypeId()) {
            case "2":
                eventName = "trk_state";
                eventNameInitialPage = "trk_intro_state";
                break;
            case "10":
                eventName = "trk_district";
                eventNameInitialPage = "trk_intro_district";
                break;
            case "11":
                eventName = "trk_mandal";
                eventNameInitialPage = "trk_intro_mandal";
                break;
        }

        if (TextUtils.isEmpty(eventNameInitialPage)) {
            eventNameInitialPage = "trk_intro_state";
        }

        if (TextUtils.isEmpty(eventName)) {
            eventName = "trk_state";
        }

        // Only the page name choose_location sends the plain event; every other page sends the
        // intro variant.
        if ("choose_location".equals(pageName)) {
            AnalyticsHelper.getInstance().logEvent(eventName, params);
        } else {
            AnalyticsHelper.getInstance().logEvent(eventNameInitialPage, params);
        }


    }

    private void setData(ViewHolder holder, List<CommunityLocation> allLocations, int position) {

        CommunityLocation communityLocation;

        // A null list, or a position past the end of the list, leaves the row unbound.
        if (allLocations != null && allLocations.size() > 0 &&
                position < allLocations.size()) {
            communityLocation = allLocations.get(position);
        } else {
            return;
        }

        if (communityLocation == null) {
            return;
        }

        // Districts and talukas get the regular font in the app language, and states get semi-bold
        // in each state's own language. With no usable language id, the inflated font stays.
        if (("districts".equalsIgnoreCase(viewType) ||
                "talukas".equalsIgnoreCase(viewType)) && !TextUtils.isEmpty(appLanguageId)) {
            TypefaceUtils.setFontRegular(holder.locationName, activity, appLanguageId);
        } else if ("states".equalsIgnoreCase(viewType)) {

            if (!TextUtils.isEmpty(communityLocation.getLanguageId())) {
                TypefaceUtils.setFontSemiBold(holder.locationName, activity, communityLocation.getLanguageId());
            }
        }

        if (!TextUtils.isEmpty(communityLocation.getName())) {

            // The English name is used only when the app language is 1 and an English name exists.
            // The header text is not trimmed here, while the sub text below is.
            if (!TextUtils.isEmpty(appLanguageId) && appLanguageId.equals("1")
                    && !TextUtils.isEmpty(communityLocation.getEnglishName())) {
                holder.locationName.setText(communityLocation.getEnglishName());
            } else {
                holder.locationName.setText(communityLocation.getName());
            }
        }

        // Districts and talukas in language 1 that have an English name hide the sub text.
        // Otherwise it shows the trimmed English name if present and is hidden if not.
        if (("districts".equalsIgnoreCase(viewType) ||
                "talukas".equalsIgnoreCase(viewType)) && !TextUtils.isEmpty(communityLocation.getLanguageId())
                && "1".equals(communityLocation.getLanguageId()) &&
                !TextUtils.isEmpty(communityLocation.getEnglishName())) {
            holder.locationSubText.setVisibility(View.GONE);

        } else if (!TextUtils.isEmpty(communityLocation.getEnglishName())) {
            holder.locationSubText.setVisibility(View.VISIBLE);
            holder.locationSubText.setText(communityLocation.getEnglishName().trim());
        } else {
            holder.locationSubText.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener is optional. The event is logged even when no listener is set, and
                // the listener gets the position captured at bind time.
                if (locationItemClickListener != null) {
                    locationItemClickListener.onItemClicked(communityLocation, position, viewType, pageName);
                }
                logEvent(communityLocation, sourceName, targetPosition);
            }
        });

    }

    @Override
    public int getItemCount() {

        if (allLocations != null && allLocations.size() > 0) {
            return allLocations.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {

            setData((ViewHolder) holder, allLocations, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // Uses the string field: states gets the state row layout and any other value gets the
        // district row layout.
        if ("states".equalsIgnoreCase(this.viewType)) {
            view = LayoutInflater.from(activity).inflate(R.layout.intro_location_item, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.intro_location_district_item, parent, false);
        }

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView locationName;
        public TextView locationSubText;

        public ViewHolder(View itemView) {
            super(itemView);

            locationName = (TextView) itemView.findViewById(R.id.header_text);
            locationSubText = (TextView) itemView.findViewById(R.id.sub_text);
        }
    }

    public void setAppLanguageId(String appLanguageId) {
        this.appLanguageId = appLanguageId;
    }

    public void setLocationItemClickListener(OnLocationItemClickListener locationItemClickListener) {
        this.locationItemClickListener = locationItemClickListener;
    }
}
