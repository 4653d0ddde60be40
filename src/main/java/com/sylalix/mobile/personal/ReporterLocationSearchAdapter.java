/*
 * Fills a RecyclerView with one row per location group, showing the group's name and a subtitle.
 * Tapping a row opens DistrictLocationsActivity with that group's child locations, started from
 * the hosting activity so its result goes to that activity's onActivityResult. The tap also
 * notifies the optional item listener and logs an analytics event whose name depends on pageName.
 */
package com.sylalix.mobile.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.home.activities.DistrictLocationsActivity;
import com.sylalix.mobile.pagination.OnNewsItemClickListener;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ReporterLocationSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<GroupLabelInfo> allLocations;
    private String pageName;
    /**
     * Request code given when the district screen is started, so the hosting activity can match
     * its result.
     */
    public static int RESULT_LOAD_LOCATION = 1;
    /**
     * Optional; it stays null unless setNewsItemClickListener is called, and the activity here
     * does not call it.
     */
    private OnNewsItemClickListener newsItemClickListener;

    public ReporterLocationSearchAdapter(Activity activity, List<GroupLabelInfo> allLocations,String pageName) {
        this.activity = activity;
        this.allLocations = allLocations;
        this.pageName = pageName;
    }
    public void setNewsItemClickListener(OnNewsItemClickListener newsItemClickListener) {
        this.newsItemClickListener = newsItemClickListener;
    }
    /**
     * Sends the picked group's id, type id and name; the event is "trk_state" when opened from the
     * location search screen and "trk_intro_state" from any other page.
     */
    private void logEvent(CommunityLabelInfo bean) {
        if (bean == null){
            return;
        }
        Bundle params = new Bundle();
        params.putString("selected_location_id",bean.getId());
        params.putString("selected_location_type_id",bean.getCommunityTypeId());
        params.putString("selected_location_name",bean.getName());
        String eventName = "trk_intro_state";
        if (ReporterLocationSearchActivity.PAGE_NAME.equals(pageName)){
            eventName = "trk_state";
        }
        AnalyticsHelper.getInstance().logEvent(eventName, params);
    }
    @Override
    public int getItemCount () {
        if (allLocations != null && allLocations.size() > 0){
            return allLocations.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.intro_location_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder (final RecyclerView.ViewHolder holder, final int position){
        if (holder instanceof ViewHolder){
            setData((ViewHolder) holder ,allLocations,position);
        }
    }


    private void setData(final ViewHolder holder,
                         List<GroupLabelInfo> allLocations,
                         final int position) {
        // The position guard skips binding rather than throwing if the list is empty or shorter
        // than the position.
        if (!CollectionUtils.isEmpty(allLocations) && position < allLocations.size()){
            GroupLabelInfo labelInfo = allLocations.get(position);
            final CommunityLabelInfo locationBean = labelInfo.getGroupCommunityLabelInfo();
            // A group with no label info or a blank name is shown as "Locations".
            if (locationBean != null && !TextUtils.isEmpty(locationBean.getName())){
                holder.locationName.setText(locationBean.getName());
            } else {
                holder.locationName.setText("Locations");
            }
            List<CommunityLabelInfo> childLocations = labelInfo.getChildCommunityLabelInfoList();
            String locationsSubText = null;
            if (!CollectionUtils.isEmpty(childLocations) && childLocations.size() >= 2){
                CommunityLabelInfo secondInfo = childLocations.get(1);
                if (secondInfo != null){
                    locationsSubText = secondInfo.getCommunityTypeId();
                }
            }
            // The subtitle is derived from the group's type id; when it comes out empty the view
            // is hidden, and it is set VISIBLE explicitly because a recycled holder may still be
            // GONE.
            String subText = locationBean != null
                    ? Utils.getLocationSubTitleText(activity,locationBean.getCommunityTypeId(),"0",0) : null;
            if (!TextUtils.isEmpty(subText)){
                holder.locationSubText.setText(subText);
                holder.locationSubText.setVisibility(View.VISIBLE);
            } else {
                holder.locationSubText.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind, so a recycled row always opens the group it
            // now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newsItemClickListener != null){
                        newsItemClickListener.onItemClicked(position,null, pageName);
                    }
                    Intent intent = new Intent(activity, DistrictLocationsActivity.class);
                    // Child locations and "origin" are added only when the group has children,
                    // while "origin_previous" is always set.
                    if (!CollectionUtils.isEmpty(childLocations)) {
                        intent.putParcelableArrayListExtra("posts", (ArrayList<? extends Parcelable>) childLocations);
                        intent.putExtra("origin", pageName);
                    }
                    intent.putExtra("origin_previous", pageName);
                    // Started from the activity, not the adapter, so the result reaches the
                    // activity's onActivityResult.
                    activity.startActivityForResult(intent, RESULT_LOAD_LOCATION);
                    if (!Util.isNotchDevice(activity)) {
                        activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                    }
                    logEvent(locationBean);
                }
            });
        }
    }

    /**
     * Holds the row's title and subtitle views, looked up once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView locationName;
        public TextView locationSubText;

        public ViewHolder(View view) {
            super(view);
            locationName = view.findViewById(R.id.header_text);
            locationSubText = view.findViewById(R.id.sub_text);
        }
    }
}
