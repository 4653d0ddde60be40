/*
 * Lets the first-run user pick a location through three paths, all of which end in saveLocation.
 * The first is a drill-down list built from locally loaded locations. The second is a debounced
 * name search answered by the server. The third is a device fix resolved by the server.
 * allLocations holds the full loaded set, while shownLocations and viewType record what the main
 * list shows, so the language toggle can redraw it. Search results appear in a second list that
 * replaces the main one. Location fixes arrive through LocationRefreshHandler after the permission
 * check, and the matching listener is removed on each fix and in onDestroy.
 */
package com.sylalix.mobile.home.initial;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.customviews.customtoggle.CircularToggle;
import com.sylalix.mobile.customviews.customtoggle.OnCheckedChangeListener;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.adapters.InitialLocationAdapter;
import com.sylalix.mobile.home.adapters.LocationsSearchAdapter;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.location.Locations;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnLocationItemClickListener;
import com.sylalix.mobile.pagination.OnSearchLocationItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * First-run location screen. The user walks down from a state to a district and a taluka, searches
 * a place by name, or detects the current location. The chosen location becomes the selected
 * community (with its language), is sent to the server, and the app goes on to HomeActivity with
 * any pending deep link.
 */
public class InitialLocationSelectionActivity extends BaseActivity implements ResponseHandler.ResponseHandlerListener,
        LocationChangeListener, OnLocationItemClickListener, OnSearchLocationItemClickListener {

    private static final String TAG = InitialLocationSelectionActivity.class.getSimpleName();
    public static final String PAGE_NAME = "intro_location";
    /**
     * Identifies this screen's permission request in onRequestPermissionsResult.
     */
    private static final int REQ_LOC_PERMISSION = 999;
    /**
     * Set as the ResponseHandler type of the search request; onResponse does not check it.
     */
    private static final int SEARCH_REQUEST = 646;

    LinearLayout headerLayoutView;
    EditText searchLocationView;
    RecyclerView searchLocationsRecyclerView;
    TextView hintTextView;
    TextView noDataFoundTextView;
    ImageView clearIconView;
    CircularToggle languageToggleButtonView;
    LinearLayout detectMyLocationLayoutView;
    TextView detectMyLocationTitleView;
    TextView detectMyLocationSubtitle;
    TextView titleTextView;
    TextView hintTitleTextView;
    LinearLayout selectedLocationSectionView;
    LinearLayout selectedLocationLayoutView;
    RelativeLayout selectedLocationLayout;
    FlowLayout selectedLocationView;
    RecyclerView recyclerView;
    ProgressBar progressBarView;
    TextView termsAndConditionsSubTitleView;

    /**
     * Loads the full location set and filters it by state, district and taluka for each level of
     * the list.
     */
    private final DefaultLocationsLoader locationsLoader = new DefaultLocationsLoader();
    /**
     * Created with the activity, so the delayed searches run on that thread's looper, where the
     * views may be touched.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Passed on to HomeActivity only when the caller supplied it.
     */
    private RedirectionActivity deepLinkActivity;
    /**
     * Replaced only when the loader returns a non-null list; otherwise it stays empty and every
     * filter works on an empty list.
     */
    private List<CommunityLocation> allLocations = new ArrayList<>();
    private List<CommunityLocation> shownLocations = new ArrayList<>();
    private String viewType = "states";
    /**
     * Captured before any choice, so saveLocation can tell whether the app language changed.
     */
    private int previousAppLanguageId;

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout is inflated so the views use the night or day theme.
        setTheme(CountrySharedPreference.getInstance().getNightMode() == 0 ? R.style.AppMainTheme : R.style.AppMainThemeNight);
        setContentView(R.layout.activity_intro_location_selection);
        ButterKnife.bind(this);
        deepLinkActivity = getIntent().getParcelableExtra("deep.link.activity");
        previousAppLanguageId = CountrySharedPreference.getInstance().getAppLanguageId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchLocationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleTextView.setText(R.string.choose_a_state);

        detectMyLocationLayoutView.setOnClickListener(view -> detectLocation());
        // Clearing fires afterTextChanged with empty text, which after the delay brings back the
        // hint and the main list.
        clearIconView.setOnClickListener(view -> searchLocationView.getText().clear());
        searchLocationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                clearIconView.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
                // Searches one second after the last keystroke, for two or more characters.
                searchHandler.removeCallbacksAndMessages(null);
                final String keyword = text.toString().trim();
                // Each keystroke cancels the pending search first, and the trimmed text is
                // captured now, so only the last value typed is searched; empty text is still
                // posted so the screen resets.
                searchHandler.postDelayed(() -> searchLocations(keyword), 1000);
            }
        });
        // Checked shows the English names.
        languageToggleButtonView.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked) {
                // Redraws the same list at the same level, so switching the name language does not
                // jump back to the states.
                showLocations(shownLocations, viewType);
            }
        });

        // Stays visible until one of the loader callbacks below hides it.
        progressBarView.setVisibility(View.VISIBLE);
        locationsLoader.loadAsync(this, new DefaultLocationsLoader.Callback() {
            @Override
            public void onLocationReadSuccess(List<CommunityLocation> locations) {
                progressBarView.setVisibility(View.GONE);
                if (locations != null) {
                    allLocations = locations;
                }
                // Always restarts at the state level, even when the loaded list is empty.
                showLocations(locationsLoader.filterStates(allLocations), "states");
            }

            @Override
            public void onLocationReadFailure(Exception e) {
                progressBarView.setVisibility(View.GONE);
                noDataFoundTextView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showLocations(List<CommunityLocation> locations, String type) {
        shownLocations = locations;
        viewType = type;
        // CollectionUtils.isEmpty treats null as empty, so a null list also shows the no-data
        // text.
        noDataFoundTextView.setVisibility(CollectionUtils.isEmpty(locations) ? View.VISIBLE : View.GONE);
        // A new adapter is built on each call, so it takes the current toggle state and the new
        // level type.
        InitialLocationAdapter adapter = new InitialLocationAdapter(this, locations, getPageName(), type);
        if (languageToggleButtonView.isChecked()) {
            adapter.setAppLanguageId("1");
        }
        adapter.setLocationItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(CommunityLocation selectedLocation, int position, String state, String actionType) {
        if (selectedLocation == null) {
            return;
        }
        if ("states".equalsIgnoreCase(state)) {
            titleTextView.setText(R.string.choose_a_district);
            showLocations(locationsLoader.filterDistricts(allLocations, selectedLocation.getStateId()), "districts");
            return;
        }
        List<CommunityLocation> talukas = "districts".equalsIgnoreCase(state)
                ? locationsLoader.filterTaluk(allLocations, selectedLocation.getDistrictId()) : null;
        if (CollectionUtils.isEmpty(talukas)) {
            saveLocation(selectedLocation, "default");
        } else {
            titleTextView.setText(R.string.choose_a_taluka);
            showLocations(talukas, "talukas");
        }
    }

    private void searchLocations(String keyword) {
        // Example: "h" is too short and only resets the screen, while "hy" runs a search.
        boolean searching = keyword.length() >= 2;
        hintTextView.setVisibility(searching ? View.GONE : View.VISIBLE);
        // The results list is hidden first, and only onResponse brings it back with new data.
        searchLocationsRecyclerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (!searching) {
            return;
        }
        if (!Util.isConnectedToNetwork(this)) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        progressBarView.setVisibility(View.VISIBLE);
        // The keyword is URI-encoded, so spaces and non-ASCII names are safe in the path.
        String url = "https://api.locations.example/pvrest-2/restapi/locationfeed/search/" + Uri.encode(keyword) + "?" + Util.getDefaultParamsOld();
        ResponseHandler responseHandler = new ResponseHandler(this);
        responseHandler.setType(SEARCH_REQUEST);
        responseHandler.setClazz(Locations.class);
        responseHandler.setListener(this);
        // The reply is parsed into Locations and delivered to onResponse, or to onErrorResponse on
        // failure.
        responseHandler.makeRequest(url);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        progressBarView.setVisibility(View.GONE);
        Locations locations = (Locations) response;
        // With no results, the main list that searchLocations made visible stays on screen under
        // the no-data text.
        if (locations == null || locations.getLocations() == null || locations.getLocations().length == 0) {
            noDataFoundTextView.setVisibility(View.VISIBLE);
            return;
        }
        noDataFoundTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        searchLocationsRecyclerView.setVisibility(View.VISIBLE);
        // The server's location array is converted into list models for the search adapter.
        LocationsSearchAdapter adapter = new LocationsSearchAdapter(this, Util.convertLocationList(locations.getLocations()), getPageName());
        adapter.setLocationSearchItemClickListener(this);
        searchLocationsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        progressBarView.setVisibility(View.GONE);
        noDataFoundTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationSearchItemClicked(LocationsModel locationsModel, int position, String state, String actionType) {
        if (locationsModel == null) {
            return;
        }
        CommunityLocation location = new CommunityLocation();
        location.setId(locationsModel.getLocationId());
        location.setCommunityTypeId(locationsModel.getTableId());
        location.setName(locationsModel.getLocationName());
        location.setLatitude(locationsModel.getLattitude());
        location.setLongitude(locationsModel.getLongitude());
        location.setLanguageId(locationsModel.getLanguageId());
        location.setStateId(locationsModel.getStateId());
        location.setStateName(locationsModel.getStateName());
        location.setDistrictId(locationsModel.getDistrictId());
        location.setDistrictName(locationsModel.getDistrictName());
        location.setMandalId(locationsModel.getMandalId());
        location.setMandalName(locationsModel.getMandalName());
        saveLocation(location, "pvlocation");
    }

    private void detectLocation() {
        // Either fine or coarse permission is enough to ask for the current location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            progressBarView.setVisibility(View.VISIBLE);
            LocationRefreshHandler handler = LocationRefreshHandler.getInstance(this);
            handler.addListener(this);
            // The result arrives in onLocationChanged, because this activity was just added as a
            // listener.
            handler.getCurrentLocation();
        } else {
            // Asks for both permissions; the answer comes back to onRequestPermissionsResult,
            // which calls this method again.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQ_LOC_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results follow the requested order, fine first and coarse second, so either one being
        // granted retries the detection. An empty array, as when the dialog is cancelled, does
        // nothing.
        if (requestCode == REQ_LOC_PERMISSION && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
            detectLocation();
        }
    }

    /**
     * A fix is turned into the community the server places it in (POST community/location, type
     * "cl"), which is then saved like a picked one.
     */
    @Override
    public void onLocationChanged(double latitude, double longitude, int position) {
        // The listener is removed first, so only one fix is handled for each tap on detect.
        LocationRefreshHandler.getInstance(this).removeListener(this);
        // A zero latitude or longitude is treated as no fix.
        if (latitude == 0 || longitude == 0) {
            progressBarView.setVisibility(View.GONE);
            Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            JSONObject current = new JSONObject();
            current.put("latitude", String.valueOf(latitude));
            // Both coordinates are sent as strings, for example "latitude":"17.5".
            current.put("longitude", String.valueOf(longitude));
            payload.put("currentLocation", current);
            payload.put("language", CountrySharedPreference.getInstance().getLanguageId());
            payload.put("type", "cl");
        } catch (JSONException e) {
            // A JSON failure is only printed, and the request below is still sent.
            e.printStackTrace();
        }
        String url = Util.appendApiKey("https://api.locations.example/pvrest-2/restapi/community/location?userid="
                + AppContext.getCurrentUserId() + "&" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
            progressBarView.setVisibility(View.GONE);
            // The reply is accepted only when it parses into a location with a non-empty id.
            CommunityLocation location = response == null ? null : new Gson().fromJson(response.toString(), CommunityLocation.class);
            if (location != null && !TextUtils.isEmpty(location.getId())) {
                saveLocation(location, "currentlocation");
            } else {
                Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            progressBarView.setVisibility(View.GONE);
            Toast.makeText(this, R.string.location_not_found, Toast.LENGTH_SHORT).show();
        }).fire();
    }

    /**
     * Stores the location as the only selected community, takes its language (or its state's) as
     * the content language, tells the server, and opens the home screen.
     */
    private void saveLocation(CommunityLocation location, String type) {
        // Without an id there is nothing to store or send, so the screen stays as it is.
        if (location == null || TextUtils.isEmpty(location.getId())) {
            return;
        }
        // The location's own language wins; when it has none, the language is looked up from its
        // state id.
        String languageId = TextUtils.isEmpty(location.getLanguageId()) ? Utils.getLanguageByState(location.getStateId()) : location.getLanguageId();
        if (!TextUtils.isEmpty(languageId)) {
            CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));
            CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);
            // The content language is always updated, but the app's interface language only
            // changes if the user has never set it by hand.
            if (!CountrySharedPreference.getInstance().isManuallyChangeTheAppLanguage()) {
                CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));
            }
            // HomeActivity sends the initial language once the device is registered.
            UserSharedPref.getInstance().putInitialLanguage(languageId);
            // Compared with the app language read in onCreate, so the labels are refreshed only
            // when the chosen language differs from it.
            if (previousAppLanguageId != Integer.parseInt(languageId)) {
                Util.startService(this, new Intent(this, LabelsRefreshService.class));
            }
        }
        List<CommunityLocation> selected = new ArrayList<>();
        selected.add(location);
        // Replaces any earlier selection with a list of just this one location.
        UserSharedPref.getInstance().putSelectedCommunities(selected);
        // The request is not awaited, so the home screen opens whatever the server answers.
        pushSelectedLocationToServer(location);

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("selected_location_id", location.getId());
        bundle.putString("selected_location_type_id", location.getCommunityTypeId());
        bundle.putString("selected_location_name", location.getName());
        AnalyticsHelper.getInstance().logEvent("trk_intro_location", bundle);

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP together with finish() below keeps this screen off the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("origin_previous", getPageName());
        if (deepLinkActivity != null) {
            intent.putExtra("deep.link.activity", deepLinkActivity);
        }
        startActivity(intent);
        finish();
    }

    /**
     * POST community/upsertmemberlocations with {"list":[{"id","latitude","longitude","name"}]};
     * the answer is not used.
     */
    private void pushSelectedLocationToServer(CommunityLocation location) {
        // A JSON failure is only printed and the request is still sent, and both callbacks are
        // empty, so no result or error reaches the user.
        JSONObject payload = new JSONObject();
        try {
            JSONObject item = new JSONObject();
            item.put("id", location.getId());
            item.put("latitude", location.getLatitude());
            item.put("longitude", location.getLongitude());
            item.put("name", location.getName());
            payload.put("list", new JSONArray().put(item));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = Util.appendApiKey("https://api.locations.example/pvrest-2/restapi/community/upsertmemberlocations?" + Util.getDefaultParamsOld());
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, response -> {
        }, error -> {
        }).fire();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed search so it cannot touch views after destruction, and
        // detaches from the location handler so no later fix calls back into this activity.
        searchHandler.removeCallbacksAndMessages(null);
        LocationRefreshHandler.getInstance(this).removeListener(this);
        super.onDestroy();
    }
}
