/*
 * Shows a compose-post entry and, below it, a horizontal strip of location shortcuts built from
 * the user's chosen communities and from server-recommended locations. bind first uses recommended
 * locations held in SessionCache; failing that it reuses the list this holder built earlier. Only
 * when both are empty does it POST the user's selected community ids and build the strip from the
 * reply. addRecommendedLocations merges both sources into finalList, and bindExploreTopics shows
 * that list through ExploreTopicsItemRecyclerViewAdapter, hiding the section when fewer than three
 * items result. Both click handlers open PostTypeSelectionActivity with pageName as the origin.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityQuestionPostViewHolder extends PostViewHolder {

    private Activity activity;

    @BindView(R.id.start_discussion)
    public TextView startDiscussion;

    @BindView(R.id.redirect_button_view)
    MaterialCardView redirectButtonView;

    @BindView(R.id.explore_scrolling_layout)
    RecyclerView exploreScrollViewLayout;

    @BindView(R.id.explore_layout)
    RelativeLayout exploreLayout;

    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.main_layout_one)
    LinearLayout mainLayoutOne;

    /**
     * Holds the last merged list on the holder, so a rebind without cached data can show it again
     * without another request.
     */
    ExploreList finalList = new ExploreList();


    public CommunityQuestionPostViewHolder(final Activity activity, View itemView, String pageName) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        this.pageName = pageName;
    }

    /**
     * finalList is rebuilt from scratch on each call. Selected communities are added only when the
     * user has more than one. Recommended entries are added except the one whose id matches the
     * current location, and all of them are skipped when that id is empty. Duplicates are filtered
     * by finalList.contains. Example: two selected plus three recommended, one of them current,
     * gives four items, which is enough to show.
     */
    private void addRecommendedLocations(CommunityList communityList) {
        finalList = new ExploreList();
        List<CommunityLocation> selectedCommunityLocationList = UserSharedPref.getInstance().getSelectedCommunities();
        if(!CollectionUtils.isEmpty(selectedCommunityLocationList) && selectedCommunityLocationList.size() > 1) {
            for(CommunityLocation communityLocation : selectedCommunityLocationList) {
                ExploreItem exploreItem = getUnifiedLocationItem(communityLocation.getId(), Util.getLocationName(communityLocation),
                        communityLocation.getCommunityTypeId(), communityLocation.getLatitude(), communityLocation.getLongitude());
                if(exploreItem != null && !finalList.contains(exploreItem)) {
                    finalList.addItem(exploreItem);
                }
            }

        }
        CommunityLocation communitySelectedLocation = UserSharedPref.getInstance().getCommunityLocation();

        // recommended locations, skipping the currently selected one
        if(communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
            for(CommunityLocation communityLocation : communityList.getList()) {
                if(!TextUtils.isEmpty(communitySelectedLocation.getId()) && !communitySelectedLocation.getId().equals(communityLocation.getId())) {
                    ExploreItem exploreItem = getUnifiedLocationItem(communityLocation.getId(), Util.getLocationName(communityLocation),
                            communityLocation.getCommunityTypeId(), communityLocation.getLatitude(), communityLocation.getLongitude());
                    if(exploreItem != null && !finalList.contains(exploreItem)) {
                        finalList.addItem(exploreItem);
                    }
                }

            }
        }
        bindExploreTopics(finalList);
    }

    private void bindExploreTopics(ExploreList exploreList) {
        // Fewer than three items hide both the main layout and the explore layout. For example,
        // two recommendations with a single selected community (not added) give two items and hide
        // the section.
        if(exploreList == null || CollectionUtils.isEmpty(exploreList.getList()) ||
                (exploreList.getList().size() < 3)) {
            mainLayout.setVisibility(View.GONE);
            exploreLayout.setVisibility(View.GONE);
            return;
        }
        // A new horizontal layout manager and a new adapter are set on each call, replacing any
        // earlier adapter.
        exploreScrollViewLayout.removeAllViews();
        mainLayout.setVisibility(View.VISIBLE);
        exploreLayout.setVisibility(View.VISIBLE);
        exploreScrollViewLayout.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        exploreScrollViewLayout.setLayoutManager(mLayoutManager);
        ExploreTopicsItemRecyclerViewAdapter adapter = new ExploreTopicsItemRecyclerViewAdapter(activity, exploreList.getList(), pageName);
        exploreScrollViewLayout.setAdapter(adapter);
    }

    /**
     * Keeps only items whose position id is "7" and whose activity is in the built-in tab list or
     * which carry a web URL. A null list or null item list gives null, and an empty one gives an
     * empty ExploreList.
     */
    private ExploreList filterExploreListByTab(ExploreList exploreList) {
        if(exploreList == null || exploreList.getList() == null) {
            return null;

        }
        // Only this list is lowercased; getActivity is matched exactly, so an activity written in
        // upper case does not match.
        String landingTabsConfigStr = "wow,news,vibe,menu,channel,channels,cricket,currentaffairs,donors,epapers,feedback,genre,group,groups,l2genre,list-large,list-small,livechannels,lol,map1,memes,photos,polls,popular,timeline,topics,trailers,webview,youtube,people,feedback,member,tag,alltopics,testseries,topicsearch,jobs,issues,customtabview,dynamictabs,classifieds,nearby,news_foryou,news_foryou_2,industry,company,product,leaders,localtv";
        landingTabsConfigStr = landingTabsConfigStr.toLowerCase();
        List<String> landingTabsList = Arrays.asList(landingTabsConfigStr.split(","));
        ExploreList filteredExploreList = new ExploreList();
        for(ExploreItem exploreItem : exploreList.getList()) {
            // filtering the position id as well as activity item
            if("7".equals(exploreItem.getPositionId()) &&
                    (landingTabsList.contains(exploreItem.getActivity()) || !TextUtils.isEmpty(exploreItem.getWebUrl()))) {
                filteredExploreList.addItem(exploreItem);
            }
        }
        return filteredExploreList;
    }

    /**
     * Produces {"list": [ids]} from the selected communities, or an empty object when there are
     * none. On a JSONException the stack trace is printed and the object is returned without the
     * list.
     */
    private JSONObject getLocationPayload() {
        JSONObject jsonObject = new JSONObject();
        List<CommunityLocation> selectedCommunityLocationList = UserSharedPref.getInstance().getSelectedCommunities();
        if(!CollectionUtils.isEmpty(selectedCommunityLocationList)) {
            JSONArray listArray = new JSONArray();
            for(CommunityLocation communityLocation : selectedCommunityLocationList) {
                listArray.put(communityLocation.getId());
            }
            try {
                jsonObject.put("list", listArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    /**
     * Builds a "nearby" shortcut whose name and altName both come from the nearby string resource.
     */
    private ExploreItem getNearbyItem() {
        ExploreItem exploreItem = new ExploreItem();
        exploreItem.setActivity("nearby");
        exploreItem.setName(activity.getResources().getString(R.string.nearby));
        exploreItem.setAltName(activity.getResources().getString(R.string.nearby));
        exploreItem.setImageUrl("https://www.media.example/genres/new/nearby.jpg");
        return exploreItem;
    }

    private void getRecommendedLocations() {
        JSONObject locationJSonObject = getLocationPayload();

        // Default parameters are appended to the query, and then Util.appendApiKey adds the API
        // key.
        String commUrl = "https://api.example/rest-2/restapi/community/recommendedlocations?"+ Util.getDefaultParamsOld();
        commUrl = Util.appendApiKey(commUrl);

        VolleyJsonObjectRequest volleyJsonObjectRequest = new VolleyJsonObjectRequest(Request.Method.POST, commUrl,
                locationJSonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null body leaves the section as it is; otherwise Gson maps the reply's JSON
                // into CommunityList.
                if(response == null) {
                    return;
                }
                String responseStr = response.toString();
                addRecommendedLocations(new Gson().fromJson(responseStr, CommunityList.class));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the strip is still built, from the selected communities alone.
                addRecommendedLocations(null);
            }
        });
        volleyJsonObjectRequest.fire();
    }

    /**
     * Returns null when id or name is empty, and callers then skip the entry. The item opens the
     * "location" activity with parameters "id=<id>" and uses the name for both name and altName.
     */
    private ExploreItem getUnifiedLocationItem(String id, String name,
                                               String locationType, String latitude, String longitude) {
        if(TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
            return null;
        }
        ExploreItem exploreItem = new ExploreItem();
        exploreItem.setActivity("location");
        exploreItem.setId(id);
        exploreItem.setName(name);
        exploreItem.setAltName(name);
        exploreItem.setActivityParams("id="+id);
        exploreItem.setCommunityTypeId(locationType);
        exploreItem.setLatitude(latitude);
        exploreItem.setLongitude(longitude);
        return exploreItem;
    }

    @OnClick(R.id.post_question_btn)
    public void postQuestionBtnClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("origin",pageName);
        // The analytics event is logged with the page as origin before the screen opens.
        AnalyticsHelper.getInstance().logEvent("trk_post_compose_start",bundle);

        Intent intent = new Intent(activity, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", pageName);

        activity.startActivity(intent);
        // The open/close animation pair is applied except on devices that Util.isNotchDevice
        // reports.
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @OnClick(R.id.redirect_button_view)
    public void redirectionViewClick() {
        // Same navigation as the post button, but without the analytics event.
        Intent intent = new Intent(activity, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", pageName);

        activity.startActivity(intent);
        if (!Util.isNotchDevice(activity)) {
            activity.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }




    /*
    *   Binds data to view holder
     */
    @Override
    public void bind(final Activity activity, final CommunityPost feed, final int position, Map<String, String> nativeAdSubCounts) {
        super.bind(activity, feed, position, nativeAdSubCounts);
        // The cache is checked first; with cached data the list is rebuilt and no request is made.
        // Without it, an earlier list is rebound only when the strip has no adapter, so a holder
        // already showing its strip is left alone.
        CommunityList communityList = SessionCache.getInstance().getRecommendedLocations();
        if(communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
            addRecommendedLocations(communityList);
            return;
        } else if(finalList != null && !CollectionUtils.isEmpty(finalList.getList())) {
            if(exploreScrollViewLayout.getAdapter() == null) {
                bindExploreTopics(finalList);
            }
            return;
        }
        // Reached only when neither source has data. The result arrives later through the Volley
        // listeners, which rebuild the strip.
        getRecommendedLocations();
    }
}
