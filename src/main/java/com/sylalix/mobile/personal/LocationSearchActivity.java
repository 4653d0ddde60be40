/*
 * Runs the screen where a user picks a community location in one of three ways: drilling down
 * through states, districts and talukas, typing a free-text search, or detecting the device
 * position. The drill-down rows come from LabelsDatabase, which is filled from the network or from
 * a bundled raw resource, while search results arrive through ResponseHandler callbacks. Device
 * coordinates come from LocationRefreshHandler, and AddressFetchIntentService resolves a place
 * name that is delivered back by broadcast; the coordinates are then posted to a location service
 * that returns the matching community. Every successful path ends in redirectToHomePage, which
 * stores the choice, pushes it and its language to the server and analytics, and finishes with
 * RESULT_OK. The list, the chip row and the language toggle are tied together by shared fields
 * (selectedLocationsList, allLocations, locationObj, viewType), so each handler updates these
 * fields together with the views.
 */
package com.sylalix.mobile.personal;

import android.Manifest;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.moe.pushlibrary.MoEHelper;
import com.sylalix.mobile.BaseActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.InstallIdentifier;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityList;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.community.model.CommunityLocationResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.customviews.LocaleHelper;
import com.sylalix.mobile.customviews.customtoast.CustomToast;
import com.sylalix.mobile.customviews.customtoggle.CircularToggle;
import com.sylalix.mobile.customviews.customtoggle.OnCheckedChangeListener;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.adapters.IntroLocationAdapter;
import com.sylalix.mobile.home.adapters.LocationsSearchAdapter;
import com.sylalix.mobile.home.common.fragments.WrapContentLinearLayoutManager;
import com.sylalix.mobile.home.initial.FetchPersistenceLocations;
import com.sylalix.mobile.labels.LabelsRefreshService;
import com.sylalix.mobile.location.LocationChangeListener;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.location.LocationResults;
import com.sylalix.mobile.location.Locations;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.map.AddressFetchIntentService;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.other.ResponseHandler;
import com.sylalix.mobile.pagination.OnLocationItemClickListener;
import com.sylalix.mobile.pagination.OnSearchLocationItemClickListener;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.spotdalog.LoaderDialog;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.VolleyJsonObjectRequest;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This one instance is registered as the listener for network responses, location fixes,
 * drill-down row taps and search result taps. Every callback reads and changes the shared fields
 * declared below, so callbacks must not assume those fields keep their values between events.
 */
public class LocationSearchActivity extends BaseActivity implements ResponseHandler.ResponseHandlerListener, LocationChangeListener, OnLocationItemClickListener, OnSearchLocationItemClickListener {

    /**
     * Also returned by getScreenName, so it doubles as the screen identifier, and it is the log
     * tag in pushLanguageToServer.
     */
    private static String TAG = LocationSearchActivity.class.getSimpleName();
    public static final String PAGE_NAME = "choose_location";
    /**
     * Request code handed to CustomPermissionsDialog; when it comes back, onActivityResult checks
     * the permission again and restarts detection if fine or, on Android S and later, coarse
     * location is granted.
     */
    private static final int REQ_PERMISSION_SETTING_LOCATION = 4;
    /**
     * Request code for the system location settings screen; onActivityResult restarts detection
     * only if GPS is enabled on return, and shows a toast otherwise.
     */
    private static int LOCATION_SETTINGS_ENABLE = 19;
    /**
     * Permission request code used by detectingLocation; its result either retries detection or
     * falls back to the rationale dialog.
     */
    private final int REQ_LOC_PERMISSION = 999;
    /**
     * Permission request code used by the detect-my-location tap; onRequestPermissionsResult sends
     * any result under this code, granted or not, to checkAndLaunchLocationPopup.
     */
    private final int REQ_CODE_LOC_SEARCH = 919;
    /**
     * The action string must match the one the address service broadcasts. The receiver is
     * registered with this filter in onResume and unregistered in onPause, so place names only
     * arrive while the screen is in the foreground.
     */
    private IntentFilter intentFilter = new IntentFilter("intentfilteraddressservice");
    /**
     * Set when the user taps detect; after that, an address broadcast with usable coordinates goes
     * on to post the location. Before the tap, broadcasts only update placeName.
     */
    private boolean hasAutoRedirection;
    /**
     * Holds the last non-empty place name from the broadcast; fetchLocationData copies it into
     * currentCommunityLocation.
     */
    private String placeName = "";

    /**
     * Holds the last known fix, where 0 means none. Most checks compare Double.intValue() with 0,
     * so any value strictly between -1 and 1 is treated as missing; for example, 0.6 truncates to
     * 0.
     */
    private double latitude;
    private double longitude;
    /**
     * These three locations are serialized by requiredLocationForCommunity as currentLocation,
     * previousLocation and memberLocation, with JSONObject.NULL sent for any that is null.
     */
    private CommunityLocation currentCommunityLocation;
    private CommunityLocation previousCommunityLocation;
    private CommunityLocation memberCommunityLocation;
    private RedirectionActivity deepLinkActivity;
    /**
     * Set to "cl" in onCreate and sent as the "type" field of the location payload.
     */
    private String communityPageType;
    /**
     * Read from the extras and clamped so it is never negative, then forwarded to analytics events
     * and to IntroLocationAdapter.
     */
    private int targetPosition;
    /**
     * Either "location_change_bottom_sheet" or "default" when extras are present, and null when
     * the activity starts without extras; it is sent as the analytics "source".
     */
    private String sourceName;

    @BindView(R.id.header_layout)
    LinearLayout headerLayoutView;

    @BindView(R.id.search_location)
    EditText searchLocationView;

    @BindView(R.id.clear_icon)
    ImageView clearIconView;

    @BindView(R.id.title)
    TextView titleTextView;

    /**
     * When checked, labels and adapter rows are forced to language id "1"; when unchecked they
     * follow locationObj's language.
     */
    @BindView(R.id.language_toggle)
    CircularToggle languageToggleButtonView;

    @BindView(R.id.no_data_found)
    TextView noDataFoundTextView;

    @BindView(R.id.location_progress)
    ProgressBar progressBarView;

    @BindView(R.id.layout_detect_my_location)
    LinearLayout detectMyLocationLayoutView;

    @BindView(R.id.selected_location_layout)
    RelativeLayout selectedLocationLayout;

    /**
     * Holds one chip per entry of selectedLocationsList, in the same order; the close handler
     * removes a chip by the list index, so this order must be kept.
     */
    @BindView(R.id.selected_location_view)
    FlowLayout selectedLocationView;

    @BindView(R.id.selected_location_layout_view)
    LinearLayout selectedLocationLayoutView;

    @BindView(R.id.detect_my_location_title)
    TextView detectMyLocationTitleView;

    @BindView(R.id.detect_location_my_location_subtitle)
    TextView detectMyLocationSubtitle;

    @BindView(R.id.selected_location_section_view)
    LinearLayout selectedLocationSectionView;

    @BindView(R.id.hint_text)
    TextView hintTextView;

    /**
     * Shows the state, district or taluka rows, while searchLocationsRecyclerView shows search
     * hits; the handlers switch their visibility so that only one of them is visible at a time.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.search_locations_recyclerview)
    RecyclerView searchLocationsRecyclerView;

    /**
     * Shown only in detectingLocation when permission is held, and dismissed in onLocationChanged
     * on every callback.
     */
    private LoaderDialog loaderDialog;
    /**
     * Acts as the breadcrumb of the chosen state and district (and the restored mandal);
     * updateSelectedLocationsView draws one chip per entry, and isExistingLocation rejects
     * duplicates.
     */
    private List<CommunityLocation> selectedLocationsList = new ArrayList<>();
    /**
     * Holds the rows for the level currently shown; it is reassigned to fresh lists from
     * LabelsDatabase whenever the level changes, then handed to updateAllLocations.
     */
    private List<CommunityLocation> allLocations = new ArrayList<>();
    /**
     * Cleared on every delayed search run and replaced as a whole when a search response arrives.
     */
    private List<LocationsModel> locationSearchList = new ArrayList<>();

    private LocationsSearchAdapter locationsSearchAdapter;
    private IntroLocationAdapter introLocationAdapter;

    /**
     * Makes sure "trk_location_search" is logged only once per activity instance, on the first
     * focus change in either direction.
     */
    private boolean locSearchEventFlag;
    /**
     * A snapshot taken in onCreate; redirectToHomePage compares it with the chosen location's
     * language to decide whether to start LabelsRefreshService.
     */
    private int previousAppLanguageId;
    private TextView selectedLocationTextView;
    /**
     * One of "states", "districts" or "talukas"; updateViews uses it to pick the title string, and
     * it is passed to the adapter.
     */
    private String viewType;
    /**
     * The last tapped or restored state or district. Its languageId drives fonts, the locale and
     * the toggle's unchecked language, and null makes all of these fall back to defaults.
     */
    private CommunityLocation locationObj;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds it, here the activity's
     * main thread, so the delayed search runnables may touch views.
     */
    private Handler mHandler = new Handler();
    private String locationSelectionType;
    /**
     * Assigned only when a search is actually sent; once it is non-empty, the focus listener's
     * reset branches no longer run.
     */
    private CharSequence searchKeyword;
    private int requestCount;
    /**
     * Reads the saved selection off the main path; its callback restores the breadcrumb or falls
     * back to the states list.
     */
    private FetchPersistenceLocations fetchPersistenceLocations = new FetchPersistenceLocations();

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
        // The theme must be applied before setContentView so that the inflated views resolve the
        // day or night attributes.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        setContentView(R.layout.activity_location_search);
        // Must come after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);
        // When the home page already shows location and search, this screen hides its own header.
        if (Util.isShowLocationAndSearchViewInHomePage()) {
            headerLayoutView.setVisibility(View.GONE);
        } else {
            headerLayoutView.setVisibility(View.VISIBLE);
        }
        fontApplyForViews();
        previousAppLanguageId = CountrySharedPreference.getInstance().getAppLanguageId();
        communityPageType = "cl";
        loaderDialog = LoaderDialog.getInstance();
        // Extras are optional. A negative position becomes 0 (for example -1 becomes 0), and
        // "page.name" is matched ignoring case. If an exception is thrown, it is printed and the
        // remaining fields keep their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            try {
                deepLinkActivity = bundle.getParcelable("deep.link.activity");
                targetPosition = bundle.getInt("post.position.in.list");
                if (targetPosition < 0) {
                    targetPosition = 0;
                }
                if ("location_change_bottom_sheet".equalsIgnoreCase(bundle.getString("page.name"))) {
                    sourceName = "location_change_bottom_sheet";
                } else {
                    sourceName = "default";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If a cached fix exists, its string coordinates are parsed and an address lookup starts
        // at once, so placeName may be ready before the user taps detect.
        LocationResults locationDataModel = LocationResults.getInstance();
        if (locationDataModel != null && locationDataModel.getLatitude() != null && locationDataModel.getLongitude() != null) {
            latitude = Double.parseDouble(locationDataModel.getLatitude());
            longitude = Double.parseDouble(locationDataModel.getLongitude());
            getAddress(latitude, longitude);
        }
        // Detection always starts here; the result arrives asynchronously in onLocationChanged.
        // This call does not check permission first.
        detectCurrentLocation();
        // A saved community location means a breadcrumb can be restored from persistence;
        // otherwise the screen opens on the states list.
        if (UserSharedPref.getInstance().getCommunityLocation() != null) {
            fetchPersistenceLocations.loadAsync(new FetchPersistenceLocations.Callback() {

                @Override
                public void onPersistenceLocationReadSuccess(List<CommunityLocation> allLocations, CommunityLocation majorLocation, CommunityLocation minorLocation, CommunityLocation mandalList) {
                    // If any of the list, the major location or the minor location is missing, the
                    // partial data is dropped and the states list is used instead.
                    if (CollectionUtils.isEmpty(allLocations) || minorLocation == null || majorLocation == null) {
                        fetchDefaultLocations();
                        return;
                    }
                    // The language defaults to "1" when the saved major location carries none; it
                    // is later passed to setAppLocale, which maps "1" to English.
                    String languageId = "1";
                    if (!TextUtils.isEmpty(majorLocation.getLanguageId())) {
                        languageId = majorLocation.getLanguageId();
                    }
                    // The breadcrumb is restored as the minor location, followed by the mandal
                    // when it has an id. For example, a saved mandal switches the screen to the
                    // "talukas" title and mode; without one, the mode is "districts".
                    locationObj = majorLocation;
                    selectedLocationsList.add(minorLocation);
                    LocationSearchActivity.this.allLocations = allLocations;
                    if (mandalList != null && !TextUtils.isEmpty(mandalList.getId())) {
                        selectedLocationsList.add(mandalList);
                        viewType = "talukas";
                        titleTextView.setText(R.string.choose_a_taluka);
                    } else {
                        viewType = "districts";
                        titleTextView.setText(R.string.choose_a_district);
                    }
                    // Chips are drawn before fonts are applied, so the last chip's text view gets
                    // the language font. The locale is set before the rows so the titles match the
                    // mode.
                    updateSelectedLocationsView();
                    fontApplyForViews();
                    setAppLocale(languageId, viewType);
                    if (LocationSearchActivity.this.allLocations != null && !CollectionUtils.isEmpty(LocationSearchActivity.this.allLocations)) {
                        updateAllLocations(LocationSearchActivity.this.allLocations, viewType);
                    }
                }

                @Override
                public void onPersistenceLocationReadFailure(Exception e) {
                    fetchDefaultLocations();
                }

            });
        } else {
            fetchDefaultLocations();
        }

        // The first focus event of either kind is logged. Gaining focus with an empty field
        // switches to search mode; losing focus with an empty field goes back to the states list.
        searchLocationView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {

                if (!locSearchEventFlag) {
                    AnalyticsHelper.getInstance().logEvent("trk_location_search", null);
                    locSearchEventFlag = true;
                }

                // Search mode clears the breadcrumb and the rows, hides the drill-down and the
                // toggle, shows the hint and the clear icon, and nulls locationObj so that
                // fontApplyForViews falls back to the default fonts.
                if (focused && TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(searchLocationView.getText().toString())) {
                    showKeyboard();
                    selectedLocationsList.clear();
                    allLocations.clear();
                    if (introLocationAdapter != null) {
                        introLocationAdapter.notifyDataSetChanged();
                    }
                    selectedLocationSectionView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    hintTextView.setVisibility(View.VISIBLE);
                    languageToggleButtonView.setVisibility(View.GONE);
                    detectMyLocationSubtitle.setVisibility(View.VISIBLE);
                    clearIconView.setVisibility(View.VISIBLE);
                    locationObj = null;
                    fontApplyForViews();

                } else if (TextUtils.isEmpty(searchKeyword) && TextUtils.isEmpty(searchLocationView.getText().toString())) {
                    // Leaving an empty field rebuilds the states view from the database and
                    // relabels it in the app language. Because the breadcrumb was just cleared,
                    // the chip section check that follows ends up hiding the chips.
                    hideKeyboard(view);
                    selectedLocationsList.clear();
                    allLocations.clear();
                    if (introLocationAdapter != null) {
                        introLocationAdapter.notifyDataSetChanged();
                    }
                    hintTextView.setVisibility(View.GONE);
                    searchLocationsRecyclerView.setVisibility(View.GONE);
                    detectMyLocationSubtitle.setVisibility(View.GONE);
                    clearIconView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    allLocations = LabelsDatabase.getInstance().getSatesList();
                    updateAllLocations(allLocations, "states");
                    selectedLocationSectionView.setVisibility(View.VISIBLE);
                    if (selectedLocationsList != null && !CollectionUtils.isEmpty(selectedLocationsList)) {
                        selectedLocationLayoutView.setVisibility(View.VISIBLE);
                    } else {
                        selectedLocationLayoutView.setVisibility(View.GONE);
                    }
                    // An app language id of 0 is treated as unset and replaced by "1".
                    if (CountrySharedPreference.getInstance().getAppLanguageId() != 0) {
                        setAppLocale(String.valueOf(CountrySharedPreference.getInstance().getAppLanguageId()), "states");
                    } else {
                        setAppLocale("1", "states");
                    }
                }
                // The not-found text is hidden on every focus change, whichever branch ran.
                noDataFoundTextView.setVisibility(View.GONE);
            }
        });

        searchLocationView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence keyword, int start, int before, int count) {

                // When offline, each keystroke shows a toast and schedules no search, so earlier
                // results stay on screen.
                if (Util.isConnectedToNetwork(LocationSearchActivity.this)) {
                    // Search runs one second after typing, then drops any other pending searches
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The hint shows only when the keyword is empty and the drill-down
                            // list is hidden, that is, while in search mode.
                            if (TextUtils.isEmpty(keyword) && keyword.length() == 0 && recyclerView.getVisibility() == View.GONE) {
                                hintTextView.setVisibility(View.VISIBLE);
                            } else {
                                hintTextView.setVisibility(View.GONE);
                            }
                            noDataFoundTextView.setVisibility(View.GONE);
                            // Results are cleared even when the keyword is too short to search, so
                            // deleting down to one character empties the result list.
                            locationSearchList.clear();
                            if (locationsSearchAdapter != null) {
                                locationsSearchAdapter.notifyDataSetChanged();
                            }
                            // Needs at least two characters: "a" sends nothing, while "ab" shows
                            // the progress bar and sends a request.
                            if (keyword.length() >= 2) {
                                searchKeyword = keyword;
                                progressBarView.setVisibility(View.VISIBLE);
                                // The keyword is URI-encoded into the path, so "new d" is sent as
                                // "new%20d", and the default query parameters follow.
                                String locationUrl = "https://api.locations.example/pvrest-2/restapi/locationfeed/search/" + Uri.encode(String.valueOf(keyword)) + "?" + Util.getDefaultParamsOld();
                                ResponseHandler responseHandler = new ResponseHandler(LocationSearchActivity.this);
                                // Type 646 makes onResponse take the search branch and cast the
                                // parsed object to Locations.
                                responseHandler.setType(646);
                                responseHandler.setClazz(Locations.class);
                                responseHandler.setListener(LocationSearchActivity.this);
                                responseHandler.makeRequest(locationUrl);
                            }
                            mHandler.removeCallbacksAndMessages(null);
                        }
                    }, 1000);
                } else {
                    Toast.makeText(LocationSearchActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only keeps the clear icon in step with whether the field holds any text.
                clearSearchLocations();
            }
        });

        // Clearing the text fires the TextWatcher, which still schedules its one-second run; with
        // an empty keyword that run only clears results and sets hint visibility.
        clearIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchLocationView.getText().clear();
                if (locationsSearchAdapter != null) {
                    locationsSearchAdapter.notifyDataSetChanged();
                }
                // The field was just emptied, so this block resets everything (breadcrumb, rows,
                // results, locationObj) and reloads the states list in the app language, the same
                // way leaving an empty field does.
                if (TextUtils.isEmpty(searchLocationView.getText().toString())) {
                    locationObj = null;
                    selectedLocationsList.clear();
                    allLocations.clear();
                    if (introLocationAdapter != null) {
                        introLocationAdapter.notifyDataSetChanged();
                    }
                    locationSearchList.clear();
                    if (locationsSearchAdapter != null) {
                        locationsSearchAdapter.notifyDataSetChanged();
                    }
                    hintTextView.setVisibility(View.GONE);
                    detectMyLocationSubtitle.setVisibility(View.GONE);
                    searchLocationsRecyclerView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    allLocations = LabelsDatabase.getInstance().getSatesList();
                    updateAllLocations(allLocations, "states");
                    selectedLocationSectionView.setVisibility(View.VISIBLE);
                    if (selectedLocationsList != null && !CollectionUtils.isEmpty(selectedLocationsList)) {
                        selectedLocationLayoutView.setVisibility(View.VISIBLE);
                    } else {
                        selectedLocationLayoutView.setVisibility(View.GONE);
                    }
                    if (CountrySharedPreference.getInstance().getAppLanguageId() != 0) {
                        setAppLocale(String.valueOf(CountrySharedPreference.getInstance().getAppLanguageId()), "states");
                    } else {
                        setAppLocale("1", "states");
                    }
                    fontApplyForViews();
                }

            }
        });

        // The tap is logged with its source and position. With location permission, detection goes
        // ahead; otherwise the permission result under REQ_CODE_LOC_SEARCH resumes the flow.
        detectMyLocationLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("source", sourceName);
                bundle.putString("post_position", String.valueOf(targetPosition));
                AnalyticsHelper.getInstance().logEvent("trk_detect_current_location", bundle);
                if (checkPermission()) {
                    checkAndLaunchLocationPopup();
                } else {
                    askPermission(REQ_CODE_LOC_SEARCH);
                }
            }
        });

        // Checked forces "1"; unchecked uses locationObj's language, or "1" when there is none. In
        // both cases the adapter is told the language and the chips are redrawn.
        languageToggleButtonView.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public <T extends View & Checkable> void onCheckedChanged(T view, boolean isChecked) {
                String languageId;
                if (isChecked) {
                    languageId = "1";
                    setAppLocale("1", viewType);
                    if (introLocationAdapter != null) {
                        introLocationAdapter.setAppLanguageId("1");
                        introLocationAdapter.notifyDataSetChanged();
                    }
                } else {
                    languageId = "1";
                    if (locationObj != null && !TextUtils.isEmpty(locationObj.getLanguageId())) {
                        languageId = locationObj.getLanguageId();
                    }
                    setAppLocale(languageId, viewType);
                    if (introLocationAdapter != null) {
                        introLocationAdapter.setAppLanguageId(languageId);
                        introLocationAdapter.notifyDataSetChanged();
                    }
                }
                updateSelectedLocationsView();
            }
        });
    }

    /**
     * A tap outside the focused EditText clears its focus and hides the keyboard. Clearing focus
     * fires the focus listener, which can reset to the states list when the field is empty. The
     * touch is always passed on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void clearSearchLocations() {
        if (searchLocationView.getText().length() > 0) {
            clearIconView.setVisibility(View.VISIBLE);
        } else {
            clearIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the stored etag with the request for all app locations. onResponse handles type 628:
     * it saves a non-empty list, and a null response or an empty list makes it load the bundled
     * raw file instead.
     */
    private void fetchAllCommunityLocations() {
        try {
            String locationUrl = "https://api.locations.example/pvrest-2/restapi/community/applocations?" + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getCommunityAppLocationsEtag();
            ResponseHandler responseHandler = new ResponseHandler(this);
            responseHandler.setListener(this);
            responseHandler.setType(628);
            responseHandler.setClazz(CommunityLocationResponse.class);
            responseHandler.makeRequest(locationUrl);
        } catch (Exception exception) {
            Timber.e(exception, "Exception fetching all app community locations");
        }
    }

    /**
     * A POST with empty success and error listeners, so neither the result nor a failure changes
     * anything on this screen.
     */
    private void executeLocationsAPI(JSONObject payload) {
        String url = "https://api.locations.example/pvrest-2/restapi/community/upsertmemberlocations?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }).fire();
    }

    /**
     * Builds {"list":[ids]}; for example, ids "5" and "9" give {"list":["5","9"]}. A null or empty
     * list gives an empty object.
     */
    private JSONObject getLocationPayload(List<CommunityLocation> locations) {
        JSONObject payload = new JSONObject();
        if (!CollectionUtils.isEmpty(locations)) {
            JSONArray array = new JSONArray();
            for (CommunityLocation location : locations) {
                array.put(location.getId());
            }
            try {
                payload.put("list", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payload;
    }

    /**
     * Builds one object per location with id, latitude, longitude and name. org.json's put drops a
     * key whose value is null, so a location without latitude simply has no latitude field. A null
     * list throws inside the try, is caught, and gives an empty object.
     */
    private JSONObject getPayload(List<CommunityLocation> locations) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (CommunityLocation l : locations) {
                JSONObject obj = new JSONObject();
                obj.put("id", l.getId());
                obj.put("latitude", l.getLatitude());
                obj.put("longitude", l.getLongitude());
                obj.put("name", l.getName());
                array.put(obj);
            }
            jsonObject.put("list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Posts the location ids and caches the parsed CommunityList in SessionCache only when its
     * list is non-empty; a null body or an error leaves the cache as it was.
     */
    private void getRecommendedLocations(List<CommunityLocation> locations) {
        JSONObject payload = getLocationPayload(locations);
        String url = "https://api.locations.example/pvrest-2/restapi/community/recommendedlocations?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                CommunityList communityList = new Gson().fromJson(jsonObject.toString(), CommunityList.class);
                if (communityList != null && !CollectionUtils.isEmpty(communityList.getList())) {
                    SessionCache.getInstance().setRecommendedLocations(communityList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }).fire();
    }

    /**
     * Registers this activity before asking for a fix, so the callback cannot be missed. The
     * listener is removed after the first usable fix and again in onDestroy.
     */
    private void detectCurrentLocation() {
        LocationRefreshHandler locationDetectHandler = LocationRefreshHandler.getInstance(this);
        locationDetectHandler.addListener(this);
        locationDetectHandler.getCurrentLocation();
    }

    /**
     * Resets the retry counter and, when permission is held, shows the loader and starts
     * detection; otherwise it asks for permission with REQ_LOC_PERMISSION.
     */
    private void detectingLocation() {
        requestCount = 0;
        if (checkPermission()) {
            loaderDialog.showLoading(this);
            detectCurrentLocation();
        } else {
            askPermission(REQ_LOC_PERMISSION);
        }
    }

    /**
     * The lookup is skipped only when both integer parts are 0; for example, (0.4, 0.3) is
     * skipped, while (17.3, 0.2) goes ahead because 17 is non-zero. The place name comes back
     * through broadcastReceiver.
     */
    private void getAddress(double latitude, double longitude) {
        if (Double.valueOf(latitude).intValue() != 0 || Double.valueOf(longitude).intValue() != 0) {
            Intent intent = new Intent(this, AddressFetchIntentService.class);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            Util.startService(this, intent);
        }
    }

    /**
     * Pairs with the registration in onResume, so the receiver is never left registered while
     * paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * The listener is removed before super; pending search runnables are dropped so that no
     * delayed search touches views after destroy.
     */
    @Override
    protected void onDestroy() {
        LocationRefreshHandler.getInstance(this).removeListener(this);
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * hasAutoRedirection is set first so a later address broadcast can also post the location.
     * Both coordinates must have non-zero integer parts to post at once; for example, (12.9, 77.6)
     * posts now, while (12.9, 0.5) with GPS on starts detection instead. With GPS off, the
     * settings screen opens.
     */
    private void checkAndLaunchLocationPopup() {
        hasAutoRedirection = true;
        if (Double.valueOf(latitude).intValue() != 0 && Double.valueOf(longitude).intValue() != 0) {
            fetchLocationData();
            progressBarView.setVisibility(View.VISIBLE);
        } else if (Util.checkIsGpsEnabled(this) && (Double.valueOf(latitude).intValue() == 0 || Double.valueOf(longitude).intValue() == 0)) {
            detectingLocation();
        } else if (!Util.checkIsGpsEnabled(this)) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), LOCATION_SETTINGS_ENABLE);
        }
    }

    /**
     * On Android S and later either fine or coarse location is enough; below S, fine location is
     * required.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return !(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED);
        } else {
            return !(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Always requests fine and then coarse location, so onRequestPermissionsResult reads index 0
     * as fine and index 1 as coarse.
     */
    private void askPermission(int permissionCode) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, permissionCode);
    }

    /**
     * The progress bar stays visible until updateAllLocations or onErrorResponse hides it. An
     * empty database triggers the network fetch; otherwise the cached states are shown at once.
     */
    private void fetchDefaultLocations() {
        try {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.VISIBLE);
            }
            allLocations = LabelsDatabase.getInstance().getSatesList();
            if (allLocations == null || CollectionUtils.isEmpty(allLocations)) {
                fetchAllCommunityLocations();
            } else {
                updateAllLocations(allLocations, "states");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The database is replaced only when the bundled file parsed to a non-empty list; otherwise
     * this method does nothing.
     */
    private void loadLocationsListFromFile() {
        List<CommunityLocation> locationsList = loadLocationsFromFile();
        if (!CollectionUtils.isEmpty(locationsList)) {
            LabelsDatabase.getInstance().removeAllCommuntiyLocations();
            LabelsDatabase.getInstance().saveAllCommuntiyLocations(locationsList);
            allLocations = LabelsDatabase.getInstance().getSatesList();
            updateAllLocations(allLocations, "states");
        }
    }

    /**
     * Streams the bundled JSON with Gson's JsonReader. Any parse error leaves the result null,
     * which callers' CollectionUtils.isEmpty checks treat as empty. The input stream and the
     * reader are each closed in their own try, so a failure closing one does not skip the other.
     */
    private List<CommunityLocation> loadLocationsFromFile() {
        List<CommunityLocation> list = null;
        InputStream inputStream = getResources().openRawResource(R.raw.all_locations);
        JsonReader jsonReader = null;
        try {
            jsonReader = new JsonReader(new InputStreamReader(inputStream, "UTF-8"));
            list = readLocationList(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (jsonReader != null) {
                    jsonReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Expects a top-level JSON array and reads one location object per element.
     */
    private List<CommunityLocation> readLocationList(JsonReader reader) throws IOException {
        List<CommunityLocation> locationsList = new ArrayList<CommunityLocation>();
        reader.beginArray();
        while (reader.hasNext()) {
            locationsList.add(readLocation(reader));
        }
        reader.endArray();
        return locationsList;
    }

    /**
     * Fields whose value is null are skipped and keep their defaults, and unknown keys are skipped
     * whole. nextString also accepts JSON numbers, so an id written as 12 is stored as "12".
     */
    private CommunityLocation readLocation(JsonReader reader) throws IOException {
        CommunityLocation message = new CommunityLocation();
        reader.beginObject();
        while (reader.hasNext()) {
            String attribute = reader.nextName();
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                continue;
            }
            switch (attribute) {
                case "id":
                    message.setId(reader.nextString());
                    break;
                case "communityTypeId":
                    message.setCommunityTypeId(reader.nextString());
                    break;
                case "name":
                    message.setName(reader.nextString());
                    break;
                case "englishName":
                    message.setEnglishName(reader.nextString());
                    break;
                case "longitude":
                    message.setLongitude(reader.nextString());
                    break;
                case "latitude":
                    message.setLatitude(reader.nextString());
                    break;
                case "parentCommunityTypeId":
                    message.setParentCommunityTypeId(reader.nextString());
                    break;
                case "languageId":
                    message.setLanguageId(reader.nextString());
                    break;
                case "imageUrl":
                    message.setImageUrl(reader.nextString());
                    break;
                case "stateId":
                    message.setStateId(reader.nextString());
                    break;
                case "stateName":
                    message.setStateName(reader.nextString());
                    break;
                case "districtId":
                    message.setDistrictId(reader.nextString());
                    break;
                case "districtName":
                    message.setDistrictName(reader.nextString());
                    break;
                case "constituencyId":
                    message.setConstituencyId(reader.nextString());
                    break;
                case "constituencyName":
                    message.setConstituencyName(reader.nextString());
                    break;
                case "mandalId":
                    message.setMandalId(reader.nextString());
                    break;
                case "mandalName":
                    message.setMandalName(reader.nextString());
                    break;
                case "radius":
                    message.setRadius(reader.nextString());
                    break;
                case "homeTabId":
                    message.setHomeTabId(reader.nextString());
                    break;
                case "message":
                    message.setMessage(reader.nextString());
                    break;
                case "constituencyLocation":
                    message.setConstituencyLocation(reader.nextBoolean());
                    break;
                case "imageUrlMedium":
                    message.setImageUrlMedium(reader.nextString());
                    break;
                case "imageUrlLarge":
                    message.setImageUrlLarge(reader.nextString());
                    break;
                case "orderSeqNum":
                    message.setOrderSeqNum(reader.nextInt());
                    break;
                case "badgeId":
                    message.setBadgeId(reader.nextString());
                    break;
                case "skipTalukaSelection":
                    message.setSkipTalukaSelection(reader.nextBoolean());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return message;
    }

    /**
     * Reads the whole raw resource into one UTF-8 string sized by available(); it returns null on
     * an IOException.
     */
    private String readLocationsFromFile() {
        String jsonString = "";
        try {
            InputStream is = getResources().openRawResource(R.raw.all_locations);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }

    /**
     * Coordinates are copied only when both are positive, so a negative longitude is not copied;
     * the name is set only when placeName is non-empty. The request step runs either way, even if
     * currentCommunityLocation is still null.
     */
    private void fetchLocationData() {
        if (latitude > 0 && longitude > 0) {
            if (currentCommunityLocation == null) {
                currentCommunityLocation = new CommunityLocation();
            }
            if (!TextUtils.isEmpty(placeName)) {
                currentCommunityLocation.setName(placeName);
            }
            currentCommunityLocation.setLatitude(String.valueOf(latitude));
            currentCommunityLocation.setLongitude(String.valueOf(longitude));
        }
        requiredLocationForCommunity();
    }

    /**
     * When online, builds the payload and posts it. When offline, it hands
     * currentCommunityLocation to redirectToHomePage, which does nothing unless that location has
     * an id.
     */
    private void requiredLocationForCommunity() {
        if (Util.isConnectedToNetwork(this)) {
            previousCommunityLocation = UserSharedPref.getInstance().getCommunityLocation();
            // The cached cell model is sent as "cellId"; if it is missing or not valid JSON, an
            // empty object is sent instead.
            String locationObjStr = LabelCache.getInstance().getCellLocationModel();
            JSONObject cellObj = new JSONObject();
            if (!TextUtils.isEmpty(locationObjStr)) {
                try {
                    cellObj = new JSONObject(locationObjStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject jsonObject = new JSONObject();
            try {
                Object current = Util.getLocationJsonObject(currentCommunityLocation);
                Object previous = Util.getLocationJsonObject(previousCommunityLocation);
                Object member = Util.getLocationJsonObject(memberCommunityLocation);
                jsonObject.put("currentLocation", current == null ? JSONObject.NULL : current);
                // On the first launch the flag is cleared and previousLocation is sent as null;
                // every later call sends the saved location, or null when there is none.
                if (CountrySharedPreference.getInstance().vibeIsFirstTimeLaunch()) {
                    CountrySharedPreference.getInstance().setVibeFirstTimeLaunch(false);
                    jsonObject.put("previousLocation", JSONObject.NULL);
                } else {
                    jsonObject.put("previousLocation", previous == null ? JSONObject.NULL : previous);
                }
                jsonObject.put("memberLocation", member == null ? JSONObject.NULL : member);
                // The language comes from the stored preference, and "type" falls back to
                // JSONObject.NULL if communityPageType is empty.
                jsonObject.put("language", CountrySharedPreference.getInstance().getLanguageId());
                jsonObject.put("type", !TextUtils.isEmpty(communityPageType) ? communityPageType : JSONObject.NULL);
                jsonObject.put("cellId", cellObj);
                postRequestForLocation(jsonObject, currentCommunityLocation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            redirectToHomePage(currentCommunityLocation, "default");
        }
    }

    /**
     * On success, a named response redirects and a non-empty message shows a toast; both can
     * happen. On error, the locally built location is used, but only if it has a name, and
     * redirectToHomePage also requires an id.
     */
    private void postRequestForLocation(JSONObject payload, CommunityLocation location) {
        if (payload == null) return;
        String url = "https://api.locations.example/pvrest-2/restapi/community/location?userid=" + AppContext.getCurrentUserId() + "&startdt=" + LabelSharedPreference.getInstance().getFirstRegistrationTime() + "&" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(Request.Method.POST, url, payload, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                progressBarView.setVisibility(View.GONE);
                if (jsonObject != null) {
                    CommunityLocation response = new Gson().fromJson(jsonObject.toString(), CommunityLocation.class);
                    if (response != null) {
                        if (!TextUtils.isEmpty(response.getName())) {
                            redirectToHomePage(response, "currentlocation");
                        }
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            Toast.makeText(LocationSearchActivity.this, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressBarView.setVisibility(View.GONE);
                if (location != null && !TextUtils.isEmpty(location.getName())) {
                    redirectToHomePage(location, "currentlocation");
                }
            }
        }).fire();
    }

    /**
     * Returns early without an id. Otherwise it derives and stores the language, and starts
     * LabelsRefreshService when that language differs from the one captured in onCreate (for
     * example 1 then "3"). It saves and pushes a one-element selection, marks the location as
     * manually changed, logs the event and finishes with the list in the "location" extra.
     */
    private void redirectToHomePage(CommunityLocation response, String type) {
        if (response == null || TextUtils.isEmpty(response.getId())) {
            return;
        }
        String languageId = updateLanguage(response);
        if (!TextUtils.isEmpty(languageId) && previousAppLanguageId != Integer.parseInt(languageId)) {
            Util.startService(this, new Intent(this, LabelsRefreshService.class));
        }
        ArrayList<CommunityLocation> selectedLocations = new ArrayList<>();
        selectedLocations.add(response);
        UserSharedPref.getInstance().putSelectedCommunities(selectedLocations);
        pushSelectedLocationsToServer(selectedLocations);
        if (!UserSharedPref.getInstance().isManualLocationInvoked()) {
            UserSharedPref.getInstance().setManualLocationChangedInvoked(true);
        }
        logEvent(response, type, sourceName, targetPosition);
        // The list always holds the response here, so the result is always set and the activity
        // finishes.
        if (!CollectionUtils.isEmpty(selectedLocations)) {
            getIntent().putParcelableArrayListExtra("location", selectedLocations);
            setResult(RESULT_OK, getIntent());
            finish();
            if (!Util.isNotchDevice(this)) {
                overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
            }
        }
    }

    /**
     * Sends the full objects built by getPayload; an empty list sends nothing.
     */
    private void pushSelectedLocationsToServer(List<CommunityLocation> locations) {
        if (CollectionUtils.isEmpty(locations)) return;
        executeLocationsAPI(getPayload(locations));
    }

    /**
     * Logs "trk_community_location" with the selection type (default, currentlocation or
     * pvlocation), the chosen location's id, type id and name, the source and the list position.
     */
    private void logEvent(CommunityLocation communityLocation, String withType, String sourceName, int targetPostion) {
        if (communityLocation == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("type", withType);
        bundle.putString("selected_location_id", communityLocation.getId());
        bundle.putString("selected_location_type_id", communityLocation.getCommunityTypeId());
        bundle.putString("selected_location_name", communityLocation.getName());
        bundle.putString("source", sourceName);
        bundle.putString("post_position", String.valueOf(targetPostion));
        AnalyticsHelper.getInstance().logEvent("trk_community_location", bundle);
    }

    /**
     * Redraws every chip from selectedLocationsList. selectedLocationTextView ends up pointing at
     * the last chip, which is the only chip fontApplyForViews restyles.
     */
    private void updateSelectedLocationsView() {
        if (CollectionUtils.isEmpty(selectedLocationsList)) {
            selectedLocationLayout.setVisibility(View.GONE);
            selectedLocationView.setVisibility(View.GONE);
        } else {
            selectedLocationLayoutView.setVisibility(View.VISIBLE);
            selectedLocationLayout.setVisibility(View.VISIBLE);
            selectedLocationView.setVisibility(View.VISIBLE);
            selectedLocationView.removeAllViews();
            for (final CommunityLocation loc : selectedLocationsList) {
                View childView = LayoutInflater.from(this).inflate(R.layout.selected_location_view_item, null);
                selectedLocationTextView = childView.findViewById(R.id.selected_location_name);
                ImageView closeButton = childView.findViewById(R.id.close_button);
                if (!TextUtils.isEmpty(loc.getName())) {
                    selectedLocationTextView.setText(loc.getName());
                }
                selectedLocationView.addView(childView);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            if (selectedLocationView != null) {
                                // The index is found before the entry is removed from the list, so
                                // it matches the chip's position in the flow layout; the count
                                // check guards against an index past the last child.
                                int position = selectedLocationsList.indexOf(loc);
                                if (selectedLocationView.getChildCount() > position) {
                                    selectedLocationView.removeViewAt(position);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        selectedLocationsList.remove(loc);
                        if (loc != null) {
                            // Removing a chip of type "10" goes back to the districts of its state
                            // in the locationObj language. Types "2" and any others clear the
                            // whole breadcrumb and return to the states list in the app language.
                            if (("10").equals(loc.getCommunityTypeId())) {
                                selectedLocationView();
                                allLocations = LabelsDatabase.getInstance().getDistrictsList(loc.getStateId());
                                updateAllLocations(allLocations, "districts");
                                String languageId = "1";
                                if (locationObj != null && !TextUtils.isEmpty(locationObj.getLanguageId())) {
                                    languageId = locationObj.getLanguageId();
                                }
                                setAppLocale(languageId, "districts");
                            } else if (("2").equals(loc.getCommunityTypeId())) {
                                locationObj = null;
                                selectedLocationsList.clear();
                                selectedLocationView();
                                allLocations = LabelsDatabase.getInstance().getSatesList();
                                updateAllLocations(allLocations, "states");
                                if (CountrySharedPreference.getInstance().getAppLanguageId() != 0) {
                                    setAppLocale(String.valueOf(CountrySharedPreference.getInstance().getAppLanguageId()), "states");
                                } else {
                                    setAppLocale("1", "states");
                                }
                                fontApplyForViews();
                            } else {
                                locationObj = null;
                                selectedLocationsList.clear();
                                selectedLocationView();
                                allLocations = LabelsDatabase.getInstance().getSatesList();
                                updateAllLocations(allLocations, "states");
                                if (CountrySharedPreference.getInstance().getAppLanguageId() != 0) {
                                    setAppLocale(String.valueOf(CountrySharedPreference.getInstance().getAppLanguageId()), "states");
                                } else {
                                    setAppLocale("1", "states");
                                }
                                fontApplyForViews();
                            }
                        }
                    }
                });
            }
            selectedLocationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only when the breadcrumb is empty, hiding the toggle and all chip containers; a
     * non-empty list leaves the views as they are.
     */
    private void selectedLocationView() {
        if (selectedLocationsList == null || CollectionUtils.isEmpty(selectedLocationsList)) {
            languageToggleButtonView.setVisibility(View.GONE);
            selectedLocationLayoutView.setVisibility(View.GONE);
            selectedLocationLayout.setVisibility(View.GONE);
            selectedLocationView.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to a state-based language when the location has none; the result must parse as an
     * int. The app language is overwritten only if the user has not chosen one manually, and the
     * server and analytics are updated only when a device id exists.
     */
    private String updateLanguage(CommunityLocation location) {

        String languageId = location.getLanguageId();
        if (TextUtils.isEmpty(languageId)) {
            languageId = Utils.getLanguageByState(location.getStateId());
        }

        CountrySharedPreference.getInstance().putLanguageId(Integer.parseInt(languageId));
        CountrySharedPreference.getInstance().putMultiAppLanguageId(languageId);
        if (!CountrySharedPreference.getInstance().isManuallyChangeTheAppLanguage()) {
            CountrySharedPreference.getInstance().putAppLanguageId(Integer.parseInt(languageId));
        }
        if (!TextUtils.isEmpty(UserSharedPref.getInstance().getDeviceId())) {
            pushLanguageToServer(UserSharedPref.getInstance().getDeviceId(), languageId);
            updateLanguageUserProperty(UserSharedPref.getInstance().getDeviceId(), languageId, location);
        }

        return languageId;
    }

    /**
     * The request is still sent if reading install identifiers fails, carrying only id and
     * languageId. A "count" of at least 1 clears the stored initial language; a missing or
     * non-numeric "count" is printed or thrown without being retried.
     */
    private void pushLanguageToServer(String id, String languageId) {
        if (TextUtils.isEmpty(languageId)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("languageId", languageId);
            InstallIdentifier identifier = AppContext.getInstance().getInstallIdentifierService().getIdentifier();
            jsonObject.put("uid", identifier.getGoogleAdvertisementId());
            jsonObject.put("resolvedUid", identifier.getResolvedId());
        } catch (Exception e) {
            Log.e(TAG, "Could not add few fields for registration " + e);
        }
        String url = "https://api.locations.example/pvrest-2/restapi/device/updatelanguage?" + Util.getDefaultParamsOld();
        url = Util.appendApiKey(url);
        new VolleyJsonObjectRequest(url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        int status = Integer.parseInt(jsonObject.getString("count"));
                        if (status >= 1) {
                            UserSharedPref.getInstance().clearInitialLanguage();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }).fire();
    }

    /**
     * Each analytics SDK is updated in its own try, so a failure in the first does not stop the
     * Firebase properties. The mandal property is set only for type "11", and the constituency
     * only when an id is present.
     */
    private void updateLanguageUserProperty(String id, String languageId, CommunityLocation communityLocation) {
        try {
            MoEHelper moeHelper = MoEHelper.getInstance(this);
            moeHelper.setUniqueId(id);
            moeHelper.setUserAttribute("device_language_id", languageId);
            if (communityLocation != null) {
                moeHelper.setUserAttribute("member_community_id", communityLocation.getId());
                moeHelper.setUserAttribute("member_community_type_id", communityLocation.getCommunityTypeId());
                moeHelper.setUserAttribute("member_latitude", communityLocation.getLatitude());
                moeHelper.setUserAttribute("member_longitude", communityLocation.getLongitude());
                moeHelper.setUserAttribute("member_district", communityLocation.getDistrictId());
                moeHelper.setUserAttribute("member_state", communityLocation.getStateId());
                if ("11".equals(communityLocation.getCommunityTypeId())) {
                    moeHelper.setUserAttribute("member_mandal", communityLocation.getId());
                }
                if (!TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    moeHelper.setUserAttribute("member_constituency", communityLocation.getConstituencyId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance());
            firebaseAnalytics.setUserProperty("device_language_id", languageId);
            if (communityLocation != null) {
                firebaseAnalytics.setUserProperty("member_community_id", communityLocation.getId());
                firebaseAnalytics.setUserProperty("member_community_type_id", communityLocation.getCommunityTypeId());
                firebaseAnalytics.setUserProperty("member_latitude", communityLocation.getLatitude());
                firebaseAnalytics.setUserProperty("member_longitude", communityLocation.getLongitude());
                firebaseAnalytics.setUserProperty("member_district", communityLocation.getDistrictId());
                firebaseAnalytics.setUserProperty("member_state", communityLocation.getStateId());
                if ("11".equals(communityLocation.getCommunityTypeId())) {
                    firebaseAnalytics.setUserProperty("member_mandal", communityLocation.getId());
                }
                if (!TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    firebaseAnalytics.setUserProperty("member_constituency", communityLocation.getConstituencyId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receives the place name resolved by AddressFetchIntentService
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // An empty result keeps the earlier placeName rather than clearing it.
            String pName = intent.getStringExtra("result");
            if (!TextUtils.isEmpty(pName)) {
                placeName = pName;
            }
            // Posts only after the user has tapped detect and both coordinates have non-zero
            // integer parts, the same test that checkAndLaunchLocationPopup uses.
            if (hasAutoRedirection && Double.valueOf(latitude).intValue() != 0 && Double.valueOf(longitude).intValue() != 0) {
                fetchLocationData();
                progressBarView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * For REQ_LOC_PERMISSION, a fine grant (or, on S and later, a coarse grant) retries detection.
     * Otherwise the custom dialog opens when the system will not show a rationale for fine
     * location (or, on S and later, for coarse). REQ_CODE_LOC_SEARCH always continues to
     * checkAndLaunchLocationPopup, and any later permission check happens in detectingLocation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_LOC_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detectingLocation();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        detectingLocation();
                        return;
                    }
                }
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locationRationaleDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        locationRationaleDialog();
                    }
                }
            }
        } else if (requestCode == REQ_CODE_LOC_SEARCH) {
            checkAndLaunchLocationPopup();
        }
    }

    /**
     * The return from location settings restarts detection only if GPS is now on. The return from
     * the permissions dialog restarts it when fine, or on S and later coarse, location is granted;
     * otherwise nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOCATION_SETTINGS_ENABLE) {
            if (Util.checkIsGpsEnabled(LocationSearchActivity.this)) {
                detectingLocation();
            } else {
                Toast.makeText(LocationSearchActivity.this, "Please enable location for accurate location", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == REQ_PERMISSION_SETTING_LOCATION) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                detectingLocation();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        detectingLocation();
                        return;
                    }
                }
            }
        }
    }

    /**
     * The dialog receives REQ_PERMISSION_SETTING_LOCATION, the code onActivityResult checks before
     * retrying detection.
     */
    private void locationRationaleDialog() {
        DialogFragment fragment = new CustomPermissionsDialog(REQ_PERMISSION_SETTING_LOCATION);
        FragmentManager fm = getFragmentManager();
        fragment.setArguments(new Bundle());
        fragment.show(fm, "Sample Fragment");
    }

    /**
     * The loader is dismissed on every callback. A fix with either coordinate exactly 0, such as
     * (12.9, 0.0), is ignored and the listener stays registered. A changed fix starts an address
     * lookup, and the broadcast that follows decides whether to post it.
     */
    @Override
    public void onLocationChanged(double lat, double lng, int lastLocationUsed) {
        if (loaderDialog != null) {
            loaderDialog.dismissLoader();
        }
        if (lat == 0 || lng == 0) {
            return;
        }
        if (latitude != lat || longitude != lng) {
            this.latitude = lat;
            this.longitude = lng;
            getAddress(lat, lng);
        }
        LocationRefreshHandler.getInstance(this).removeListener(this);
    }

    /**
     * A new layout manager and a new adapter are created on every call. An empty or null list
     * shows the not-found text instead. A checked toggle makes the new adapter start in language
     * "1".
     */
    private void updateAllLocations(List<CommunityLocation> allLocations, String state) {
        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        if (allLocations != null && allLocations.size() > 0) {
            recyclerView.getRecycledViewPool().clear();
            introLocationAdapter = new IntroLocationAdapter(this, allLocations, getPageName(), state, sourceName, targetPosition);
            if (languageToggleButtonView.isChecked()) {
                introLocationAdapter.setAppLanguageId("1");
            }
            introLocationAdapter.setLocationItemClickListener(this);
            recyclerView.setAdapter(introLocationAdapter);
        } else {
            noDataFoundTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A taluka tap finishes at once. A state tap loads that state's districts, and a district tap
     * loads that district's talukas. If the required ids are missing, the rows stay cleared,
     * although the tapped item is still added to the breadcrumb and the locale is still updated.
     */
    @Override
    public void onItemClicked(CommunityLocation selectedLocation, int position, String state, String actionType) {
        if (selectedLocation != null) {
            String languageId = "1";
            if (!TextUtils.isEmpty(selectedLocation.getLanguageId())) {
                languageId = selectedLocation.getLanguageId();
            }
            if ("talukas".equalsIgnoreCase(state)) {
                redirectToHomePage(selectedLocation, "default");
                return;
            }
            locationObj = selectedLocation;
            allLocations.clear();
            if (introLocationAdapter != null) {
                introLocationAdapter.notifyDataSetChanged();
            }
            if ("states".equalsIgnoreCase(state) && !TextUtils.isEmpty(selectedLocation.getStateId())) {
                viewType = "districts";
                titleTextView.setText(R.string.choose_a_district);
                allLocations = LabelsDatabase.getInstance().getDistrictsList(selectedLocation.getStateId());
            }
            if ("districts".equalsIgnoreCase(state) && !TextUtils.isEmpty(selectedLocation.getStateId()) && !TextUtils.isEmpty(selectedLocation.getDistrictId())) {
                viewType = "talukas";
                titleTextView.setText(R.string.choose_a_taluka);
                allLocations = LabelsDatabase.getInstance().getTalukasList(selectedLocation.getDistrictId());
            }
            fontApplyForViews();
            addToSelectedLocations(selectedLocation);
            setAppLocale(languageToggleButtonView.isChecked() ? "1" : languageId, viewType);
        }

        if (allLocations != null && !CollectionUtils.isEmpty(allLocations)) {
            updateAllLocations(allLocations, viewType);
        }
    }

    /**
     * Needs an id or a latitude. Duplicates show a toast instead of being added again; new entries
     * are appended and the chips are redrawn.
     */
    private void addToSelectedLocations(CommunityLocation selectedLocation) {
        if (selectedLocation == null || (TextUtils.isEmpty(selectedLocation.getId()) && TextUtils.isEmpty(selectedLocation.getLatitude()))) {
            return;
        }
        if (isExistingLocation(selectedLocation.getId(), selectedLocation.getLatitude(), selectedLocation.getLongitude())) {
            CustomToast.makeText(this, "This location already exists", CustomToast.LENGTH_SHORT, 3).show();
        } else {
            selectedLocationsList.add(selectedLocation);
            updateSelectedLocationsView();
        }
    }

    /**
     * Matches by id when one is given; only when the id is empty does it compare both latitude and
     * longitude strings. For example, id "7" matches any entry with id "7" whatever its
     * coordinates.
     */
    private boolean isExistingLocation(String id, String latitude, String longitude) {

        if (selectedLocationsList == null || CollectionUtils.isEmpty(selectedLocationsList)) {
            return false;
        }

        if (!TextUtils.isEmpty(id)) {
            for (CommunityLocation location : selectedLocationsList) {
                if (id.equals(location.getId())) {
                    return true;
                }
            }
        } else if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            for (CommunityLocation location : selectedLocationsList) {
                if (latitude.equals(location.getLatitude()) && longitude.equals(location.getLongitude())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses language-specific fonts when locationObj carries a language and the default fonts
     * otherwise; among the chips, only the last one drawn is restyled.
     */
    public void fontApplyForViews() {
        if (locationObj != null && !TextUtils.isEmpty(locationObj.getLanguageId())) {
            TypefaceUtils.setFontRegular(searchLocationView, this, locationObj.getLanguageId());
            TypefaceUtils.setFontRegular(hintTextView, this, locationObj.getLanguageId());
            TypefaceUtils.setFontRegular(noDataFoundTextView, this, locationObj.getLanguageId());
            TypefaceUtils.setFontSemiBold(detectMyLocationTitleView, this, locationObj.getLanguageId());
            TypefaceUtils.setFontSemiBold(detectMyLocationSubtitle, this, locationObj.getLanguageId());
            TypefaceUtils.setFontSemiBold(titleTextView, this, locationObj.getLanguageId());
            if (selectedLocationTextView != null) {
                TypefaceUtils.setFontSemiBold(selectedLocationTextView, this, locationObj.getLanguageId());
            }
        } else {
            TypefaceUtils.setFontRegular(searchLocationView, this);
            TypefaceUtils.setFontRegular(hintTextView, this);
            TypefaceUtils.setFontRegular(noDataFoundTextView, this);
            TypefaceUtils.setFontSemiBold(detectMyLocationTitleView, this);
            TypefaceUtils.setFontSemiBold(detectMyLocationSubtitle, this);
            TypefaceUtils.setFontSemiBold(titleTextView, this);
            if (selectedLocationTextView != null) {
                TypefaceUtils.setFontSemiBold(selectedLocationTextView, this);
            }
        }
    }

    /**
     * Ids 2 to 9 map to their language codes, and every other number, including 1 and 0, gives
     * "en". A non-numeric id throws NumberFormatException.
     */
    private void setAppLocale(String languageId, String viewType) {
        switch (Integer.parseInt(languageId)) {
            case 2:
                updateViews("te", viewType);
                break;
            case 3:
                updateViews("hi", viewType);
                break;
            case 4:
                updateViews("ta", viewType);
                break;
            case 5:
                updateViews("kn", viewType);
                break;
            case 6:
                updateViews("ml", viewType);
                break;
            case 7:
                updateViews("bn", viewType);
                break;
            case 8:
                updateViews("mr", viewType);
                break;
            case 9:
                updateViews("gu", viewType);
                break;
            default:
                updateViews("en", viewType);
        }
    }

    private void updateViews(String languageId, String viewType) {

        // Strings are read from a context localized to the given code, so only the views set below
        // change language; the title follows viewType, and any other value, including null, shows
        // the state title.
        Resources resources = LocaleHelper.setLocale(this, languageId).getResources();
        searchLocationView.setHint(resources.getString(R.string.search_location));
        hintTextView.setText(resources.getString(R.string.search_locations_hint));
        noDataFoundTextView.setText(resources.getString(R.string.location_not_found));
        detectMyLocationTitleView.setText(resources.getString(R.string.detectmy_location));
        detectMyLocationSubtitle.setText(resources.getString(R.string.detect_my_location_sub_text));

        if ("talukas".equalsIgnoreCase(viewType)) {
            titleTextView.setText(resources.getString(R.string.choose_a_taluka));
        } else if ("districts".equalsIgnoreCase(viewType)) {
            titleTextView.setText(resources.getString(R.string.choose_a_district));
        } else {
            titleTextView.setText(resources.getString(R.string.choose_a_state));
        }
    }

    /**
     * Copies the search hit into a CommunityLocation, parsing orderSeqNum only when it is
     * non-empty, and redirects straight away, skipping the drill-down.
     */
    @Override
    public void onLocationSearchItemClicked(LocationsModel locationsModel, int position, String state, String actionType) {
        locationSelectionType = "pvlocation";
        if (locationsModel != null) {
            CommunityLocation communityLocation = new CommunityLocation();
            communityLocation.setId(locationsModel.getLocationId());
            communityLocation.setCommunityTypeId(locationsModel.getTableId());
            communityLocation.setName(locationsModel.getLocationName());
            communityLocation.setLatitude(locationsModel.getLattitude());
            communityLocation.setLongitude(locationsModel.getLongitude());
            communityLocation.setLanguageId(locationsModel.getLanguageId());
            communityLocation.setImageUrl(locationsModel.getImageUrl());
            communityLocation.setStateId(locationsModel.getStateId());
            communityLocation.setStateName(locationsModel.getStateName());
            communityLocation.setDistrictId(locationsModel.getDistrictId());
            communityLocation.setDistrictName(locationsModel.getDistrictName());
            communityLocation.setMandalId(locationsModel.getMandalId());
            communityLocation.setMandalName(locationsModel.getMandalName());
            communityLocation.setConstituencyId(locationsModel.getConstituencyId());
            communityLocation.setConstituencyName(locationsModel.getConstituencyName());
            if (!TextUtils.isEmpty(locationsModel.getOrderSeqNum())) {
                communityLocation.setOrderSeqNum(Integer.parseInt(locationsModel.getOrderSeqNum()));
            }
            redirectToHomePage(communityLocation, "pvlocation");
        }
    }

    /**
     * Errors for either request type end the same way: the progress bar and the hint are hidden
     * and the not-found text is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error, int requestType) {
        if (progressBarView != null) {
            progressBarView.setVisibility(View.GONE);
        }
        hintTextView.setVisibility(View.GONE);
        noDataFoundTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Object response, int requestType) {
        // A null response stops the progress bar and hides the hint; for request 628 it also loads
        // the bundled file, while for search it shows nothing more.
        if (response == null) {
            if (progressBarView != null) {
                progressBarView.setVisibility(View.GONE);
            }
            hintTextView.setVisibility(View.GONE);
            if (requestType == 628) {
                loadLocationsListFromFile();
            }
            return;
        }
        // A non-empty list for request 628 replaces the whole stored location table, saves the
        // etag only when one is returned, and shows the states list. An empty list uses the
        // bundled file instead.
        if (requestType == 628) {
            CommunityLocationResponse locationResponse = (CommunityLocationResponse) response;
            if (locationResponse != null && locationResponse.getList() != null && !CollectionUtils.isEmpty(locationResponse.getList())) {
                if (locationResponse.getEtag() != null) {
                    LabelSharedPreference.getInstance().setCommunityAppLocationsEtag(locationResponse.getEtag());
                }
                LabelsDatabase.getInstance().removeAllCommuntiyLocations();
                LabelsDatabase.getInstance().saveAllCommuntiyLocations(locationResponse.getList());
                allLocations = LabelsDatabase.getInstance().getSatesList();
                updateAllLocations(allLocations, "states");
            } else {
                loadLocationsListFromFile();
            }
        } else if (requestType == 646) {
            // Search hits replace the drill-down with the results list and a new adapter; no hits
            // show the not-found text.
            Locations locationObj = (Locations) response;
            if (locationObj != null && locationObj.getLocations() != null && locationObj.getLocations().length > 0) {
                recyclerView.setVisibility(View.GONE);
                searchLocationsRecyclerView.setVisibility(View.VISIBLE);
                searchLocationsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
                searchLocationsRecyclerView.setItemAnimator(null);
                searchLocationsRecyclerView.getRecycledViewPool().clear();
                locationSearchList = Util.convertLocationList(locationObj.getLocations());
                locationsSearchAdapter = new LocationsSearchAdapter(this, locationSearchList, getPageName());
                locationsSearchAdapter.setLocationSearchItemClickListener(this);
                searchLocationsRecyclerView.setAdapter(locationsSearchAdapter);
            } else {
                noDataFoundTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * SHOW_FORCED toggles the keyboard on even though the field gained focus without a direct tap.
     */
    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Hides the keyboard first so it is not left open over the previous screen.
     */
    @OnClick(R.id.back)
    public void backButtonClick(View view) {
        hideKeyboard(view);
        onBackPressed();
    }

    /**
     * Skips the custom transition on notch devices, the same rule that redirectToHomePage follows.
     */
    @Override
    public void onBackPressed() {
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * Registers the receiver that onPause removes and logs a screen view on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(broadcastReceiver, intentFilter);
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Sets the default locale and an override configuration from the stored localization before
     * super attaches the base context, so resources load in that language from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

}
