/*
 * Fills a content-discovery row with an optional current-weather card, followed by the explore
 * items whose position id matches this row. A refresh clears the shared masterList and sends a
 * type-40 request for the user's coordinates. onResponse adds the weather report only when it has
 * text, and both onResponse and onErrorResponse then call bindExploreItems to append the matching
 * explore items from LabelsDatabase. bindExploreItems hides the row when nothing was collected and
 * otherwise notifies the adapter. masterList, mainLayout, customTopicAdapter, titleView and
 * activity come from CustomTopicsRecyclerViewHolder, so this class relies on the superclass having
 * set them up.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.WeatherReport;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ContentDiscoveryRecyclerViewHolder extends CustomTopicsRecyclerViewHolder implements ResponseHandler.ResponseHandlerListener {

    public ContentDiscoveryRecyclerViewHolder(@NonNull View itemView, Activity activity, String pageName) {
        super(itemView, activity, pageName);
    }


    /**
     * Keeps only items whose position id equals the id for "content_discovery_slider", which
     * getExploreTabId maps to "5". It returns null when the list or its items are null, and an
     * empty list when nothing matches.
     */
    private ExploreList filterExploreListByTab(ExploreList list){
        if (list != null && list.getList() != null) {
            String exploreId = getExploreTabId("content_discovery_slider");
            ExploreList filteredList = new ExploreList();
            for (ExploreItem exploreItem : list.getList()) {
                if (exploreId.equals(exploreItem.getPositionId())) {
                    filteredList.addItem(exploreItem);
                }
            }
            return filteredList;
        }
        return null;
    }

    /**
     * Maps a tab name to its position id as a string. For example, "popular" gives "3", and an
     * empty or unknown name gives "0".
     */
    private String getExploreTabId(String maintabName) {
        String exploreTabId = "0";
        if (TextUtils.isEmpty(maintabName)) {
            return exploreTabId;
        }
        switch (maintabName) {
            case "vibe":
                exploreTabId = "1";
                break;
            case "news_latest":
                exploreTabId = "2";
                break;
            case "popular":
                exploreTabId = "3";
                break;
            case "videos":
                exploreTabId = "4";
                break;
            case "content_discovery_slider":
                exploreTabId = "5";
                break;
            default:
        }
        return exploreTabId;
    }

    /**
     * Appends to masterList rather than replacing it, so callers clear the list first. When a
     * weather report was already added, the explore items land after it.
     */
    public void bindExploreItems() {
        ExploreList exploreList = LabelsDatabase.getInstance().getExploreList();
        if (exploreList != null) {
            ExploreList filteredList = filterExploreListByTab(exploreList);
            if (filteredList != null && !CollectionUtils.isEmpty(filteredList.getList())) {
                masterList.addAll(((filteredList).getList()));
            }
        }
        // Hides the whole row when neither weather nor explore items were found, for example when
        // the request failed and no item has position id "5".
        if(CollectionUtils.isEmpty(masterList)){
            mainLayout.setVisibility(View.GONE);
        }else{
            mainLayout.setVisibility(View.VISIBLE);
            customTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayTitle() {
        // The row is shown with no title. The null check covers a layout that lacks that view.
        if(titleView != null){
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshCustomTopics() {
        // Refreshing this row reloads the weather, and each weather outcome then reloads the
        // explore items.
        loadWeather();
    }

    public void loadWeather() {
        // The list is cleared before the asynchronous request, and each response handler clears
        // it again before appending so that overlapping requests do not duplicate items.
        masterList.clear();
        String longitude = null;
        String latitude = null;
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        if (communityLocation != null) {
            longitude = UserSharedPref.getInstance().getCommunityLocation().getLongitude();
            latitude = UserSharedPref.getInstance().getCommunityLocation().getLatitude();
        }
        // Falls back to the device location only when the stored community location lacks a
        // coordinate and the device location has both. In that case both values are replaced, so a
        // pair is never mixed from the two sources.
        if ((TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) &&
                (LocationResults.getInstance() != null &&
                        !TextUtils.isEmpty(LocationResults.getInstance().getLongitude())
                        && !TextUtils.isEmpty(LocationResults.getInstance().getLatitude()))) {
            longitude = LocationResults.getInstance().getLongitude();
            latitude = LocationResults.getInstance().getLatitude();
        }

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(Util.getNameValuePair("latitude", latitude));
        params.add(Util.getNameValuePair("longitude", longitude));
        params.add(Util.getNameValuePair("pagename", "vibe-interleave"));
        String url = Util.buildUrl("https://api.weather-feed.example/pvrest-2/restapi/weather/currentconditions", params);
        ResponseHandler responseHandler = new ResponseHandler(activity);
        responseHandler.setClazz(WeatherReport.class);
        responseHandler.setListener(this);
        // request type for current weather conditions
        responseHandler.setType(40);
        responseHandler.makeRequest(url);
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // On failure only explore items are collected, so the row can still appear without the
        // weather card.
        masterList.clear();
        bindExploreItems();
    }

    @Override
    public void onResponse(Object object, int type) {
        masterList.clear();
        // A response of any other type adds nothing, but it still triggers the explore items
        // below.
        if (type == 40) {
            WeatherReport weatherReport = (WeatherReport) object;
            if (weatherReport != null && !TextUtils.isEmpty(weatherReport.getWeatherText())) {
                masterList.add(weatherReport);
            }
        }
        bindExploreItems();
    }
}
