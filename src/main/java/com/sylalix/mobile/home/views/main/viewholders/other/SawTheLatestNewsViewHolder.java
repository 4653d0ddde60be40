/*
 * Builds the recommended-locations section of the home feed. bind tries three sources in order: a
 * list in SessionCache, the list this holder built earlier, and a POST to the
 * recommended-locations endpoint. Whichever list arrives goes through addRecommendedLocations,
 * which turns selected communities and suggestions into ExploreItem entries, skips repeats and
 * stores them in finalList. bindExploreTopics then shows them with a
 * RecommendedLocationsItemRecyclerViewAdapter, or hides the section when fewer than three items
 * result. finalList is written by both bind and the network callbacks, so it holds the most
 * recently built list.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SawTheLatestNewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.recommended_locations_layout)
    RelativeLayout recommendedLocationsLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recommendedLocationsRecyclerViewLayout;

    private Activity activity;
    private String pageName;
    /**
     * Starts empty, so bind's second branch is skipped until a list has been built. Each rebuild
     * replaces it rather than clearing it.
     */
    ExploreList finalList = new ExploreList();

    public SawTheLatestNewsViewHolder(final Activity activity, View itemView, String origin) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = origin;
    }

    private void addRecommendedLocations(CommunityList suggestedCommunityList) {
        // A fresh list keeps entries from an earlier call out of this one.
        finalList = new ExploreList();
        List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(selectedCommunities)) {
            // Selected communities are added only when at least two are selected; a single
            // selected community contributes nothing.
            if (selectedCommunities.size() > 1) {
                for (CommunityLocation selectedCommunity : selectedCommunities) {
                    ExploreItem unifiedItem = getUnifiedLocationItem(selectedCommunity.getId(), Util.getLocationName(selectedCommunity), selectedCommunity.getCommunityTypeId(), selectedCommunity.getLatitude(), selectedCommunity.getLongitude());
                    // Repeats are skipped through finalList.contains, so a suggestion matching a
                    // selected community keeps the selected one's position.
                    if (unifiedItem != null && !finalList.contains(unifiedItem)) {
                        finalList.addItem(unifiedItem);
                    }
                }
            }

        }

        if (suggestedCommunityList != null && !CollectionUtils.isEmpty(suggestedCommunityList.getList())) {
            for (CommunityLocation selectedCommunity : suggestedCommunityList.getList()) {
                ExploreItem unifiedItem = getUnifiedLocationItem(selectedCommunity.getId(), Util.getLocationName(selectedCommunity), selectedCommunity.getCommunityTypeId(), selectedCommunity.getLatitude(), selectedCommunity.getLongitude());
                if (unifiedItem != null && !finalList.contains(unifiedItem)) {
                    finalList.addItem(unifiedItem);
                }
            }

        }
        bindExploreTopics(finalList);
    }

    private void bindExploreTopics(ExploreList exploreTopicsResponse) {
        // Fewer than three items hides both layouts. One selected community (skipped by the size
        // rule) plus two suggestions gives two items, so the section stays hidden. Two selected
        // plus one new suggestion gives three, so it shows.
        if (exploreTopicsResponse == null || CollectionUtils.isEmpty(exploreTopicsResponse.getList()) || exploreTopicsResponse.getList().size() < 3) {
            mainLayout.setVisibility(View.GONE);
            recommendedLocationsLayout.setVisibility(View.GONE);
            return;
        }
        // Clears children left by the previous adapter before the new one is set.
        recommendedLocationsRecyclerViewLayout.removeAllViews();
        mainLayout.setVisibility(View.VISIBLE);
        recommendedLocationsLayout.setVisibility(View.VISIBLE);
        recommendedLocationsRecyclerViewLayout.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recommendedLocationsRecyclerViewLayout.setLayoutManager(linearLayoutManager);
        RecommendedLocationsItemRecyclerViewAdapter exploreTopicsAdapter = new RecommendedLocationsItemRecyclerViewAdapter(activity, exploreTopicsResponse.getList(), pageName);
        recommendedLocationsRecyclerViewLayout.setAdapter(exploreTopicsAdapter);
    }

    /**
     * Produces {"list": [selected community ids]}, or an empty object when none are selected. A
     * JSONException is only printed and leaves the object without "list".
     */
    private JSONObject getLocationPayload() {
        JSONObject payload = new JSONObject();
        List<CommunityLocation> selectedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(selectedCommunities)) {
            JSONArray jsonArray = new JSONArray();
            for (CommunityLocation selectedCommunity : selectedCommunities) {
                jsonArray.put(selectedCommunity.getId());
            }
            try {
                payload.put("list", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return payload;
    }

    private void getRecommendedLocations() {
        JSONObject locationPayload = getLocationPayload();
        // The default query parameters are appended first, then Util adds the API key.
        String url = Util.appendApiKey("https://api.newsservice.example/pvrest-2/restapi/community/recommendedlocations?" + Util.getDefaultParamsOld());
        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST,
                url,
                locationPayload,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response == null) {
                            return;
                        }
                        // Gson maps the response onto CommunityList; addRecommendedLocations
                        // checks it and its list before use.
                        CommunityList communityListResponse = new Gson().fromJson(response.toString(), CommunityList.class);
                        addRecommendedLocations(communityListResponse);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error the section is built from selected communities alone, so it can
                        // still show when three or more are selected.
                        addRecommendedLocations(null);
                    }
                });
        volleyJsonObjectRequest.fire();
    }

    /**
     * Returns null when the id or name is empty, and callers skip that entry. Otherwise name and
     * altName both hold the location name, the activity is "location" and the params are "id="
     * plus the id. The adapter's click handler passes these to Navigator.
     */
    private ExploreItem getUnifiedLocationItem(String locationId, String locationName, String communityTypeId, String latitude, String longitude) {
        if (TextUtils.isEmpty(locationId) || TextUtils.isEmpty(locationName)) {
            return null;
        }
        ExploreItem exploreLocationItem = new ExploreItem();
        exploreLocationItem.setActivity("location");
        exploreLocationItem.setId(locationId);
        exploreLocationItem.setName(locationName);
        exploreLocationItem.setAltName(locationName);
        exploreLocationItem.setActivityParams("id=" + locationId);
        exploreLocationItem.setCommunityTypeId(communityTypeId);
        exploreLocationItem.setLatitude(latitude);
        exploreLocationItem.setLongitude(longitude);
        return exploreLocationItem;
    }

    public void bind(Activity activity) {
        CommunityList suggestedLocations = SessionCache.getInstance().getRecommendedLocations();
        // A non-empty cached list always wins and rebuilds finalList, even when this holder
        // already shows one.
        if (suggestedLocations != null && !CollectionUtils.isEmpty(suggestedLocations.getList())) {
            addRecommendedLocations(suggestedLocations);
        } else if (finalList != null && !CollectionUtils.isEmpty(finalList.getList())) {
            // When reusing finalList, an adapter is set only if none is attached, so a holder
            // already showing the list is left alone.
            if(recommendedLocationsRecyclerViewLayout.getAdapter() == null) {
                bindExploreTopics(finalList);
            }
        } else {
            // Reached when neither the cache nor finalList has items; the section appears only
            // once a callback runs.
            getRecommendedLocations();
        }
    }
}
