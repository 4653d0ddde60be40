package com.sylalix.mobile.pushnotifications;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.dailyhunt.huntlytics.sdk.NHAnalyticsAgent;
import com.dailyhunt.huntlytics.sdk.NHAnalyticsAgentInitParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AdEngineInitializer;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.InstallIdentifier;
import com.sylalix.mobile.appbase.InstallIdentifierService;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.DeviceProfile;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.network.retrofit.ResponseObject;
import com.sylalix.mobile.other.AppsList;
import com.sylalix.mobile.other.ExternalApp;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.pushnotifications.moengage.MoEngageAdapter;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;

import io.fabric.sdk.android.services.concurrency.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * IntentService that registers this install with the backend. On a successful response it sets up
 * analytics, attribution, member data, the push token and device location. Most network work runs
 * in asynchronous callbacks, so it can outlive onHandleIntent.
 */
public class DeviceRegistrationService extends IntentService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, TokenCallback {

    private static final String TAG = DeviceRegistrationService.class.getSimpleName();

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Queue limits passed to NHAnalyticsAgent when it starts; they take effect only through that
     * init call.
     */
    private static final int MAX_POSSIBLE_QUEUE_SIZE = 200;
    private static final int MAX_SIZE_FOR_RETROACTIVE_UPDATE = 15;

    private CountrySharedPreference countrySharedPreference;
    private String deviceId;

    /**
     * Decremented on every successful connect. Starting at 3, a suspension after the third connect
     * no longer reconnects.
     */
    private int googleApiClientRetryLimit = 3;
    private GoogleApiClient mGoogleApiClient;

    // To track user location
    private Location mLastLocation;
    /**
     * Set by setLocationAndCountry and GeocoderHandler. They stay null until a geocode succeeds on
     * this instance, and are then sent as JSON null.
     */
    private String mCountry;
    private String mState;

    private Member member;

    //latestData
    private String latitudeValue;
    /**
     * Set only by the location step, which runs after a successful registration. A first
     * registration on a fresh instance therefore sends null coordinates.
     */
    private String longitudeValue;
    private String timezone;
    private String latitude, longitude, homeLightWeihtView, imageQuality;
    private String countryId, languageId, IMEINumber, pushNotification;


    public DeviceRegistrationService() {
        super("DeviceRegistrationService");
    }

    /**
     * TokenCallback entry point. Empty tokens are ignored; a non-empty one runs the full
     * registration with it as the registration code.
     */
    @Override
    public void retrieveToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            registerDevice(token);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        try {
            // On Android O and above the service runs in the foreground with a notification
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // The notification id passed to startForeground must be non-zero.
                startForeground(13,
                        NotificationUtils.getNotification(this));
            }

            countrySharedPreference = CountrySharedPreference.getInstance();
            AnalyticsHelper.getInstance().logEvent("trk_registration_init", null);
            // This only schedules the background task and returns, so stopForeground runs before
            // the request finishes.
            registerDevice(null);
            stopForeground(true);

        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("exception", e);
            AnalyticsHelper.getInstance().logEvent("trk_registration_failed_with_exception", bundle);
            e.printStackTrace();
        }
    }

    /**
     * The identifiers must be loaded before the body is built, because it reads the advertising id
     * and resolved id. The loading blocks, so it runs in doInBackground.
     */
    private void registerDevice(String registrationIdFromIntent) {
        new AsyncTask<Void, Void, InstallIdentifier>() {
            @Override
            @SuppressLint("HardwareIds")
            protected InstallIdentifier doInBackground(Void... params) {
                InstallIdentifierService installIdentifierService =
                        AppContext.getInstance().getInstallIdentifierService();
                installIdentifierService.loadIdentifiersSynchronously(AppContext.getInstance());
                return installIdentifierService.getIdentifier();
            }

            @Override
            protected void onPostExecute(InstallIdentifier identifier) {
                // Registration is fired first. The ad engine is initialised without waiting for
                // the response.
                registerDeviceWithPlaystoreId(identifier, registrationIdFromIntent);
                initAdEngine();
            }
        }.execute();
    }

    private void initAdEngine() {
        if (AdEngine.INSTANCE.isInitNeeded()) {
            AdEngineInitializer.init();
        }
    }

    /**
     * Builds the registration body. Preference values outside the handled cases (for example
     * lightweight value 2) leave the previous field value unchanged.
     */
    private void registerDeviceWithPlaystoreId(InstallIdentifier identifier, String registrationId) {
        AnalyticsHelper.getInstance().logEvent("trk_registration_init_with_code", null);
        countryId = String.valueOf(countrySharedPreference.getCountryId());
        languageId = String.valueOf(countrySharedPreference.getLanguageId());
        int leightWeightValue = countrySharedPreference.getLeightWeightValue();
        timezone = Util.getTimezone();
        if (leightWeightValue == 1) {
            homeLightWeihtView = "lightWeight";
        } else if (leightWeightValue == 0) {
            homeLightWeihtView = "default";
        }
        int imagequality = countrySharedPreference.getIMAGEQUALITY();
        if (imagequality == 1) {
            imageQuality = "H";
        } else if (imagequality == 0) {
            imageQuality = "L";
        } else if (imagequality == 2) {
            imageQuality = "N";
        }
        pushNotification = String.valueOf(countrySharedPreference.getPushNoti());
        JSONObject jsonObject = new JSONObject();
        try {
           // This local shadows the deviceId field. The stored id is preferred, with the
           // AppContext id as the fallback.
           String deviceId = UserSharedPref.getInstance().getDeviceId();
            jsonObject.put("id",
                    TextUtils.isEmpty(deviceId) ? AppContext.getCurrentDeviceId() : deviceId);
            // A token from the caller wins. Otherwise the stored token is used, and the key is
            // left out when neither exists.
            if (TextUtils.isEmpty(registrationId)) {
                registrationId = CountrySharedPreference.getInstance().getDeviceRegistrationId();
            }
            if (!TextUtils.isEmpty(registrationId)) {
                jsonObject.put("registrationCode", registrationId);
            }
            jsonObject.put("email", getEmail(getApplicationContext()));
            jsonObject.put("uid", getIMEINumber());
            // JSONObject.NULL keeps the key present with a null value; a plain null would remove
            // the key. The "lattitude" spelling matches the one used by the location update body.
            if (latitudeValue != null) {
                jsonObject.put("lattitude", latitudeValue);
            } else {
                jsonObject.put("lattitude", JSONObject.NULL);
            }
            if (longitudeValue != null) {
                jsonObject.put("longitude", longitudeValue);
            } else {
                jsonObject.put("longitude", JSONObject.NULL);
            }
            if (mCountry != null) {
                jsonObject.put("country", mCountry);
            } else {
                jsonObject.put("country", JSONObject.NULL);
            }
            if (mState != null) {
                jsonObject.put("state", mState);
            } else {
                jsonObject.put("state", JSONObject.NULL);
            }
            if (timezone != null) {
                jsonObject.put("timezone", timezone);
            } else {
                jsonObject.put("timezone", JSONObject.NULL);
            }
            jsonObject.put("languageId", languageId);
            jsonObject.put("version", String.valueOf(Build.VERSION.SDK_INT));
            jsonObject.put("appVersion", 1509);
            jsonObject.put("manufacturer", Build.MANUFACTURER);
            jsonObject.put("os", Build.DEVICE);
            // A non-empty advertising id is also cached in preferences. An empty one is sent as
            // JSON null and leaves the cache untouched.
            if (!TextUtils.isEmpty(identifier.getGoogleAdvertisementId())) {
                jsonObject.put("googlePlayStoreId", identifier.getGoogleAdvertisementId());
                CountrySharedPreference.getInstance().putAdvertisingId(
                        identifier.getGoogleAdvertisementId());
            } else {
                jsonObject.put("googlePlayStoreId", JSONObject.NULL);
            }
            jsonObject.put("defaultUTMSource", "xiaomi^15.0.9^Apk");
            jsonObject.put("resolvedUid", identifier.getResolvedId());

        } catch (JSONException e) {
            Log.e(TAG, "Could not add few fields for registration " + e);
        }
        executeRequest(jsonObject);
    }

    private String getIMEINumber() {
        return null;
    }

    private String getEmail(Context context) {
        return null;
    }

    @SuppressWarnings("deprecation")
    private void executeRequest(JSONObject jsonObject) {
        String postUrl = Util.appendApiKey(
                "https://api.service.example/pvrest-2/restapi/device/register/android/p2?"
                + Util.getDefaultParamsOld());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient
                .INSTANCE.api();
        // When no API client is available nothing is sent and no callback runs, so neither the
        // success nor the failure events are logged.
        if (pvRetrofitApi != null) {
            PvRetrofitClient.fire(pvRetrofitApi.registerDevice(postUrl,
                    requestBody), new PvRetrofitCallback<DeviceProfile>() {
                @Override
                public void onFailure(Throwable e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("message", e.getMessage());
                    MoEngageAdapter.getInstance().onDeviceRegistrationFailure();
                    // On failure the agent still starts, falling back to the stored registration
                    // token as its id.
                    startNHAnalyticsAgent(null);
                    AnalyticsHelper.getInstance().logEvent("trk_registration_failed", bundle);
                }

                @Override
                public void onSuccess(DeviceProfile response, int code) {
                    try {
                        if (response != null) {
                            AnalyticsHelper.getInstance().logEvent("trk_registration_complete",
                                    null);
                            // The response id must be stored first, because the location step
                            // started below reads it through getCurrentDeviceId.
                            setDeviceId(response.getId());
                            startNHAnalyticsAgent(response);
                            setAppsFlyerCustomerId(response);
                            setFirebaseUserAttributes(response);

                            LabelSharedPreference.getInstance().setFirstRegistrationTime(
                                    response.getInstallDate());
                            // The profile is saved before updateMemberProfile, which reads the
                            // stored member profile.
                            UserSharedPref.getInstance().putDeviceProfile(response);
                            updateMemberProfile(response.getMember(), response.getId());
                            pushLatestRegistationCode(response.getId());

                            updateDeviceLocation();
                            overrideDeviceSharedPreferences(response);

                            MoEngageAdapter.getInstance().onDeviceRegistrationSuccess(response);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("message", "empty response");
                            AnalyticsHelper.getInstance().logEvent("trk_registration_failed",
                                    bundle);
                        }

                    } catch (
                            Exception e) {
                        NetworkExceptionLogger
                                .INSTANCE.logException(postUrl, -2, e);
                        Timber.e(e, "userProfile Caching Exception");
                        MoEngageAdapter.getInstance().onDeviceRegistrationFailure();
                    }
                }
            });
        }
    }

    /**
     * The server's settings overwrite the local ones. The news player flag is always reset to 0,
     * and push is stored as 1 for all updates, else 0.
     */
    private void overrideDeviceSharedPreferences(DeviceProfile
                                                         deviceProfile) throws Exception {
        CountrySharedPreference.getInstance().putNewsplayer(0);
        CountrySharedPreference.getInstance().putLocationCountryName(deviceProfile.getCountry());

        CountrySharedPreference.getInstance().putPushNoti(deviceProfile.isAllUpdates() ==
                true ? 1 : 0);
        CountrySharedPreference.getInstance().putBreakingbool
                (deviceProfile.isBreakingNews());
        CountrySharedPreference.getInstance().putLocalbool
                (deviceProfile.isLocalNews());
        CountrySharedPreference.getInstance().putmagazinebool
                (deviceProfile.isMagazineNews());
    }

    /**
     * Runs only while online, so offline there is no token refresh or push. initializeApp makes
     * sure the default Firebase app exists before FirebaseInstanceId is used.
     */
    private void pushLatestRegistationCode(final String deviceId) {
        if (Util.isConnectedToNetwork(getApplicationContext())) {
            FirebaseApp.initializeApp(this);
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(
                                com.google.firebase.iid.InstanceIdResult instanceIdResult) {
                            String newToken = instanceIdResult.getToken();
                            // The success listener stores and sends the token only when push
                            // registration on success is enabled.
                            if (!TextUtils.isEmpty(newToken)
                                    && Util.isPushRegistrationOnSuccessEnabled()) {
                                CountrySharedPreference.getInstance()
                                        .setDeviceRegistrationId(newToken);
                                pushRegistrationCode(deviceId, newToken);
                            }
                        }
                    })
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                return;
                            }

                            // Get new Instance ID token
                            String token = task.getResult().getToken();

                            if (!TextUtils.isEmpty(token)) {
                                CountrySharedPreference.getInstance()
                                        .setDeviceRegistrationId(token);
                                pushRegistrationCode(deviceId, token);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                        }
                    });
        }
    }


    /**
     * Empty codes are dropped. The code is saved to UserSharedPref before the body is built, so it
     * is stored even if the request is never sent.
     */
    private void pushRegistrationCode(String deviceId, String registrationCode) {
        if (TextUtils.isEmpty(registrationCode)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            UserSharedPref.getInstance().putRegistrationId(registrationCode);
            jsonObject.put("id", deviceId);
            // This reads the identifier already loaded during registration; it is not loaded again
            // here. Here "uid" carries the advertising id.
            InstallIdentifier identifier = AppContext.getInstance()
                    .getInstallIdentifierService().getIdentifier();
            jsonObject.put("uid", identifier.getGoogleAdvertisementId());
            jsonObject.put("resolvedUid", identifier.getResolvedId());
            jsonObject.put("registrationCode", registrationCode);
        } catch (Exception e) {
            Log.e(TAG, "Could not add few fields for registration " + e);
        }
        String postUrl = Util.appendApiKey(
                "https://api.service.example/pvrest-2/restapi/device/updateregistration?networktype="
                + Util.getNetworkValue());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient
                .INSTANCE.api();
        if (pvRetrofitApi != null) {
            // The outcome is ignored, so a failed update is not retried here.
            PvRetrofitClient.fire(pvRetrofitApi.updateRegistration(postUrl,
                    requestBody), new PvRetrofitCallback<ResponseObject>() {

                @Override
                public void onSuccess(ResponseObject response, int code) {
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
    }

    /**
     * Only messages with what == 1 are handled. Their bundle holds "country" and "state", which
     * overwrite the fields. A Handler built with no Looper binds to the creating thread's Looper.
     */
    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                Bundle bundle = message.getData();
                mCountry = bundle.getString("country");
                mState = bundle.getString("state");
            }
        }
    }

    /**
     * Each call replaces mGoogleApiClient. The callbacks and disconnects always act on the most
     * recent client.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void updateDeviceLocation() {
        buildGoogleApiClient();
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle arg0) {
        // The retry budget is spent on every connect, including the first one.
        googleApiClientRetryLimit--;
        updateDeviceLocationOnConnected();
    }

    @SuppressLint("NewApi")
    private void updateDeviceLocationOnConnected() {
        // Either fine or coarse permission is enough. With neither, nothing is sent, and the
        // client stays connected until it fails or is suspended.
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat
                    .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        final Location lastLocation = mLastLocation;
        final GeocoderHandler geocoderHandler = new GeocoderHandler();
        // With no last location, the previous coordinates are kept, which may be null.
        // executeDeviceLocationAPI then sends only if a state is already known.
        if (mLastLocation != null) {
            double mLatitude = mLastLocation.getLatitude();
            double mLongitude = mLastLocation.getLongitude();
            latitudeValue = String.valueOf(mLatitude);
            longitudeValue = String.valueOf(mLongitude);
            // String.valueOf of a double never returns null, so the nearby coordinates are saved
            // whenever a location exists.
            if (latitudeValue != null && longitudeValue != null) {
                countrySharedPreference.setNearby_latitude(mLatitude);
                countrySharedPreference.setNearby_longitude(mLongitude);
            }
        }
        // This callback runs on the main thread and the Geocoder call blocks on the network, so it
        // runs in doInBackground. It writes mCountry and mState directly, so they are set before
        // the location request in onPostExecute reads them.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (lastLocation != null) {
                    setLocationAndCountry(lastLocation.getLatitude(), lastLocation.getLongitude(),
                            geocoderHandler);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                executeDeviceLocationAPI(latitudeValue, longitudeValue, mCountry, mState,
                        getCurrentDeviceId());
            }
        }.execute();
    }

    /**
     * Only the first geocoder result is used (maxResults 1). Locality is stored as the state and
     * also as the city name. Geocoder errors, such as no service or no network, are logged, and
     * the earlier country and state are kept.
     */
    private void setLocationAndCountry(double mLatitude, double mLongitude, GeocoderHandler mHandler) {
        Geocoder gCoder = new Geocoder(AppContext.getInstance(), Locale.ENGLISH);
        try {
            List<Address> listAddress = gCoder.getFromLocation(mLatitude, mLongitude, 1);
            if (listAddress != null && listAddress.size() > 0) {
                Address address = listAddress.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < address.getMaxAddressLineIndex(); i++) {
                    sb.append(address.getAddressLine(i)).append("\n");
                }
                sb.append(address.getLocality()).append("\n");
                sb.append(address.getPostalCode()).append("\n");
                sb.append(address.getCountryCode()).append("\n");
                sb.append(address.getSubLocality()).append("\n");
                sb.append(address.getCountryName());
                mCountry = address.getCountryName();
                CountrySharedPreference.getInstance().putUserCountry(mCountry);
                mState = address.getLocality() == null ? null : address.getLocality();
                CountrySharedPreference.getInstance().putUserState(mState);
                CountrySharedPreference.getInstance().putCityName(mState);
            }

        } catch (Exception e) {
            Log.e(TAG, "Unable connect to Geocoder", e);
        }
    }

    /**
     * Reconnects while the retry budget is above zero; after that, only disconnects.
     */
    @Override
    public void onConnectionSuspended(int i) {
        if (googleApiClientRetryLimit > 0) {
            mGoogleApiClient.connect();
        } else {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
            }
        }
    }

    /**
     * Lists user-installed packages; system packages are excluded. On Android 11 and above,
     * getInstalledPackages returns only packages visible to this app. Nothing is sent when the
     * list ends up empty.
     */
    public void saveInstalledAppsOnDevice(String deviceId) {
        List<ExternalApp> appsList = new ArrayList<>();
        List<PackageInfo> packageList = getPackageManager().getInstalledPackages(0);
        if (!CollectionUtils.isEmpty(packageList)) {
            for (int packageCount = 0; packageCount < packageList.size(); packageCount++) {
                PackageInfo packageInfo = packageList.get(packageCount);
                // checks for system packages or packages shipped by default
                if (!Util.isSystemPackage(packageInfo)) {
                    String appname = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                    String pname = packageInfo.packageName;
                    long installationTime = packageInfo.firstInstallTime;
                    ExternalApp thisApp = new ExternalApp(appname, pname, installationTime);
                    appsList.add(thisApp);
                }
            }
        }
        if (!CollectionUtils.isEmpty(appsList)) {
            AppsList apps = new AppsList(deviceId);
            apps.setApps(appsList);
            pushToServer(apps);
        }

    }

    /**
     * Empty names or package names are sent as JSON null, and installTs is firstInstallTime in
     * epoch milliseconds. When the list is empty, the body is an empty JSON object.
     */
    private void pushToServer(AppsList appsList) {
        JSONObject params = new JSONObject();
        try {
            if (!CollectionUtils.isEmpty(appsList.getApps())) {
                JSONArray appsArray = new JSONArray();
                for (ExternalApp app : appsList.getApps()) {
                    JSONObject thisApp = new JSONObject();
                    thisApp.put("name", !TextUtils.isEmpty(app.getName()) ? app.getName() :
                            JSONObject.NULL);
                    thisApp.put("packageName", !TextUtils.isEmpty(app.getPackageName())
                            ? app.getPackageName() : JSONObject.NULL);
                    thisApp.put("installTs", app.getInstallTs());
                    appsArray.put(thisApp);
                }
                params.put("deviceId", appsList.getDeviceId());
                params.put("apps", appsArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postUrl = Util.appendApiKey(
                "https://api.service.example/pvrest-2/restapi/device/saveapps/?"
                + Util.getDefaultParamsOld());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        params.toString());
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient
                .INSTANCE.api();
        if (pvRetrofitApi != null) {
            PvRetrofitClient.fire(pvRetrofitApi.saveApps(postUrl,
                    requestBody), new PvRetrofitCallback<ResponseObject>() {
                @Override
                public void onSuccess(ResponseObject response, int code) {
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Null until a registration on this instance succeeds.
     */
    public String getCurrentDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The device id prefers the profile id, then the stored registration token. The user id
     * prefers the member id, then the device id. Example: a profile with id "d1" and no member
     * gives deviceId = userId = "d1". A null profile with no stored token skips init.
     */
    private void startNHAnalyticsAgent(DeviceProfile deviceProfile) {
        String deviceId = CountrySharedPreference.getInstance()
                .getDeviceRegistrationId();
        String userId = null;
        if (deviceProfile != null) {
            if (!TextUtils.isEmpty(deviceProfile.getId())) {
                deviceId = deviceProfile.getId();
            }
            Member member = deviceProfile.getMember();
            if (member != null) {
                userId = member.getId();
            }
        }
        if (userId == null) {
            userId = deviceId;
        }
        try {
            if (!TextUtils.isEmpty(userId) &&
                    !TextUtils.isEmpty(deviceId)) {
                NHAnalyticsAgent.init(getApplicationContext(), deviceId, userId,
                        new NHAnalyticsAgentInitParams(Util.getNHAnalyticsAgentUrl(),
                                MAX_POSSIBLE_QUEUE_SIZE,
                                MAX_SIZE_FOR_RETROACTIVE_UPDATE,
                                true));
                NHAnalyticsAgent.activateSend(deviceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the response has an id and AppsFlyer has no AppUserId property yet; otherwise
     * AppsFlyer is not initialised here.
     */
    private void setAppsFlyerCustomerId(DeviceProfile response) {

        if (TextUtils.isEmpty(response.getId())) {
            return;
        }

        String appUserId = AppsFlyerProperties.getInstance().getString("AppUserId");

        if (TextUtils.isEmpty(appUserId)) {
            try {
                AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                    @Override
                    public void onConversionDataSuccess(Map<String, Object> conversionData) {
                        AnalyticsHelper.getInstance().logEvent(
                                "trk_appsflyer_init_success", null);
                    }

                    @Override
                    public void onConversionDataFail(String errorMessage) {
                        String errorString =
                                "error getting conversion data: " + errorMessage;
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("message", errorMessage);
                            AnalyticsHelper.getInstance().logEvent("trk_appsflyer_init_failed", bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> conversionData) {
                        AnalyticsHelper.getInstance().logEvent(
                                "trk_appsflyer_init_on_app_open_attribution_success", null);
                    }

                    @Override
                    public void onAttributionFailure(String errorMessage) {
                        String errorString = "error onAttributionFailure : "
                                + errorMessage;
                        AnalyticsHelper.getInstance().logEvent(
                                "trk_appsflyer_init_on_app_open_attribution_failed", null);
                    }
                };

                AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, this);
                // the device id is used as the AppsFlyer customer user id
                AppsFlyerLib.getInstance().setCustomerUserId(response.getId());
                AnalyticsHelper.getInstance().logEvent("trk_appsflyer_init", null);
                AppsFlyerLib.getInstance().start(this);
                // Called after start so the pending events go out once the SDK is running.
                AnalyticsHelper.getInstance().logMissingAppsFlyerEvents();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setFirebaseUserAttributes(DeviceProfile response) {
        // All properties share one try block, so one exception skips every property after it.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.
                    getInstance());
            mFirebaseAnalytics.setUserId(response.getId());
            mFirebaseAnalytics.setUserProperty("device_id", response.getId());
            mFirebaseAnalytics.setUserProperty("device_language_id", response.getLanguageId());
            mFirebaseAnalytics.setUserProperty("device_app_id", Integer.toString(1));
            mFirebaseAnalytics.setUserProperty("device_app_version",
                    Integer.toString(1509));
            mFirebaseAnalytics.setUserProperty("device_android_os", Build.DEVICE);
            mFirebaseAnalytics.setUserProperty("device_android_version", String.valueOf(Build.VERSION.SDK_INT));
            mFirebaseAnalytics.setUserProperty("device_manufacturer", Build.MANUFACTURER);
            mFirebaseAnalytics.setUserProperty("device_notif_status",
                    CountrySharedPreference.getInstance().getIsNotificationON() ? "1" : "0");
            mFirebaseAnalytics.setUserProperty("device_timezone", response.getTimezone());
            mFirebaseAnalytics.setUserProperty("device_location", response.getState());
            mFirebaseAnalytics.setUserProperty("device_country", response.getCountry());
            mFirebaseAnalytics.setUserProperty("default_utm_source", "xiaomi^15.0.9^Apk");

            CommunityLocation communityLocation =
                    UserSharedPref.getInstance().getCommunityLocation();
            if (communityLocation != null) {
                mFirebaseAnalytics.setUserProperty("member_community_id",
                        communityLocation.getId());
                mFirebaseAnalytics.setUserProperty("member_community_type_id",
                        communityLocation.getCommunityTypeId());
                mFirebaseAnalytics.setUserProperty("member_latitude",
                        communityLocation.getLatitude());
                mFirebaseAnalytics.setUserProperty("member_longitude",
                        communityLocation.getLongitude());
                mFirebaseAnalytics.setUserProperty("member_district",
                        communityLocation.getDistrictId());
                mFirebaseAnalytics.setUserProperty("member_state",
                        communityLocation.getStateId());
                // The mandal property is set only for community type id "11", and the constituency
                // only when it is non-empty.
                if ("11".equals(communityLocation.getCommunityTypeId())) {
                    mFirebaseAnalytics.setUserProperty("member_mandal",
                            communityLocation.getId());
                }
                if (!TextUtils.isEmpty(communityLocation.getConstituencyId())) {
                    mFirebaseAnalytics.setUserProperty("member_constituency",
                            communityLocation.getConstituencyId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * server API to update device location
     *
     * @param latitude
     * @param longitude
     * @param country
     * @param state
     * @param deviceId
     */
    private void executeDeviceLocationAPI(String latitude, String longitude,
                                          String country,
                                          String state,
                                          String deviceId) {
        // Skips the request only when latitude and state are both empty; either one alone is
        // enough to send.
        if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(state)) {
            return;
        }
        JSONObject params = new JSONObject();

        try {
            // The id comes from AppContext, not from the deviceId parameter.
            params.put("id", AppContext.getCurrentDeviceId());
            if (latitude != null) {
                params.put("lattitude", latitude);
            } else {
                params.put("lattitude", JSONObject.NULL);
            }
            if (longitude != null) {
                params.put("longitude", longitude);
            } else {
                params.put("longitude", JSONObject.NULL);
            }
            if (country != null) {
                params.put("country", country);
            } else {
                params.put("country", JSONObject.NULL);
            }
            if (state != null) {
                params.put("state", state);
            } else {
                params.put("state", JSONObject.NULL);
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not add few fields for registration " + e);
        }

        String postLocationUrl = Util.appendApiKey(
                "https://api.service.example/pvrest-2/restapi/device/updatelocation?networktype="
                + Util.getNetworkValue());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        params.toString());
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient
                .INSTANCE.api();
        if (pvRetrofitApi != null) {
            PvRetrofitClient.fire(pvRetrofitApi.updateLocation(postLocationUrl,
                    requestBody), new PvRetrofitCallback<ResponseObject>() {
                @Override
                public void onSuccess(ResponseObject response, int code) {
                    // Either outcome disconnects the location client. With no API client, no
                    // request is made and the client stays connected.
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        mGoogleApiClient.disconnect();
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                        mGoogleApiClient.disconnect();
                    }
                }
            });
        }
    }

    /**
     * A server member is stored only when there is no stored profile or it has no id; an existing
     * stored profile wins. The member id used below comes from storage, not necessarily from the
     * response.
     */
    private void updateMemberProfile(Member memberProfile, String deviceId) throws
            Exception {
        if (memberProfile == null) {
            return;
        }

        if (UserSharedPref.getInstance().getMemberProfile() == null
                || TextUtils.isEmpty(UserSharedPref.getInstance().getMemberProfile().getId())) {
            UserSharedPref.getInstance().putMemberProfile(memberProfile);
        }
        if (UserSharedPref.getInstance().getMemberProfile() != null) {
            String memberId = UserSharedPref.getInstance().getMemberProfile().getId();
            if (TextUtils.isEmpty(memberId)) {
                return;
            }

            updateMemberDevice(memberId, deviceId);
            // Fetches the full member record, which overwrites the stored profile on success.
            setLatestMemberProfile(memberId);
        }
    }

    private void updateMemberDevice(String memberId, String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", memberId);
            jsonObject.put("deviceId", deviceId);

        } catch (JSONException e) {
            Timber.e(e, "error");
        }
        String updateMemberDetailsUrl = Util.appendApiKey(
                "https://api.service.example/pvrest-2/restapi/member/update?type=appopen&"
                + Util.getDefaultParamsOld());
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient
                .INSTANCE.api();
        if (pvRetrofitApi != null) {
            PvRetrofitClient.fire(pvRetrofitApi.updateMemberDevice(
                    updateMemberDetailsUrl,
                    requestBody), new PvRetrofitCallback<ResponseObject>() {
                @Override
                public void onSuccess(ResponseObject response, int code) {
                    try {
                        // A count of "0" means the server updated no member row; it is only
                        // logged.
                        if (response != null && "0".equals(response.getCount())) {
                            Timber.e("DeviceId of Member is not updated");
                        }
                    } catch (
                            Exception e) {
                        NetworkExceptionLogger
                                .INSTANCE.logException(updateMemberDetailsUrl, -2, e);
                        Timber.e(e, "Error while updating DeviceId of Member");
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
    }


    private void setLatestMemberProfile(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // The id goes into the path as is, without encoding.
        String updateMemberProfileUrl = Util.appendApiKey(
                "https://api.service.example/pvrest-2/restapi/member/" + id);
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient
                .INSTANCE.api();
        if (pvRetrofitApi != null) {
            PvRetrofitClient.fire(pvRetrofitApi.updateMemberProfile(
                    updateMemberProfileUrl), new PvRetrofitCallback<Member>() {
                @Override
                public void onSuccess(Member response, int code) {
                    // A null response leaves the stored profile unchanged.
                    if (response != null) {
                        member = response;
                        UserSharedPref.getInstance().putMemberProfile(member);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                }
            });
        }
    }
}
