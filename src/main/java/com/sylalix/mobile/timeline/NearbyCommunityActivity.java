/*
 * Shows a nearby-community screen with a collapsing header above tabs, and fills the header
 * subtitle with a place name once coordinates are known. On create it reads header text from the
 * intent and takes coordinates from the cached LocationResults; if there are none, it shows the
 * enable-location panel. That panel's button starts a chain of permission check, GPS setting and
 * location fetch, and onRequestPermissionsResult and onActivityResult resume the chain after each
 * system prompt. A nonzero fix delivered to onLocationChanged stores the coordinates as strings,
 * requests the place name, refreshes the tabs and stops listening for further fixes.
 */
package com.sylalix.mobile.timeline;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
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

public class NearbyCommunityActivity
        extends SimpleTabActivity implements LocationChangeListener {

    @BindView(R.id.banner)
    public ImageView banner;

    @BindView(R.id.back_button)
    public ImageButton backButton;

    @BindView(R.id.title)
    public TextView expandedTextView;

    @BindView(R.id.subtitle)
    public TextView subTitleView;

    @BindView(R.id.description)
    public TextView descriptionView;

    @BindView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;

    @BindView(R.id.bg_gradient)
    View bgGradient;

    @BindView(R.id.enable_gps_layout)
    public LinearLayout enableGapsLayout;

    @BindView(R.id.enable_button)
    public RelativeLayout enableButtonView;

    @BindView(R.id.post_floating)
    public FloatingActionButton postFloatingButton;

    @BindView(R.id.progressBarBottom)
    RelativeLayout progressBar;

    /**
     * Public flag that is not read or written anywhere in this class.
     */
    public boolean show;

    private String title;

    private String subtitle;

    private String description;

    private String bannerImageUrl;

    private String sourcePage;

    private String type;

    public static final String PAGE_NAME = "nearby_community";

    private static final String SCREEN_NAME = NearbyCommunityActivity.class.getSimpleName();

    /**
     * Request codes that tell the permission callback apart from the GPS-settings result in
     * onActivityResult.
     */
    private static final int REQ_PERMISSION_CODE = 1112;

    private static final int REQUEST_LOCATION = 1113;

    private String locationName;

    /**
     * Coordinates kept as decimal strings, for example "12.5"; null or empty means no fix has been
     * obtained yet.
     */
    private String latitude;

    private String longitude;

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public List<Object> getDefaultTabs() {
        // Communities come first, which matches getCurrentPosition returning 0; the list has three
        // tabs when the experts tab is enabled and two otherwise.
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.NEARBY_COMMUNITIES);
        tabs.add(TabEnum.NEARBY_PEOPLE);
        if (Util.isNearbyExpertsTabEnabled()) {
            tabs.add(TabEnum.NEARBY_EXPERTS);
        }
        return tabs;
    }

    @Override
    public int getCurrentPosition(){
        return 0;
    }

    @Override
    public void BuildParcelData(Intent intent) {
        if (getIntent() != null) {
            title = getIntent().getStringExtra("key.title");
            subtitle = getIntent().getStringExtra("subtitle");
            description = getIntent().getStringExtra("text");
            bannerImageUrl = getIntent().getStringExtra("preference.banner.image");
            sourcePage = getIntent().getStringExtra("source.page");
            type = getIntent().getStringExtra("type");
            if (TextUtils.isEmpty(title)) {
                title = getResources().getString(R.string.nearby);
            }
            if (TextUtils.isEmpty(description)) {
                description = getResources().getString(R.string.nearby_subtitle);
            }
        }
    }

    @Override
    public void onCreate() {
        // The theme has to be set before setContentView, or the inflated layout would not pick it
        // up.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_nearby_community);
        // Extras must be loaded before updateHeader runs, and binding must happen before any bound
        // view field is touched.
        BuildParcelData(getIntent());
        ButterKnife.bind(this);
        appBarLayout.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Resets the app bar's alpha to fully opaque on every scroll offset
                        // change.
                        appBarLayout.setAlpha(1.0f);
                    }
                });
        setCurrentLocationClickListener();
        LocationResults locationResults = LocationResults.getInstance();
        if (locationResults != null && !TextUtils.isEmpty(locationResults.getLatitude())) {
            latitude = locationResults.getLatitude();
            longitude = locationResults.getLongitude();
        }
        else {
            enableGapsLayout.setVisibility(View.VISIBLE);
        }
        // Also runs when there is no cached fix, in which case it returns at once and the enable
        // panel stays visible.
        updateLocationName(latitude, longitude);

        // The superclass setters receive coordinates only when both are present.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            setLatitude(latitude);
            setLongitude(longitude);
        }
        updateHeader();
        titleView.setText(getHeaderTitle());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void detectGPS() {
        // When GPS is off, the system prompt reports back through onActivityResult with
        // REQUEST_LOCATION, and detection starts only if the user accepts.
        if (Util.checkIsGpsEnabled(this)) {
            detectLocation();
        } else {
            Utils.enableGPS(this, REQUEST_LOCATION);
        }
    }

    private void detectLocation() {
        // The progress bar stays visible until onLocationChanged receives a fix where both
        // coordinates are nonzero.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        LocationRefreshHandler loc = LocationRefreshHandler.getInstance(this);
        loc.addListener(this);
        loc.getCurrentLocation();
    }

    private void getCurrentLocation() {
        // Without permission, the answer comes back in onRequestPermissionsResult under
        // REQ_PERMISSION_CODE.
        if (Utils.checkLocPermission(this)) {
            detectGPS();
        } else {
            Utils.reqLocPermission(this, REQ_PERMISSION_CODE);
        }
    }

    private void setCurrentLocationClickListener(){
        enableButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCurrentLocation();
            }
        });
    }

    private void updateHeader() {
        // set up a collasping toolbar layout
        if (!TextUtils.isEmpty(title)) {
            collapsingToolbarLayout.setTitle(title);
            expandedTextView.setText(title);
        }
        // An empty subtitle hides its view so it takes no space in the header; the same rule
        // applies to the description.
        if (TextUtils.isEmpty(subtitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setText(subtitle);
            subTitleView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(description)) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.white));
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(android.R.color.white));
        // With no banner URL, a local gradient drawable is shown; with a URL, the placeholder also
        // stands in when loading fails.
        if (!TextUtils.isEmpty(bannerImageUrl)) {
            if (Utils.isValidContextForGlide(this)) {
                Glide.with(this)
                        .load(bannerImageUrl)
                        .placeholder(R.drawable.placeholder_community_cards)
                        .error(R.drawable.placeholder_community_cards)
                        .into(banner);
            }
        } else {
            banner.setImageResource(R.drawable.breaking_news_gradient);
        }

        // The header font is chosen by the saved language id, and the same typeface is used in
        // both the expanded and collapsed states.
        Typeface typeface = TypefaceUtils.getFontRegular(this,
                String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.hometitleopacity45));
    }

    private void updateLocationName(String latitude, String longitude){
        // Only latitude is checked, since both callers set latitude and longitude together.
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        try {
            // The enable panel is hidden before the request is sent, so it stays hidden even if
            // the place-name lookup fails.
            enableGapsLayout.setVisibility(View.GONE);
            List<NameValuePair> params = new ArrayList<>();
            params.add(Util.getNameValuePair("currentlatitude", latitude));
            params.add(Util.getNameValuePair("currentlongitude", longitude));
            String url = Util.buildUrl("https://api.newsapp.example/pvrest-2/restapi/community/nearbylocation", params);
            // Coordinates go out as the currentlatitude and currentlongitude query parameters, and
            // the API key is appended to the built URL.
            final String finalUrl = Util.appendApiKey(url);
            VolleyJsonObjectRequest jsonRequest = new VolleyJsonObjectRequest(
                    Request.Method.GET, finalUrl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (response != null) {
                                try {
                                    // The JSON body is parsed into CommunityLocation, and the
                                    // subtitle is replaced with the formatted name; a parse
                                    // failure is printed and leaves the subtitle as it was.
                                    CommunityLocation result = new Gson().fromJson(response.toString(), CommunityLocation.class);
                                    if (result != null) {
                                        subTitleView.setText(Util.getLocationName(result));
                                        subTitleView.setVisibility(View.VISIBLE);
                                    }
                                } catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
            jsonRequest.fire();
        } catch (Throwable err) {
        }
    }

    @Override
    public void onBackPressed() {
        // A source page of "unknown", in any letter case, sends the user to a fresh home task on
        // the vibe tab instead of back to a previous screen.
        if (!TextUtils.isEmpty(sourcePage) && sourcePage.equalsIgnoreCase("unknown")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("tab.selection", "vibe.tab");
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
        }
        finish();
        // The custom transition is applied only on devices without a notch.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    public void onLocationChanged(double latitude, double longitude, int type) {
        // hide the progress bar
        if(latitude != 0.0 && longitude != 0.0) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            this.latitude = String.valueOf(latitude);
            this.longitude = String.valueOf(longitude);
            updateLocationName(String.valueOf(latitude), String.valueOf(longitude));
            refreshTabs(String.valueOf(latitude), String.valueOf(longitude));
            // Unregistering after the first usable fix stops later updates from re-requesting the
            // name and refreshing the tabs again.
            LocationRefreshHandler loc = LocationRefreshHandler.getInstance(this);
            loc.removeListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_PERMISSION_CODE) {
            // An empty result array, which can occur when the prompt is dismissed, leaves the
            // screen unchanged.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    detectGPS();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(grantResults.length > 1){
                        if(grantResults[1] == PackageManager.PERMISSION_GRANTED){
                            detectGPS();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A declined GPS prompt does nothing, so the enable panel stays visible and the user can
        // tap again.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
            detectLocation();
        }
    }

    /**
     * Connected to the button through its view binding, which debounces rapid repeated taps.
     */
    @OnClick(R.id.post_floating) public void onGroupFABClick() {
        Intent intent = new Intent(this, PostTypeSelectionActivity.class);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_translate,
                    R.anim.activity_close_scale);
        }
    }

    @Override
    public void onDestroy() {
        // Remove listeners from Location Refresh Handler
        try {
            LocationRefreshHandler loc = LocationRefreshHandler.getInstance(this);
            // Removing the listener stops location callbacks from reaching this activity after it
            // is destroyed.
            loc.removeListener(this);
            // unregister from the event bus
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) { } // ensure destroy continues

        super.onDestroy(); // always
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the post screen logs another screen view.
        // Title and source page are sent as they are, including null.
        Bundle bundle = new Bundle();
        String typeString = "nearbycommunity";
        // Screens opened from the navigator are logged as explore
        if ("navigator".equals(type)) {
            typeString = "explore";
        }
        bundle.putString("type", typeString);
        bundle.putString("dim1", title);
        bundle.putString("origin", sourcePage);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), bundle);
    }


}
