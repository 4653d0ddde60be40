/*
 * Screen where the user picks a place and a radius in kilometres on a Google map, then hands them
 * back to the activity that started it. Two modes come from the launch extras: a community
 * location edit (isLocationSearchIntent) seeded from a CommunityLocation, or a plain pick that
 * starts from the device location obtained through GoogleApiClient and the fused location API.
 * Moving the map, choosing an autocomplete place or dragging the radius bar updates the shared
 * fields latilong, geoFenceRadius and the name builders. It also redraws one grey circle and asks
 * AddressFetchIntentService for an address, which comes back through the registered broadcast
 * receiver. Leaving through back or close runs closeActivity, which writes those fields into the
 * result intent before finish.
 */
package com.sylalix.mobile.map;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.sylalix.mobile.BaseAppCompatActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.customviews.NumberIndicatorSeekBar;
import com.sylalix.mobile.location.LocationsModel;
import com.sylalix.mobile.other.CustomPermissionsDialog;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GoogleMapActivity extends BaseAppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, OnMapReadyCallback {

    private static final String TAG = GoogleMapActivity.class.getSimpleName();
    private static final int REQUEST_PERMISSION_SETTING = 101;
    private GoogleApiClient googleApiClient;
    /**
     * Normal interval between fused location updates, in milliseconds.
     */
    private final int UPDATE_INTERVAL = 3000;
    /**
     * Lower bound, in milliseconds, on how often fused updates may be delivered to this listener.
     */
    private final int FASTEST_INTERVAL = 900;
    /**
     * Request code for the runtime location permission prompt, matched in
     * onRequestPermissionsResult.
     */
    private final int REQ_PERMISSION = 999;
    public static final String PAGE_NAME = "googlemap";
    private GoogleMap map;
    /**
     * Current selected map point; updated by location fixes, camera moves and autocomplete picks,
     * and read by closeActivity.
     */
    private LatLng latilong;
    private MapFragment mapFragment;
    private LocationRequest locationRequest;
    private Location lastLocation;
    private LocationSettingsRequest.Builder builder;
    private static final int REQUEST_CHECK_SETTINGS = 888;
    private TextView locationName;
    private NumberIndicatorSeekBar radiusSeekBar;
    private int PLACE_AUTOCOMPLETE_REQUEST_CODE = 10;
    private ImageView location_marker;
    private FrameLayout main_layout;
    /**
     * Selected radius in kilometres; 0 means no circle is drawn and the label shows the suggestion
     * text.
     */
    private int geoFenceRadius;
    /**
     * The one circle currently on the map; each redraw removes it first, so at most one circle is
     * shown.
     */
    private Circle geoFenceLimits;
    /**
     * Expiry in milliseconds passed to the Geofence builder.
     */
    private static final long GEO_DURATION = 2000;
    private static final String GEOFENCE_REQ_ID = "Geofence";
    private static final float GEOFENCE_RADIUS = 1000.0f;
    private TextView radiustv;
    /**
     * Human-readable name of the selected place; cleared and refilled by the broadcast receiver
     * and by autocomplete results.
     */
    private StringBuilder selectedLocationName = new StringBuilder();
    /**
     * The action string must match what the address service broadcasts, or onReceive never fires.
     */
    private IntentFilter intentFilter = new IntentFilter("intentfilteraddressservice");
    private LocationsModel model;
    private ImageButton btnBackSearch;
    private RelativeLayout radius_layout;
    private ImageButton closeButton;
    private CommunityLocation communityLocation;
    private String locationNameFromSearch;
    private String intentClass;
    private boolean isLocationSearchIntent = false;
    /**
     * Makes radiusData use the community location's own name only on its first call in search
     * mode.
     */
    private boolean isLocationNameFirstTime = true;
    private String currentLocationName = "";
    /**
     * Despite the name, set to true after the first accepted fix, so onLocationChanged applies
     * only one location.
     */
    private boolean isLocationNotAvaliable;
    /**
     * Set before reading the last location so a later reconnect does not fetch the device position
     * again.
     */
    private boolean isCurrentLocationFetched;
    /**
     * Set after an autocomplete pick so getLastKnownLocation no longer overwrites the chosen place
     * with the device position.
     */
    private boolean isOnActivityCalled;

    /**
     * Attaches this activity as the map-ready callback; the map itself arrives later in
     * onMapReady, so map stays null until then.
     */
    private void initGMaps() {
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        try {
            // Finds the view with numeric id 1 inside the fragment's view, takes its parent, finds
            // the child with id 2 there, and pins it to the bottom with 30 right and 180 bottom
            // pixel margins.
            RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) ((View) (mapFragment.getView().findViewById(Integer.parseInt("1"))).getParent()).findViewById(Integer.parseInt("2")).getLayoutParams();
            relParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            relParams.setMargins(0, 0, 30, 180);
        } catch (Exception e) {
            Timber.e(TAG, "unable to set location button params");
        }
    }

    /**
     * Builds the client once; connect and disconnect happen in onStart, onStop and onDestroy.
     */
    private void createGoogleApi() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    /**
     * From Android 12 (S) either fine or coarse permission counts as granted, because the user may
     * grant only approximate location; on older versions only fine location counts.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                return false;
            } else {
                return true;
            }
        }
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks for both permissions in this order, so in onRequestPermissionsResult index 0 is fine
     * and index 1 is coarse.
     */
    private void askPermission() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                REQ_PERMISSION
        );
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // In search mode the start point comes from the passed CommunityLocation, so the device
        // position is not fetched.
        if (!isCurrentLocationFetched && !isLocationSearchIntent) {
            getLastKnownLocation();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        try {
            if (googleApiClient != null) {
                googleApiClient.connect();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Uses the cached fused location when there is one; otherwise it starts live updates, and the
     * first fix reaches onLocationChanged. Without permission it only prompts, and the grant
     * handler calls back here.
     */
    private void getLastKnownLocation() {
        // Skipped after an autocomplete pick so the user's chosen place is kept.
        if (checkPermission() && !isOnActivityCalled) {
            isCurrentLocationFetched = true;
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) {
                writeLastLocation();
            } else {
                Log.w(TAG, "No location retrieved yet");
                startLocationUpdates();
            }
        } else if (!checkPermission()) askPermission();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        try {
            if (googleApiClient != null) {
                Timber.e("Google API client connection failed: %s", connectionResult.getErrorCode());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the first non-null fix is applied; later updates are ignored because the flag stays
        // true.
        if (location != null && !isLocationNotAvaliable) {
            isLocationNotAvaliable = true;
            lastLocation = location;
            writeActualLocation(location);
        }
    }

    /**
     * Centres the map on the fix, draws the circle if a radius is set, and asks for the address of
     * the point.
     */
    private void writeActualLocation(Location location) {
        if (location != null) {
            latilong = new LatLng(location.getLatitude(), location.getLongitude());
            markerLocation(latilong);
            getAddress(location.getLatitude(), location.getLongitude());
        }
    }

    private void writeLastLocation() {
        writeActualLocation(lastLocation);
    }

    /**
     * Starts AddressFetchIntentService for the coordinates; its answer comes back through
     * broadcastReceiver, not as a return value.
     */
    private void getAddress(double lat, double longt) {
        if (Util.isConnectedToNetwork(GoogleMapActivity.this)) {
            // Skips points where both coordinates truncate to 0, e.g. lat 0.5 and lon -0.7 both
            // give intValue 0, so no address is requested.
            if (!(Double.valueOf(lat).intValue() == 0 && Double.valueOf(longt).intValue() == 0)) {
                Intent intent = new Intent(this, AddressFetchIntentService.class);
                intent.putExtra("latitude", lat);
                intent.putExtra("longitude", longt);
                Util.startService(this, intent);
            }
        } else {
            Util.displayNoNetworkToast(this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Builds the locale from the stored language preference and also makes it the JVM default,
        // so formatting in this process follows it.
        String languagePreference = Util.getLocalizationString();
        Locale locale = new Locale(languagePreference);
        Locale.setDefault(locale);
        // The configuration is taken from the app-wide AppContext resources, and the override is
        // applied before the base context is attached.
        Configuration config = AppContext.getInstance().getResources().getConfiguration();
        config.setLocale(locale);
        applyOverrideConfiguration(config);
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode value 0 selects the day theme; the theme is set before setContentView so the
        // layout inflates with it.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.google_map_layout);
        } else {
            setContentView(R.layout.google_mapbelow_lollypop);
        }
        locationName = (TextView) findViewById(R.id.locationName);
        location_marker = (ImageView) findViewById(R.id.location_marker);
        main_layout = (FrameLayout) findViewById(R.id.main_layout);
        radiusSeekBar = (NumberIndicatorSeekBar) findViewById(R.id.radius_selection);
        radiustv = (TextView) findViewById(R.id.radius_tv);
        btnBackSearch = (ImageButton) findViewById(R.id.btnBackSearch);
        closeButton = (ImageButton) findViewById(R.id.close);
        // The radius controls stay hidden unless the community-change mode below shows them.
        radius_layout = findViewById(R.id.radius_layout);
        radius_layout.setVisibility(View.GONE);
        initGMaps();
        createGoogleApi();
        // Search mode needs both extras plus a non-null CommunityLocation; a null object returns
        // early, skipping the listeners below.
        if (getIntent() != null && getIntent().hasExtra("class.name") && getIntent().hasExtra("community.location.object")) {
            communityLocation = getIntent().getParcelableExtra("community.location.object");
            if (communityLocation == null)
                return;
            intentClass = getIntent().getStringExtra("class.name");
            if (intentClass.equalsIgnoreCase("community.change.location")) {
                radius_layout.setVisibility(View.VISIBLE);
                locationNameFromSearch = Util.getLocationName(communityLocation);
                currentLocationName = Util.getLocationName(communityLocation);
                selectedLocationName.append(locationNameFromSearch);
                isLocationSearchIntent = true;
                // Radius setup runs only for a location without an id; with an id, geoFenceRadius
                // keeps its default 0.
                if (TextUtils.isEmpty(communityLocation.getId())) {
                    if (communityLocation.getRadius() != null) {
                        // The bar's maximum is the passed radius if above 100, else 100: radius
                        // "250" gives max 250, "40" gives max 100. A non-numeric string throws
                        // NumberFormatException.
                        if (Integer.parseInt(communityLocation.getRadius()) > 100)
                            radiusSeekBar.setMax(Integer.parseInt(communityLocation.getRadius()));
                        else radiusSeekBar.setMax(100);
                    }
                    if (communityLocation != null && !TextUtils.isEmpty(communityLocation.getRadius())) {
                        geoFenceRadius = new Integer(Integer.parseInt(communityLocation.getRadius().toString()));
                        radiusSeekBar.setValue(new Integer(Integer.parseInt(communityLocation.getRadius().toString())));
                    } else {
                        // With no stored radius, the app default from Util is used for both the
                        // field and the bar.
                        geoFenceRadius = Integer.parseInt(Util.getDefaultRadius());
                        radiusSeekBar.setValue(Integer.parseInt(Util.getDefaultRadius()));
                    }
                }
            } else {
                // Any other class.name, or missing extras, starts with no radius and no circle.
                geoFenceRadius = 0;
                radiusSeekBar.setValue(0);
            }
        } else {
            geoFenceRadius = 0;
            radiusSeekBar.setValue(0);
        }
        locationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With search enabled, opens the Places autocomplete overlay limited to India and
                // asking for id, name and coordinates; the pick returns to onActivityResult under
                // PLACE_AUTOCOMPLETE_REQUEST_CODE.
                if (Util.isGoogleMapSearchEnabled()) {
                    try {
                        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,
                                Place.Field.LAT_LNG);
                        Intent intent =
                                new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).setCountry("IN").build(GoogleMapActivity.this);
                        intent.putExtra("origin_previous", getPageName());
                        startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(GoogleMapActivity.this, "Drag and drop the pin to change location. Zoom in/out to expand map.", Toast.LENGTH_LONG).show();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any camera-change listener before leaving; onBackPressed then writes the
                // result and finishes.
                if (map != null)
                    map.setOnCameraChangeListener(null);
                onBackPressed();

            }
        });
        radiusSeekBar.setOnValueChangedListener(new NumberIndicatorSeekBar.OnValueChangedListener() {
            @Override
            public void onStopTrackingTouch(int value) {
                // Fires when the user lets go of the bar: stores the new km value, refreshes the
                // label, and redraws the circle at latilong.
                geoFenceRadius = value;
                radiusData("");
                createGEOFENCE();
                closeButton.setVisibility(View.VISIBLE);
            }
        });

        btnBackSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map != null)
                    map.setOnCameraChangeListener(null);
                onBackPressed();
            }
        });
    }

    /**
     * Moves the camera to the point at zoom 14, draws the circle when a radius is set, and
     * installs the camera-idle listener that makes panning the map pick a new point.
     */
    private void markerLocation(LatLng latlng) {
        if (map != null) {
            location_marker.setVisibility(View.VISIBLE);
            if (isLocationSearchIntent) {
                if (communityLocation != null) {
                    TextUtils.isEmpty(communityLocation.getId());
                }
            }
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latlng, 14);
            map.animateCamera(center);
            if (geoFenceRadius > 0) {
                createGEOFENCE();
            }
            // Setting the listener replaces the previous one, so repeated calls leave only one
            // active listener.
            map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

                @Override
                public void onCameraIdle() {
                    LatLng latLng = map.getCameraPosition().target;
                    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat df = new DecimalFormat(".####",otherSymbols);
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    Timber.d(df.format(latilong.latitude) + " "
                            + df.format(latLng.latitude) + " " +
                            df.format(latilong.longitude) + "  " + df.format(latLng.longitude));
                    // The pin counts as moved when latitude or longitude differs after
                    // rounding to four decimals (HALF_UP). For example, 17.38504 and 17.38506
                    // format as "17.385" and "17.3851", so they differ.
                    if (latLng != null
                            && (!df.format(latilong.latitude).equals(df.format(latLng.latitude))
                            || !df.format(latilong.longitude).equals(df.format(latLng.longitude)))) {

                        // A moved pin no longer matches the passed community record, so its id and
                        // type id are cleared and the earlier names dropped before the new address
                        // arrives.
                        if (model != null)
                            model = null;
                        if (communityLocation != null) {
                            communityLocation.setId(null);
                            communityLocation.setCommunityTypeId(null);
                        }
                        if (!TextUtils.isEmpty(locationNameFromSearch))
                            locationNameFromSearch = null;

                        if (!TextUtils.isEmpty(currentLocationName))
                            currentLocationName = null;

                        locationName.setText(getString(R.string.getting_location));
                        // latilong must be updated before getAddress and createGEOFENCE, which
                        // both use the new point.
                        latilong = latLng;
                        getAddress(latilong.latitude, latilong.longitude);
                        createGEOFENCE();
                        closeButton.setVisibility(View.VISIBLE);

                    }


                }
            });
        }
    }

    /**
     * Sets the place label and the radius line, e.g. radius 1 gives "1 km from X", 5 gives "5 kms
     * from X", and 0 gives the suggestion string. Every caller here passes an empty string, so the
     * district branch is not taken by them.
     */
    private void radiusData(String districtResult) {
        // The first call in search mode shows the community location's name; when that record has
        // no radius the line reads "Entire " plus the name.
        if (isLocationSearchIntent && isLocationNameFirstTime && communityLocation != null) {
            locationName.setText(Util.getLocationName(communityLocation));
            isLocationNameFirstTime = false;
            String locationNamePrefix = "";
            if (!TextUtils.isEmpty(districtResult)) {
                locationNamePrefix += districtResult + selectedLocationName.toString();
            } else if (TextUtils.isEmpty(communityLocation.getRadius())) {
                locationNamePrefix += "Entire " + selectedLocationName.toString();
            } else {
                locationNamePrefix += selectedLocationName.toString();
            }
            radiustv.setText(geoFenceRadius == 0 ? getResources().getString(R.string.radius_selection_suggestion) : geoFenceRadius + (geoFenceRadius <= 1 ? " km from " : " kms from ") + locationNamePrefix);
        } else {
            // All later calls show the reverse-geocoded or autocomplete name kept in
            // selectedLocationName.
            locationName.setText(selectedLocationName.toString());
            String locationNamePrefix = "";
            if (!TextUtils.isEmpty(districtResult)) {
                locationNamePrefix += districtResult + selectedLocationName.toString();
            } else {
                locationNamePrefix += selectedLocationName.toString();
            }
            radiustv.setText(geoFenceRadius == 0 ? getResources().getString(R.string.radius_selection_suggestion) : geoFenceRadius + (geoFenceRadius <= 1 ? " km from " : " kms from ") + locationNamePrefix);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        try {
            boolean success = false;
            // Picks the raw map style that matches night mode; a false result or a missing
            // resource only shows a toast.
            if (CountrySharedPreference.getInstance().getNightMode() == 0) {
                success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_json));

            } else {
                success = googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_map_night_mode));
            }
            if (!success) {
                Toast.makeText(this, "Style parsing failed", Toast.LENGTH_LONG).show();
            }
        } catch (Resources.NotFoundException e) {
            Toast.makeText(this, "Can't find style. Error", Toast.LENGTH_LONG).show();
        }


        // In search mode the map is centred on the passed coordinates, and the circle is drawn
        // again once latilong holds them.
        if (isLocationSearchIntent) {
            if (communityLocation != null && communityLocation.getLatitude() != null && communityLocation.getLongitude() != null) {
                writeLocationChange(communityLocation);
                latilong = new LatLng(Double.parseDouble(communityLocation.getLatitude()), Double.parseDouble(communityLocation.getLongitude()));
                createGEOFENCE();
            }
        } else {
            map = googleMap;
        }


        if (map != null) {
            // Turns on the my-location layer when allowed; otherwise it asks, and the grant is
            // handled in onRequestPermissionsResult.
            if (checkPermission()) {
                map.setMyLocationEnabled(true);
            } else
                askPermission();
        }

    }

    /**
     * Requests high-accuracy updates every 3000 ms, and no faster than every 900 ms; fixes arrive
     * in onLocationChanged.
     */
    private void startLocationUpdates() {
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);

        if (checkPermission()) {
            // When location services are off, it registers for updates and also runs the settings
            // check, which can show the system dialog to turn location on.
            if (!Utils.isLocationEnabled(this)) {
                if (!isLocationSearchIntent) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
                    builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                    PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                        @Override
                        public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                            final Status status = locationSettingsResult.getStatus();
                            switch (status.getStatusCode()) {
                                // Settings are fine: registers again if either permission is held.
                                case LocationSettingsStatusCodes.SUCCESS:
                                    if (ContextCompat.checkSelfPermission(GoogleMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                                            ContextCompat.checkSelfPermission(GoogleMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, GoogleMapActivity.this);
                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Shows the system prompt; its outcome comes back under
                                        // REQUEST_CHECK_SETTINGS, and cancelling closes this
                                        // screen.
                                        status.startResolutionForResult(GoogleMapActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    Toast.makeText(GoogleMapActivity.this, "Unable to get accurate location. Please update your location settings!", Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    });
                }
            } else if (!isLocationSearchIntent) {
                // Location services already on: just subscribe to updates, except in search mode.
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            }
        } else {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }


    /**
     * Builds a geofence around the point, in metres, that expires after GEO_DURATION and reacts to
     * both enter and exit transitions.
     */
    private Geofence createGeofence(LatLng latLng, float radius) {
        return new Geofence.Builder()
                .setRequestId(GEOFENCE_REQ_ID)
                .setCircularRegion(latLng.latitude, latLng.longitude, radius)
                .setExpirationDuration(GEO_DURATION)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                        | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    /**
     * Wraps one geofence in a request that fires at once if the device is already inside it.
     */
    private GeofencingRequest createGeofenceRequest(Geofence geofence) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        return builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
    }

    private void clearGeoFence() {
        if (geoFenceLimits != null)
            geoFenceLimits.remove();
    }

    /**
     * Removes the old circle, then draws one for latilong and geoFenceRadius.
     */
    private void createGEOFENCE() {
        clearGeoFence();
        createGeoFence(latilong, geoFenceRadius);
    }

    /**
     * A radius of 0 or below, or no centre, only removes the existing circle. Otherwise map must
     * already be set, because the circle is added to it.
     */
    private void createGeoFence(LatLng geofenceCenterLatLng, int radiusInKms) {
        if (radiusInKms <= 0 || geofenceCenterLatLng==null) {
            if (geoFenceLimits != null)
                geoFenceLimits.remove();
            return;
        }
        // radius in meters
        float radius = radiusInKms * 1000.0f;
        Geofence geofence = createGeofence(geofenceCenterLatLng, radius);
        GeofencingRequest request = createGeofenceRequest(geofence);
        // Translucent white outline with a translucent grey fill, sized in metres.
        CircleOptions circleOptions = new CircleOptions()
                .center(geofenceCenterLatLng)
                .strokeColor(Color.argb(80, 255, 255, 255))
                .fillColor(Color.argb(100, 150, 150, 150))
                .radius(radius);
        geoFenceLimits = map.addCircle(circleOptions);
        // Zooms so the circle fits, using the level from getZoomLevel.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(geofenceCenterLatLng, getZoomLevel(geoFenceLimits)));
    }

    /**
     * Each doubling of the radius lowers the zoom by one from 18 at 100 m: 1 km gives 18 -
     * log2(10) = 14.68, cut to 14; 5 km gives 18 - log2(50) = 12.36, cut to 12. With no circle the
     * level is 11.
     */
    private float getZoomLevel(Circle circle) {
        int zoomLevel = 11;
        if (circle != null) {
            double radius = circle.getRadius();
            double scale = radius / 100;
            zoomLevel = (int) (18 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    /**
     * Latitude and longitude are parsed from strings; a non-numeric value throws
     * NumberFormatException.
     */
    private void writeLocationChange(CommunityLocation communityLocation) {
        if (communityLocation != null) {

            double latitude = Double.parseDouble(communityLocation.getLatitude());
            double longitude = Double.parseDouble(communityLocation.getLongitude());
            latilong = new LatLng(latitude, longitude);
            markerLocation(latilong);
            // In search mode the name comes from the record itself through radiusData rather than
            // from an address lookup.
            if (!isLocationSearchIntent) {
                getAddress(latitude, longitude);
            } else {
                radiusData("");
            }
        }
    }

    /**
     * Shows the custom dialog used when the system will not show the permission prompt again; it
     * carries REQUEST_PERMISSION_SETTING and an empty arguments bundle.
     */
    private void locationRationaleDialog() {
        DialogFragment dialogFragment = new CustomPermissionsDialog(REQUEST_PERMISSION_SETTING);
        FragmentManager fm = getFragmentManager();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, "Sample Fragment");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting triggers onConnected, which starts the location lookup; the receiver is
        // registered for address results while the screen is visible.
        googleApiClient.connect();
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering and removing updates can throw if they were never set up; any failure is
        // only logged.
        try {
            unregisterReceiver(broadcastReceiver);
            if (googleApiClient != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                googleApiClient.disconnect();
            }
        } catch (Exception e) {
            Timber.e(e, "Exception unbinding the googleapiclient");
        }
    }


    // Receives the address results of AddressFetchIntentService
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears and refills the name from the "result" extra; an empty address leaves it
            // empty. currentLocationName takes the "name" extra, which can be null.
            if (intent == null) {
                return;
            }
            String address = intent.getStringExtra("result");
            currentLocationName = intent.getStringExtra("name");
            selectedLocationName.setLength(0);
            selectedLocationName.trimToSize();
            if (!TextUtils.isEmpty(address)) {
                selectedLocationName.append(address);
            }
            radiusData("");
        }
    };

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before finish so the caller receives it.
        closeActivity();
        finish();
        // The custom transition is skipped on notch devices.
        if (!Util.isNotchDevice(this)) {
            overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        }
        super.onBackPressed();
    }

    /**
     * Search mode always returns code 111 with the updated CommunityLocation. Its name comes from
     * currentLocationName, else selectedLocationName, else null, and its radius is stored as a
     * string such as "5".
     */
    public void closeActivity() {
        if (isLocationSearchIntent) {
            if (communityLocation != null) {
                communityLocation.setName(!TextUtils.isEmpty(currentLocationName) ? currentLocationName : !TextUtils.isEmpty(selectedLocationName.toString()) ? selectedLocationName.toString() : null);
                if (latilong != null) {
                    communityLocation.setLatitude(String.valueOf(latilong.latitude));
                    communityLocation.setLongitude(String.valueOf(latilong.longitude));
                }
                communityLocation.setRadius(String.valueOf(geoFenceRadius));
                getIntent().putExtra("community.location.object", communityLocation);
                getIntent().putExtra("name", locationNameFromSearch);
                setResult(111, getIntent());
            }
        } else {
            // Plain mode sets RESULT_OK only once a point exists; otherwise no result is set here.
            // Radius goes back as an int, coordinates as strings, and the name prefers
            // locationNameFromSearch.
            if (latilong != null) {
                getIntent().putExtra("radius", geoFenceRadius);
                if (latilong != null) {
                    getIntent().putExtra("latitude", String.valueOf(latilong.latitude));
                    getIntent().putExtra("longitude", String.valueOf(latilong.longitude));
                }
                getIntent().putExtra("name",
                        !TextUtils.isEmpty(locationNameFromSearch) ? locationNameFromSearch :
                                !TextUtils.isEmpty(selectedLocationName.toString()) ? selectedLocationName.toString() : null);
                setResult(Activity.RESULT_OK, getIntent());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity's callbacks so the client does not call back into a destroyed
        // activity.
        if (googleApiClient != null) {
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful pick replaces the selection. Search mode resets the radius to 50 km with a
        // 200 km maximum; plain mode resets it to 0. The community id and type are then cleared,
        // as for a dragged pin.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                if (place != null && place.getLatLng() != null) {
                    // Stops getLastKnownLocation from later replacing the pick with the device
                    // position.
                    isOnActivityCalled=true;
                    closeButton.setVisibility(View.VISIBLE);
                    if (isLocationSearchIntent) {
                        geoFenceRadius = 50;
                        radiusSeekBar.setValue(50);
                        radiusSeekBar.setMax(200);
                    } else {
                        geoFenceRadius = 0;
                        radiusSeekBar.setValue(0);
                    }
                    latilong = place.getLatLng();
                    selectedLocationName.setLength(0);
                    selectedLocationName.trimToSize();
                    if (place.getName() != null && !TextUtils.isEmpty(place.getName())) {
                        selectedLocationName.append(place.getName());
                        currentLocationName = place.getName().toString();
                    }
                    if (model != null)
                        model = null;
                    if (communityLocation != null) {
                        communityLocation.setId(null);
                        communityLocation.setCommunityTypeId(null);
                    }

                    // The label is refreshed first, then markerLocation moves the camera and
                    // redraws the circle for the new point.
                    radiusData("");
                    markerLocation(latilong);

                }

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
            } else if (resultCode == RESULT_CANCELED) {
                // The user canceled the operation.
            } else if (requestCode == REQUEST_PERMISSION_SETTING) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    if (!isLocationSearchIntent)
                        getLastKnownLocation();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            if (!isLocationSearchIntent)
                                getLastKnownLocation();
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_CHECK_SETTINGS) {
            // Declining the location-settings prompt closes the screen.
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
                Toast.makeText(this, "Please enable location", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQ_PERMISSION: {
                // Index 0 is fine location, as requested in askPermission; a grant refreshes the
                // device position outside search mode.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!isLocationSearchIntent)
                        getLastKnownLocation();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From Android 12, a coarse-only grant at index 1 is enough as well.
                        if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                            if (!isLocationSearchIntent)
                                getLastKnownLocation();
                        } else {
                            try {
                                // When the system will not show its rationale, e.g. after "don't
                                // ask again", the custom dialog is shown; otherwise only a toast.
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    locationRationaleDialog();
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                            locationRationaleDialog();
                                        } else {
                                            Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                                        }
                                    } else
                                        Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                locationRationaleDialog();
                            } else
                                Toast.makeText(getBaseContext(), "Unable to get Permission", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
