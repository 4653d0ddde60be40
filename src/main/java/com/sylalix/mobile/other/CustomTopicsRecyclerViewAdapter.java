/*
 * Feeds a RecyclerView with a mixed list of weather reports, explore items and topics, one row
 * each. getItemViewType maps each object to a type code by its class, and a topic also by its
 * redirect page. onCreateViewHolder turns that code into a holder with its layout, and
 * onBindViewHolder casts the item to match the holder's class and binds it. Unrecognised items get
 * a blank holder that binding skips. The page name given at construction goes to every non-blank
 * holder.
 */
package com.sylalix.mobile.other;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.WeatherReport;
import com.sylalix.mobile.home.views.main.viewholders.other.BlankRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.CustomTopicItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.ExploreItemViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.HoroscopeViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.other.WeatherReportItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CustomTopicsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    private static final int WEATHER_REPORT = 0;

    private static final int HOROSCOPE = 1;

    private static final int CUSTOM_TOPIC = 2;

    private static final int EXPLORE = 3;

    /**
     * The list passed to the constructor or to setItems is kept by reference, so changes the
     * caller makes to it show up here.
     */
    private List<Object> items = new ArrayList<Object>();

    private String pageName;

    @Override
    public int getItemCount() {
        // CollectionUtils.isEmpty treats null as empty, so a null list gives 0 rows.
        if (!CollectionUtils.isEmpty(items)) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (CollectionUtils.isEmpty(items)) {
            return -1;
        }

        try {
            Object object = items.get(position);

            if (object != null) {
                // Class checks run in this order and the first match wins; an object of none of
                // these types, or null, falls through to -1.
                if (object instanceof ExploreItem) {
                    return EXPLORE;
                }

                if (object instanceof WeatherReport) {
                    return WEATHER_REPORT;
                }

                if (object instanceof CustomTopic) {
                    CustomTopic customTopic = (CustomTopic) object;
                    String redirectPage = null;
                    if (customTopic != null) redirectPage = customTopic.getRedirectPage();

                    // Case-insensitive match, e.g. "Horoscope" and "HOROSCOPE" both select
                    // HOROSCOPE; a topic with any other redirect page, or none, gets -1 and so a
                    // blank row.
                    if ("horoscope".equalsIgnoreCase(redirectPage)) {
                        return HOROSCOPE;
                    }

                    if ("preference".equalsIgnoreCase(redirectPage)){
                        return CUSTOM_TOPIC;
                    }


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return -1;
    }

    public CustomTopicsRecyclerViewAdapter(Activity activity, List<Object> items, String pagename) {
        this.activity = activity;
        this.items = items;
        this.pageName = pagename;
    }

    public List<Object> getItems() {
        return items;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when there are no items. Any exception from the lookup or the casts below
        // is caught and printed, so one bad row does not stop the rest of the list.
        if (CollectionUtils.isEmpty(items) || position > items.size()) {
            return;
        }

        try {
            Object object = items.get(position);

            // Dispatch goes by the holder's class, not the item's, so each cast depends on
            // getItemViewType having paired the two; a BlankRecyclerViewHolder matches no branch
            // and stays unbound.
            if (holder instanceof WeatherReportItemViewHolder) {
                WeatherReport weatherReport = (WeatherReport) object;
                ((WeatherReportItemViewHolder) holder).bind(weatherReport, position);
            } else if (holder instanceof HoroscopeViewHolder) {
                CustomTopic customTopic = (CustomTopic) object;
                ((HoroscopeViewHolder) holder).bind(customTopic, position);
            } else if (holder instanceof ExploreItemViewHolder) {
                ExploreItem exploreItem = (ExploreItem) object;
                ((ExploreItemViewHolder) holder).bind(exploreItem, position);
            } else if (holder instanceof CustomTopicItemViewHolder) {
                CustomTopic customTopic = (CustomTopic) object;
                ((CustomTopicItemViewHolder) holder).bind(customTopic, position);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Explore, horoscope and topic rows share the custom_topic_item layout and differ only in
        // holder class; the -1 code lands in the final else.
        if (viewType == WEATHER_REPORT) {
            View view = LayoutInflater.from(activity).inflate(R.layout.weather_report_item, parent, false);
            return new WeatherReportItemViewHolder(view, activity, pageName);
        } else if (viewType == EXPLORE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_topic_item, parent, false);
            return new ExploreItemViewHolder(view, activity, pageName);
        } else if (viewType == HOROSCOPE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_topic_item, parent, false);
            return new HoroscopeViewHolder(view, activity, pageName);
        } else if (viewType == CUSTOM_TOPIC) {
            View view = LayoutInflater.from(activity).inflate(R.layout.custom_topic_item, parent, false);
            return new CustomTopicItemViewHolder(view, activity, pageName);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.blank_recycler_view_holder, parent, false);
            return new BlankRecyclerViewHolder(view);
        }

    }



    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Only swaps the reference, so the RecyclerView sees the change only after the caller notifies
     * the adapter.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * Ids equal positions, so when stable ids are on, an item keeps its id only while it keeps its
     * place.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
