/*
 * Shows a selectable list of states, districts or talukas as RecyclerView rows; the viewType
 * string given to the constructor decides which. onCreateViewHolder picks the row layout from that
 * string. onBindViewHolder passes the whole list and the position to setData, which sets the font,
 * header text, sub text and radio icon and attaches the click handler. A tap first switches the
 * radio to its selected icon, then after 200 ms calls the OnLocationItemClickListener and
 * logEvent. The app language id and the listener are set through setters after construction and
 * are read at bind time and at click time.
 */
package com.sylalix.mobile.home.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import com.sylalix.mobile.pagination.OnLocationItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.List;

public class InitialLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int RESULT_LOAD_LOCATION = 1;
    private Activity activity;
    private OnLocationItemClickListener locationItemClickListener;
    private List<CommunityLocation> allLocations;
    private String pageName;
    /**
     * Holds a string such as states, districts or talukas. It picks the layout and the font and
     * sub text rules, and it is passed back to the listener. It is separate from the int viewType
     * that RecyclerView passes to onCreateViewHolder.
     */
    private String viewType;
    /**
     * Null until setAppLanguageId is called. While it is empty, districts and talukas keep the
     * layout's font and names are never switched to English.
     */
    private String appLanguageId;
    /**
     * One handler is shared by every row. It delays the click callback and is cleared after each
     * delayed run.
     */
    private Handler mHandler = new Handler();

    public InitialLocationAdapter(Activity activity, List<CommunityLocation> allLocations, String pageName, String viewType) {
        this.activity = activity;
        this.allLocations = allLocations;
        this.pageName = pageName;
        this.viewType = viewType;
    }

    private void logEvent(CommunityLocation groupLabelInfo) {
        if (groupLabelInfo == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("selected_location_id", groupLabelInfo.getId());
        params.putString("selected_location_type_id", groupLabelInfo.getCommunityTypeId());
        params.putString("selected_location_name", groupLabelInfo.getName());
        // The boolean flag is stored as 1 or 0.
        params.putInt("skip_taluka_selection",groupLabelInfo.isSkipTalukaSelection() ? 1:0);

        String eventName = null;
        String eventNameInitialPage = null;
        // Type id 2 maps to the state events, 10 to the district events and 11 to the mandal
        // events. Any other id leaves both names null, and the checks below fall back to the state
        // pair.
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

        // pageName chooses between the two names. For type 10, a page named choose_location sends
        // trk_district and every other page sends trk_intro_district.
        if ("choose_location".equals(pageName)) {
            AnalyticsHelper.getInstance().logEvent(eventName, params);
        } else {
            AnalyticsHelper.getInstance().logEvent(eventNameInitialPage, params);
        }

        // When the taluka step is skipped, a second event records the mandal that was chosen
        // without a separate step. It is always sent as trk_intro_mandal with type id 11, whatever
        // the page.
        if (groupLabelInfo.isSkipTalukaSelection()) {

            Bundle params1 = new Bundle();
            params1.putString("selected_location_id", groupLabelInfo.getMandalId());
            params1.putString("selected_location_type_id", "11");
            params1.putString("selected_location_name", groupLabelInfo.getMandalName());
            params1.putInt("skip_taluka_selection",groupLabelInfo.isSkipTalukaSelection() ? 1:0);
            AnalyticsHelper.getInstance().logEvent("trk_intro_mandal", params1);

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

        // Districts and talukas take the semi-bold font in the app language, while states take it
        // in each state's own language id. Without the matching id, the font stays as inflated.
        if (("districts".equalsIgnoreCase(viewType) ||
                "talukas".equalsIgnoreCase(viewType)) && !TextUtils.isEmpty(appLanguageId)) {
            TypefaceUtils.setFontSemiBold(holder.locationName, activity, appLanguageId);
        } else if ("states".equalsIgnoreCase(viewType)) {

            if (!TextUtils.isEmpty(communityLocation.getLanguageId())) {
                TypefaceUtils.setFontSemiBold(holder.locationName, activity, communityLocation.getLanguageId());
            }
        }

        if (!TextUtils.isEmpty(communityLocation.getName())) {

            // With app language 1 and an English name present, the header shows the trimmed
            // English name; otherwise it shows the trimmed local name. An empty local name leaves
            // the header unchanged, even when an English name exists.
            if (!TextUtils.isEmpty(appLanguageId) && appLanguageId.equals("1")
                    && !TextUtils.isEmpty(communityLocation.getEnglishName())) {
                holder.locationName.setText(communityLocation.getEnglishName().trim());
            } else {
                holder.locationName.setText(communityLocation.getName().trim());
            }
        }

        // For districts and talukas whose own language id is 1 and that have an English name, the
        // sub text is hidden. In every other case it shows the trimmed English name when there is
        // one and is hidden when there is not.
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

        // A recycled holder may still show the selected icon from an earlier tap, so each bind
        // restores the drawable captured when the holder was created.
        holder.radioImageView.setImageDrawable(holder.defaultRadioDrawable);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Night mode 0 uses the day icon; any other value uses the night icon.
                int nightMode = CountrySharedPreference.getInstance().getNightMode();

                if (nightMode == 0) {
                    holder.radioImageView.setImageResource(R.drawable.ic_selected_radio_day_icon);
                } else {
                    holder.radioImageView.setImageResource(R.drawable.ic_selected_radio_night_icon);
                }


                // The selected icon is set before the 200 ms delay, so it can be drawn before the
                // listener acts. Clearing the handler after a run drops every other pending
                // callback. If row A is tapped and row B follows within the window, A's run
                // removes B's callback, so only one selection is delivered.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (locationItemClickListener != null) {
                            // position is the value captured when this row was bound.
                            locationItemClickListener.onItemClicked(communityLocation, position, viewType, pageName);
                        }
                        logEvent(communityLocation);
                        mHandler.removeCallbacksAndMessages(null);

                    }
                }, 200);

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
        // Reads the string field, not the int parameter. Only states gets the state row layout;
        // any other value gets the district row layout.
        if ("states".equalsIgnoreCase(this.viewType)) {
            view = LayoutInflater.from(activity).inflate(R.layout.initial_location_item, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.initial_location_district_item, parent, false);
        }

        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView locationName;
        public TextView locationSubText;
        public ImageView radioImageView;
        private final Drawable defaultRadioDrawable;

        public ViewHolder(View itemView) {
            super(itemView);

            locationName = (TextView) itemView.findViewById(R.id.header_text);
            locationSubText = (TextView) itemView.findViewById(R.id.sub_text);
            radioImageView = itemView.findViewById(R.id.radio_image);
            // Captured once from the freshly inflated layout, so setData can reset the radio after
            // the selected icon has been shown.
            defaultRadioDrawable = radioImageView.getDrawable();
        }
    }

    public void setAppLanguageId(String appLanguageId) {
        this.appLanguageId = appLanguageId;
    }

    public void setLocationItemClickListener(OnLocationItemClickListener locationItemClickListener) {
        this.locationItemClickListener = locationItemClickListener;
    }
}
