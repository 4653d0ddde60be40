/*
 * Shows a list of community locations in a RecyclerView, styled by the stored night-mode setting
 * and the app's chosen locale. onCreate builds a fixed country-wide CommunityLocation and hands it
 * to fetchNearbyCommunities. That method uses the list cached in UserSharedPref when it is
 * non-empty, and otherwise fires a GET request for nearby communities. A non-empty response fills
 * the adapter and replaces the cache, while an empty response or a network error clears the cache.
 * The progress bar is shown only while that request is outstanding.
 */
package com.sylalix.mobile.home.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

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
import com.sylalix.mobile.home.adapters.PopularLocationsAdapter;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class PopularLocationsActivity extends BaseAppCompatActivity {
    private static final String SCREEN_NAME = PopularLocationsActivity.class.getSimpleName();
    private CommunityLocation communityLocation;
    public static final String PAGE_NAME = "intro_location";
    private PopularLocationsAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.location_progress)
    ProgressBar progressBarView;

    @Override
    protected void attachBaseContext(Context newBase) {
        String locStr = Util.getLocalizationString();
        Locale locale = new Locale(locStr);
        Locale.setDefault(locale);
        // The configuration is taken from the application's resources, changed to the new locale,
        // and then applied to this activity as an override.
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  int nightMode = CountrySharedPreference.getInstance().getNightMode();
        if (nightMode == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_selected_locations);
        // Binding must follow setContentView, because the generated binding looks recyclerView and
        // progressBarView up in the inflated layout.
        ButterKnife.bind(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        communityLocation = getIntent().getParcelableExtra("community.location.object");
        // The passed location is replaced with a fixed country-wide location
        communityLocation = new CommunityLocation();
        communityLocation.setId("2");
        communityLocation.setName("India");
        communityLocation.setCommunityTypeId("1");
        communityLocation.setLatitude("20.593684");
        communityLocation.setLongitude("78.96288");
        communityLocation.setRadius("0");
        if (communityLocation != null){
            fetchNearbyCommunities(communityLocation);
        }


    }

 @OnClick(R.id.back_button)
 public void backButton() {
  onBackPressed();
 }

 @Override
 public String getPageName() {
  return PAGE_NAME;
 }

 @Override
 public String getScreenName() {
  return SCREEN_NAME;
 }

    /**
     * Stops at the cache when it holds at least one entry. The location argument is used only when
     * the network path is taken.
     */
    private void fetchNearbyCommunities(CommunityLocation communityLocation) {
        CommunityList communityList = UserSharedPref.getInstance().getNearbyCommunities();
        if (communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
            updateLocations(communityList);
        } else {
            getNearbyCommunityLocations(communityLocation);
        }

    }

    private void getNearbyCommunityLocations(final CommunityLocation location) {
        // Returns without showing the spinner or sending a request if either coordinate is empty.
        // The fixed location set in onCreate always has both.
        if (TextUtils.isEmpty(location.getLatitude()) || TextUtils.isEmpty(location.getLongitude())) {
            return;
        }
        if (progressBarView != null) {
            progressBarView.setVisibility(View.VISIBLE);
        }
        List<NameValuePair> urlParams = new ArrayList<>();
        urlParams.add(Util.getNameValuePair("latitude", location.getLatitude()));
        urlParams.add(Util.getNameValuePair("longitude", location.getLongitude()));
        // etag is always sent as "0" together with the coordinates and this screen's page name.
        urlParams.add(Util.getNameValuePair("etag", "0"));
        urlParams.add(Util.getNameValuePair("pagename", PAGE_NAME));
        String url = Util.buildUrl("https://api.newsfeed.example/pvrest-2/restapi/community/nearbycommunities", urlParams);
        // The API key is appended after buildUrl, so it sits on the final query string.
        url = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The spinner is hidden before parsing, so it disappears even when the body is
                // null or empty. A null body leaves the cache as it was.
                if (progressBarView != null) {
                    progressBarView.setVisibility(View.GONE);
                }
                if (jsonObject != null) {
                    Gson gson = new Gson();
                    // Gson re-parses the JSON text into CommunityList rather than reading the
                    // JSONObject directly.
                    CommunityList communityList = gson.fromJson(jsonObject.toString(), CommunityList.class);
                    if (communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
                        updateLocations(communityList);
                        // Caching the non-empty list lets the next opening of this screen fill the
                        // list without a request.
                        UserSharedPref.getInstance().putNearbyCommunities(communityList);
                    } else {
                        UserSharedPref.getInstance().clearNearbyCommunities();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressBarView != null) {
                    progressBarView.setVisibility(View.GONE);
                }
                // Clearing the cache on failure means the next fetchNearbyCommunities call goes
                // back to the network.
                UserSharedPref.getInstance().clearNearbyCommunities();
            }
        }).fire();
    }

    /**
     * Builds a new adapter on each call instead of updating the old one. An empty list leaves
     * whatever adapter is already set.
     */
    private void updateLocations(CommunityList communityList) {
        if (!CollectionUtils.isEmpty(communityList.getList())) {
            adapter = new PopularLocationsAdapter(this, communityList.getList(), PAGE_NAME);
            recyclerView.setAdapter(adapter);

        }
    }

}
