/*
 * Shows a list of community locations. When created with an empty list, it posts the user's saved
 * community ids to a recommended-locations endpoint, with a progress bar shown until the reply
 * arrives. The reply is parsed into a CommunityList, merged with the saved communities into a new
 * ExploreList with duplicates dropped, and handed to a recycler adapter. An empty reply or a
 * failed request shows a no-data message. The locale is forced in attachBaseContext, and the theme
 * follows the stored night-mode setting.
 */
package com.sylalix.mobile.home.headernavigation;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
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
import com.google.gson.Gson;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.views.main.viewholders.other.CommunityLocationsRecyclerViewAdapter;
import com.sylalix.mobile.other.ExploreItem;
import com.sylalix.mobile.other.ExploreList;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityLocationsListActivity extends BaseAppCompatActivity {
    private static final String SCREEN_NAME = CommunityLocationsListActivity.class
            .getSimpleName();
    /**
     * Holds the adapter last installed by updateLocations.
     */
    private CommunityLocationsRecyclerViewAdapter adapter;
    public static final String PAGE_NAME = "communities_locations";
    @BindView(R.id.back_btn)
    ImageButton backButtonView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.child_progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_no_postData)
    TextView noPostsData;
    /**
     * Replaced with a fresh ExploreList each time addRecommendedLocations runs, so results are
     * never appended to an older list.
     */
    private ExploreList exploreList = new ExploreList();

    @Override
    protected void attachBaseContext(Context base) {
        // The default locale and the override configuration are set before
        // super.attachBaseContext, so the activity's resources are built with the chosen language.
        String localization = Util.getLocalizationString();
        Locale newLocale = new Locale(localization);
        Locale.setDefault(newLocale);
        Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(newLocale);

        applyOverrideConfiguration(configuration);
        super.attachBaseContext(base);

    }

    @OnClick(R.id.back_btn)
    public void backButton() {
        onBackPressed();
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onBackPressed() {
        // finish() comes first, then the closing animation, which is applied only on devices Util
        // does not report as notched.
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated layout uses it; 0 selects
        // the day theme, any other value the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_community_locations_list);
        ButterKnife.bind(this);
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip some layout passes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        // On first creation exploreList is the field's fresh instance, so this fetch runs whenever
        // that list has no entries.
        if (exploreList == null || CollectionUtils.isEmpty(exploreList.getList())) {
            getRecommendedLocations();
        }
    }

    private void getRecommendedLocations() {
        if (progressbar != null)
            progressbar.setVisibility(View.VISIBLE);
        JSONObject jsonObject = getLocationPayload();
        // The base address gets the shared default query parameters, and then the API key is
        // appended.
        String url = "https://api.newsfeed.example/pvrest-2/restapi/community/recommendedlocations?"
                + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);

        // The request is built and sent at once by fire(); exactly one of the two listeners below
        // handles the outcome.
        new VolleyJsonObjectRequest(Request.Method.POST, url,
                jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                // A null reply hides the progress bar and shows the no-data text, but unlike the
                // error path it does not call addRecommendedLocations, so no list is built.
                if (jsonObject == null) {
                    if (progressbar != null)
                        progressbar.setVisibility(View.GONE);
                    noPostsData.setVisibility(View.VISIBLE);
                    noPostsData.setText(R.string.no_data_found);
                    return;
                }
                if (progressbar != null)
                    progressbar.setVisibility(View.GONE);
                Gson gson = new Gson();
                // Gson maps the JSON reply onto CommunityList by field name, so the reply's keys
                // must match that class's fields.
                CommunityList list = gson.fromJson(jsonObject.toString(), CommunityList.class);
                addRecommendedLocations(list);
            }
        },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Even on failure, the saved communities are still merged and shown
                        // through the null argument, while the no-data text is made visible as
                        // well.
                        addRecommendedLocations(null);
                        if (progressbar != null)
                            progressbar.setVisibility(View.GONE);
                        noPostsData.setVisibility(View.VISIBLE);
                        noPostsData.setText(R.string.no_data_found);
                    }
                }).fire();
    }

    /**
     * Builds {"list": [ids]} from the saved communities, for example {"list":["7","12"]} for two
     * saved ids; with none saved the body is the empty object {}. If put throws, the body is
     * returned empty.
     */
    private JSONObject getLocationPayload() {
        JSONObject body = new JSONObject();
        List<CommunityLocation> savedComumnities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(savedComumnities)) {
            JSONArray communityIds = new JSONArray();
            for (CommunityLocation savedCommunity : savedComumnities) {
                communityIds.put(savedCommunity.getId());
            }
            try {
                body.put("list", communityIds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return body;
    }

    /**
     * Saved communities go in first, but only when there are more than one; with exactly one
     * saved, only the server's results are listed. Items whose id or name is empty are skipped,
     * and an item already in the list (by ExploreList.contains) is not added again.
     */
    private void addRecommendedLocations(CommunityList communityList) {
        exploreList = new ExploreList();
        List<CommunityLocation> savedCommunities = UserSharedPref.getInstance().getSelectedCommunities();
        if (!CollectionUtils.isEmpty(savedCommunities) && savedCommunities.size() > 1) {
            for (CommunityLocation communityLocation : savedCommunities) {
                ExploreItem eachItem = getUnifiedLocationItem(communityLocation.getId(),
                        Util.getLocationName(communityLocation), communityLocation.getCommunityTypeId(),
                        communityLocation.getLatitude(), communityLocation.getLongitude());
                if (eachItem != null && !exploreList.contains(eachItem)) {
                    exploreList.addItem(eachItem);
                }
            }
        }

        if (communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
            for (CommunityLocation communityLocation : communityList.getList()) {
                ExploreItem eachItem = getUnifiedLocationItem(communityLocation.getId(),
                        Util.getLocationName(communityLocation), communityLocation.getCommunityTypeId(),
                        communityLocation.getLatitude(), communityLocation.getLongitude());
                if (eachItem != null && !exploreList.contains(eachItem)) {
                    exploreList.addItem(eachItem);
                }
            }
        }
        // Called even when nothing was added; updateLocations then leaves the RecyclerView as it
        // was.
        updateLocations(exploreList);
    }

    /**
     * The parameter shadows the field of the same name. An empty or null list installs no adapter,
     * so whatever was shown before stays.
     */
    private void updateLocations(ExploreList exploreList) {
        if (exploreList != null && !CollectionUtils.isEmpty(exploreList.getList())) {
            CommunityLocationsRecyclerViewAdapter adapter = new CommunityLocationsRecyclerViewAdapter
                    (CommunityLocationsListActivity.this, exploreList.getList(), PAGE_NAME);
            recyclerView.setAdapter(adapter);
            this.adapter = adapter;
        }
    }

    /**
     * Returns null when id or name is empty, which the callers use to drop the entry. For id "42"
     * and name "Park" the item opens activity "location" with params "id=42", and altName repeats
     * the name.
     */
    private ExploreItem getUnifiedLocationItem(String id, String name, String communityTypeId,
                                               String latitude, String longitude) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name))
            return null;

        ExploreItem exploreItem = new ExploreItem();
        exploreItem.setActivity("location");
        exploreItem.setId(id);
        exploreItem.setName(name);
        exploreItem.setAltName(name);
        exploreItem.setActivityParams("id=" + id);
        exploreItem.setCommunityTypeId(communityTypeId);
        exploreItem.setLatitude(latitude);
        exploreItem.setLongitude(longitude);
        return exploreItem;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

}
