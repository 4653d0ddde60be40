/*
 * Shows a two-tab nearby screen (people, then communities) under a collapsing header. The tabs
 * start from coordinates cached in LocationResults and are refreshed once a fresh location fix
 * arrives. onCreate applies the theme, reads intent extras, binds views, passes any cached
 * coordinates to the base class and styles the header. A granted permission leads through
 * detectGPS to detectLocation, which registers this activity with LocationRefreshHandler;
 * onLocationChanged then refreshes the tabs and unregisters. Both the location listener and the
 * event bus registration are released in onDestroy.
 */
package com.sylalix.mobile.home.headernavigation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.question.PostTypeSelectionActivity;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class NearbyTabActivity extends SimpleTabActivity implements LocationChangeListener {
    /**
     * Returned by getScreenName, while PAGE_NAME is the value sent as the origin extra and as the
     * analytics page name.
     */
    private static final String SCREEN_NAME = NearbyTabActivity.class.getSimpleName();
    public static final String PAGE_NAME = "nearby_community";
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.back_button)
    public ImageButton backButton;
    @BindView(R.id.header_title)
    public TextView expandedTextView;

    /**
     * Matched in onRequestPermissionsResult, while REQUEST_LOCATION below is matched in
     * onActivityResult after the GPS prompt, so the two callbacks are told apart.
     */
    private static final int REQ_PERMISSION_CODE = 1112;
    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    private static final int REQUEST_LOCATION = 1113;

    public boolean show;

    private String title, description;
    /**
     * Coordinates are kept as strings, filled from the cached LocationResults in onCreate and
     * overwritten by each accepted fix in onLocationChanged.
     */
    private String latitude;
    private String longitude;
    private String locationName;

    @BindView(R.id.bg_gradient)
    View bgGradient;
    @BindView(R.id.post_floating)
    public FloatingActionButton postFloatingButton;

    @BindView(R.id.progressBarBottom)
    RelativeLayout progressBar;

    /**
     * Intent extras read in BuildParcelData: type picks the analytics label in onResume, and
     * sourcePage decides where back navigation goes.
     */
    private String type, sourcePage;

    /**
     * Checks GPS before asking for a fix. When GPS is off, Utils.enableGPS is given
     * REQUEST_LOCATION so the answer comes back through onActivityResult, which calls
     * detectLocation only on RESULT_OK.
     */
    private void detectGPS() {
        if (Util.checkIsGpsEnabled(this)) {
            detectLocation();
        } else {
            Utils.enableGPS(this, REQUEST_LOCATION);
        }
    }

    /**
     * Shows the bottom progress bar until onLocationChanged hides it. It registers this activity
     * before requesting the current location; the listener is removed again after the first
     * accepted fix or in onDestroy.
     */
    private void detectLocation() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        LocationRefreshHandler mLocationHandler = LocationRefreshHandler.getInstance(this);
        mLocationHandler.addListener(this);
        mLocationHandler.getCurrentLocation();
    }

    /**
     * Sets the header text only when title is non-empty. It always applies white title colours for
     * both states, the regular font for the stored language id, and the scrim colour shown once
     * the toolbar collapses.
     */
    private void updateHeader() {
        if (!TextUtils.isEmpty(title)) {
            collapsingToolbarLayout.setTitle(title);
            expandedTextView.setText(title);
        }
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));

        Typeface typeFace = TypefaceUtils.getFontRegular(this, String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));

        collapsingToolbarLayout.setExpandedTitleTypeface(typeFace);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeFace);

        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }

    // Requests the community location for the given coordinates; the parsed result is not used yet.
    private void updateLocationName(String latitude, String longitude) {
        // With no latitude nothing is requested; longitude is not checked on its own.
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        // Any Throwable from building or firing the request is caught and dropped, so onCreate and
        // onLocationChanged carry on either way.
        try {
            String restURL = "https://api.service.example/rest-2/restapi/community/nearbylocation";

            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(Util.getNameValuePair("currentlatitude", latitude));
            nameValuePairs.add(Util.getNameValuePair("currentlongitude", longitude));

            // The coordinates travel as the currentlatitude and currentlongitude query parameters,
            // and the API key is appended after the query is built.
            restURL = Util.buildUrl(restURL, nameValuePairs);
            restURL = Util.appendApiKey(restURL);

            VolleyJsonObjectRequest request = new VolleyJsonObjectRequest(Request.Method.GET, restURL,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    CommunityLocation communityLocation;
                    if (response != null) {
                        try {
                            Gson gson = new Gson();
                            communityLocation = gson.fromJson(response.toString(), CommunityLocation.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            request.fire();
        } catch (Throwable t) {

        }
    }

    /**
     * Reads the extras from the activity's own intent, not from the parameter. A missing title
     * falls back to a fixed default and a missing description to the nearby_subtitle string.
     */
    @Override
    public void BuildParcelData(Intent intent) {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("key.title");
            description = getIntent().getStringExtra("text");
            sourcePage = getIntent().getStringExtra("source.page");
            type = getIntent().getStringExtra("type");

            if (TextUtils.isEmpty(title)) {
                title = "Madhapur";
            }
            if (TextUtils.isEmpty(description)) {
                description = getResources().getString(R.string.nearby_subtitle);
            }
        }
    }

    /**
     * Tab order is people first, then communities.
     */
    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.NEARBY_PEOPLE);
        tabs.add(TabEnum.NEARBY_COMMUNITIES);

        return tabs;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    /**
     * Only a successful return from the GPS prompt starts location detection; any other result
     * leaves the cached coordinates in place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            detectLocation();
        }
    }

    /**
     * When the screen was opened with source.page "unknown" in any letter case, a fresh
     * HomeActivity on the vibe tab replaces the whole task before this activity finishes. The
     * custom transition is skipped on notch devices.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * Order matters: the theme is set before setContentView so the layout inflates with it, and
     * ButterKnife.bind must run before appBarLayout and backButton are used.
     */
    @Override
    public void onCreate() {
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_nearby_tab);
        BuildParcelData(getIntent());
        ButterKnife.bind(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Resets the app bar alpha to 1 on every offset change, keeping it fully opaque
                // while it collapses.
                appBarLayout.setAlpha(1);
            }
        });
        LocationResults locationResults = LocationResults.getInstance();
        // Cached coordinates are copied only when the latitude is non-empty, and handed to the
        // base class only when the longitude is non-empty too.
        if (locationResults != null && !TextUtils.isEmpty(locationResults.getLatitude())) {
            latitude = locationResults.getLatitude();
            longitude = locationResults.getLongitude();
        }
        updateLocationName(latitude, longitude);
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            setLatitude(latitude);
            setLongitude(longitude);
        }
        updateHeader();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Utils.setStatusBarColor(getResources().getColor(R.color.grad_pink), this.getWindow());
    }

    /**
     * Either unregister call may throw; the exception is swallowed so super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            LocationRefreshHandler.getInstance(this).removeListener(this);

            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Opens PostTypeSelectionActivity and tags this page as the origin.
     */
    @OnClick(R.id.post_floating)
    public void onGroupFABClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
        }
    }

    @Override
    public void onLocationChanged(double lat, double lng, int accuracy) {
        // A fix with either coordinate exactly 0 is ignored and the listener stays registered. For
        // example, (12.5, 0.0) waits for another update, while (12.5, 45.25) refreshes the tabs
        // with "12.5" and "45.25".
        if (lat != 0 && lng != 0) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            latitude = String.valueOf(lat);
            longitude = String.valueOf(lng);
            updateLocationName(String.valueOf(lat), String.valueOf(lng));
            refreshTabs(String.valueOf(lat), String.valueOf(lng));
            // Unregistering after the first accepted fix means later location updates no longer
            // refresh the tabs.
            LocationRefreshHandler.getInstance(this).removeListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            // Only a grant in the first result slot continues to the GPS check; an empty result
            // array does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectGPS();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundles = new Bundle();
        // A type of "navigator" is logged as "explore", and any other value, including null, as
        // "nearbycommunity". title is sent as dim1 and sourcePage as origin.
        bundles.putString("type", "navigator".equals(type) ? "explore" : "nearbycommunity");
        bundles.putString("dim1", title);
        bundles.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundles);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Always reports position 0.
     */
    @Override
    public int getCurrentPosition() {
        return 0;
    }
}
