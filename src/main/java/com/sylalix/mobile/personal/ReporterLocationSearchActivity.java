/*
 * Shows community locations grouped by region and returns the one the user picks to the calling
 * screen as a LocationsModel under the "location" extra. onCreate binds the views, wires the back
 * button and the search bar, then calls fetchAllLocations, which either builds the list from
 * LabelCache at once or requests it, with onResponse filling the cache and building the adapter. A
 * location can come from three screens: the district screen opened by a list row, the in-app
 * search screen, or the Places autocomplete screen. onActivityResult turns each screen's result
 * into a LocationsModel, sets RESULT_OK and finishes. The count field tracks requests in flight so
 * the loader closes only after the last one returns.
 */
package com.sylalix.mobile.personal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelResponse;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.GroupLabelInfo;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.home.adapters.IntroLocationAdapter;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.location.PvLocationSearchActivity;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.Util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ReporterLocationSearchActivity extends BaseAppCompatActivity implements ResponseHandler.ResponseHandlerListener
        , View.OnClickListener {
    private static String TAG = ReporterLocationSearchActivity.class.getSimpleName();

    private List<GroupLabelInfo> allLocations;
    private ReporterLocationSearchAdapter reporterLocationSearchAdapter;
    /**
     * Number of location requests in flight: fetchAllLocations raises it before a request and both
     * response callbacks lower it, so the loader is dismissed once it reaches zero or below.
     */
    private int count;
    /**
     * This and the next request code tell onActivityResult which screen sent a result, so they
     * must stay distinct from each other and from the district-screen code checked there.
     */
    private static int GOOGLE_MAP_AUTOCOMPLETE_REQUEST_CODE = 11;
    private static int PV_AUTOCOMPLETE_REQUEST_CODE = 12;
    /**
     * Passed to the adapter, logged as the screen view on resume, and compared in the adapter's
     * logEvent to choose the event name.
     */
    public static final String PAGE_NAME = "choose_location";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.back_button)
    ImageButton backButtonView;

    private LoaderDialog loaderDialog;

    @BindView(R.id.search_location)
    LinearLayout searchLocationLayout;

    /**
     * Uses the cached labels when present, so reopening the screen needs no network call;
     * otherwise shows the loader and requests the list, and the rows appear later from onResponse.
     */
    private void fetchAllLocations() {
        List<CommunityLabel> allLocationsLabelInfoList = LabelCache.getInstance().getAllLocationsLabelInfoList();
        // A null or empty cache both count as missing, so a cached empty list is fetched again.
        if (allLocationsLabelInfoList == null || allLocationsLabelInfoList.size() == 0) {
            count++;
            loaderDialog.showLoading(this);
            String urlJsonObjectDetails = "https://api.localnews.example/pvrest-2/restapi/community/locations?userid="+
                    AppContext.getCurrentUserId() +"&"+Util.getDefaultParamsOld();
            ResponseHandler responseHandler = new ResponseHandler(this);
            responseHandler.setClazz(CommunityLabelResponse.class);
            responseHandler.setListener(this);
            // This type tag is what onResponse switches on to recognise the locations reply.
            responseHandler.setType(109);
            responseHandler.makeRequest(urlJsonObjectDetails);
        } else {
            allLocations = LabelHelper.getCategorizedCommunityLocations();
            updateAllLocations();
        }
    }

    /**
     * With a null or empty list no adapter is set, so the RecyclerView keeps whatever adapter it
     * had, or stays blank.
     */
    private void updateAllLocations() {
        if (allLocations != null && allLocations.size() > 0) {
            reporterLocationSearchAdapter = new ReporterLocationSearchAdapter(this, allLocations, PAGE_NAME);
            recyclerView.setAdapter(reporterLocationSearchAdapter);
        }
    }

    /**
     * Applies the app's chosen language before the base context is attached, so every string and
     * layout this screen loads resolves in that locale; it also changes the process-wide default
     * Locale.
     */
    @Override
    protected void attachBaseContext(Context baseContext) {
        final String localizationString = Util.getLocalizationString();
        final Locale locale = new Locale(localizationString);
        Locale.setDefault(locale);
        final Configuration configuration = AppContext.getInstance().getResources().getConfiguration();
        configuration.setLocale(locale);
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(baseContext);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each branch builds a fresh LocationsModel from the returned data, sets it as this screen's
     * result and finishes. A cancelled result, or a missing or null extra, leaves this screen open
     * with no result set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntroLocationAdapter.RESULT_LOAD_LOCATION) {
            if (resultCode == RESULT_OK && data != null) {
                // The district screen returns a CommunityLocation under "locations", and the
                // display name comes from Util.getLocationName rather than a single field.
                CommunityLocation communityLocation = data.getParcelableExtra("locations");
                if (communityLocation != null) {
                    Intent intent = new Intent();
                    LocationsModel locationsModel = new LocationsModel();
                    locationsModel.setLocationName(Util.getLocationName(communityLocation));
                    locationsModel.setLocationId(communityLocation.getId());
                    locationsModel.setLattitude(communityLocation.getLatitude());
                    locationsModel.setLongitude(communityLocation.getLongitude());
                    intent.putExtra("location", locationsModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } else if (requestCode == PV_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The in-app search screen already returns a LocationsModel; its name, id and
                    // coordinates are copied into a new model.
                    LocationsModel locations = data.getParcelableExtra("location");
                    if (locations != null) {
                        Intent intent = new Intent();
                        LocationsModel locationsModel = new LocationsModel();
                        locationsModel.setLocationName(locations.getLocationName());
                        locationsModel.setLocationId(locations.getId());
                        locationsModel.setLattitude(locations.getLattitude());
                        locationsModel.setLongitude(locations.getLongitude());
                        intent.putExtra("location", locationsModel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }

        } else if (requestCode == GOOGLE_MAP_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A Places result has no location id, so only the name and coordinates are passed
                // on, with the coordinates turned into strings, for example a latitude of 12.5
                // becoming "12.5". A place without coordinates is ignored.
                Place place = Autocomplete.getPlaceFromIntent(data);
                if (place != null && place.getLatLng() != null) {
                    double latitude = place.getLatLng().latitude;
                    double longitude = place.getLatLng().longitude;
                    String locationName = place.getName();
                    Intent intent = new Intent();
                    LocationsModel locationsModel = new LocationsModel();
                    locationsModel.setLocationName(locationName);
                    locationsModel.setLattitude(String.valueOf(latitude));
                    locationsModel.setLongitude(String.valueOf(longitude));
                    intent.putExtra("location", locationsModel);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }


    /**
     * The custom close animation runs only on devices Util does not report as notched.
     */
    @Override
    public void onBackPressed() {
        finish();
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so its id is the one case
        // handled.
        switch (view.getId()) {
            case R.id.back_button:
                hideKeyboard(view);
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is chosen before setContentView so the layout inflates with it; a night-mode
        // value of 0 picks the day theme and any other value the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0)
            setTheme(R.style.AppMainTheme);
        else
            setTheme(R.style.AppMainThemeNight);

        setContentView(R.layout.activity_reporter_location_search);
        ButterKnife.bind(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without an intent the views are bound but no listeners are wired and nothing is fetched,
        // which leaves loaderDialog null; the response callbacks check for that.
        if (getIntent() == null){
            return;
        }
        loaderDialog = LoaderDialog.getInstance();
        backButtonView.setOnClickListener(this);

        searchLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Util.getLocationSearchView returns false the Places autocomplete screen
                // opens, limited to India; otherwise the app's own search screen opens.
                if (!Util.getLocationSearchView()) {
                    try {
                        // Set the fields to specify which types of place data to
                        // return after the user has made a selection.
                        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

                        // Start the autocomplete intent.
                        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                                .setCountry("IN")
                                .build(ReporterLocationSearchActivity.this);
                        startActivityForResult(intent, GOOGLE_MAP_AUTOCOMPLETE_REQUEST_CODE);
                    } catch (Exception e) {
                        // A failure to build or start the Places screen is only logged, so the tap
                        // does nothing visible.
                        Timber.e(e, "Unable to show location places search");
                    }
                } else {
                    Intent intent = new Intent(ReporterLocationSearchActivity.this, PvLocationSearchActivity.class);
                    startActivityForResult(intent, PV_AUTOCOMPLETE_REQUEST_CODE);
                }
            }
        });
        fetchAllLocations();
    }

    @Override
    public void onErrorResponse(VolleyError error, int type) {
        // On error only the loader is handled; the list stays as it was and no retry is made.
        count --;
        if (count <= 0) {
            if (loaderDialog != null)
                loaderDialog.dismissLoader();
        }
    }

    @Override
    public void onResponse(Object response, int type) {
        count--;
        if (count <= 0) {
            if (loaderDialog != null) {
                loaderDialog.dismissLoader();
            }
        }
        // A reply with a null or empty list leaves both the cache and allLocations unchanged, but
        // updateAllLocations still runs and shows any earlier list.
        switch (type) {
            case 109:
                CommunityLabelResponse communityLabelResponse = (CommunityLabelResponse) response;
                if (communityLabelResponse != null && communityLabelResponse.getList() != null
                        && communityLabelResponse.getList().size() > 0) {
                    LabelCache.getInstance().setAllLocationsLabelInfoList(communityLabelResponse.getList());
                    allLocations = LabelHelper.getCategorizedCommunityLocations();
                }
                updateAllLocations();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including a return from the district or search screens.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

}
