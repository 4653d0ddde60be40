/*
 * Runs the launch splash screen. It applies the saved locale, records launch analytics and
 * counters, caches display metrics and starts background services, then after a short delay sends
 * the user to the home screen, a deep-link onboarding flow or location selection. A static isShown
 * flag is set when the default flow starts and cleared once routing begins or the user backs out.
 * Any instance created while the flag is set only shows the splash for three seconds and then
 * finishes, without routing. A Google API client built in the default flow is connected in onStart
 * and disconnected in onStop.
 */
package com.sylalix.mobile.languages;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerProperties;
import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sylalix.mobile.BaseFragmentActivity;
import com.sylalix.mobile.R;
import com.sylalix.mobile.alarms.AppInstallService;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.analytics.EventsUploadReceiver;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.Journey;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.databinding.SplashscreenMainBinding;
import com.sylalix.mobile.facebook.DisplayUtilsSharedPreferences;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.home.initial.InitialLanguageSelectionActivity;
import com.sylalix.mobile.home.initial.InitialLocationSelectionActivity;
import com.sylalix.mobile.home.initial.OnboardingViaDeepLinkHelper;
import com.sylalix.mobile.location.LocationFetchIntentService;
import com.sylalix.mobile.location.LocationRefreshHandler;
import com.sylalix.mobile.other.DeferredDeepLinkHelper;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.preferences.InitialSharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.preferences.ReviewNRatingDialog;
import com.sylalix.mobile.pushnotifications.DeviceRegistrationService;
import com.sylalix.mobile.schedule.PullNotificationWorkManagerService;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.RedirectionActivity;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.UtilAlarm;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.common.AndroidUtils;
import com.sylalix.mobile.wakeuppartnerapp.WakeupPartnerAppHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class InitialsScreensActivity extends BaseFragmentActivity
        implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Reported as the screen name in onResume and passed as the origin_previous extra to every
     * screen this activity opens.
     */
    public static final String PAGE_NAME = "app_launch";
    private static final String TAG = InitialsScreensActivity.class.getSimpleName();
    /**
     * Time in milliseconds that a second instance keeps the splash on screen before it finishes
     * itself.
     */
    private static final long REDUNDANT_LAUNCH_LIFE_TIME = 3000; /* In ms */
    /**
     * Static, so it is shared by every instance in the process. It stays true from the start of
     * the default flow until gotoLocationOrHomePage or onBackPressed clears it.
     */
    private static boolean isShown = false;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity. Both the delayed navigation and the second-instance finish are posted here,
     * and onBackPressed cancels both.
     */
    private Handler mhandler = new Handler();
    private SplashscreenMainBinding binding;
    private RedirectionActivity deepLinkActivity;
    /**
     * Only created on the first app opens, in handleDeferredDeeplink. It stays null otherwise, and
     * gotoLocationOrHomePage checks for that.
     */
    private DeferredDeepLinkHelper deferredDeepLinkHelper;

    /**
     * Sets the saved localization language as the default locale and passes it as an override
     * configuration. This has to happen before the activity's resources are first requested, which
     * is why it runs ahead of super.attachBaseContext.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String language = Util.getLocalizationString();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = AppContext.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        applyOverrideConfiguration(configuration);
        super.attachBaseContext(base);
    }

    /**
     * Built only in onCreateDefaultFlow, so it stays null for a second instance. onStart, onStop
     * and onBackPressed use that null check to tell the two flows apart.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * super.onCreate is called inside each flow helper rather than here, because the default flow
     * must request the window feature and log launch events first. The annotation silences the
     * missing-super warning for this reason.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isSplashShownAlready()) {
            onCreateRareSecondInstanceLaunchFlow(savedInstanceState);
        } else {
            setSplashIsShown();
            onCreateDefaultFlow(savedInstanceState);
        }

        // Runs after either flow. The source_actual extra is stored if present; otherwise "vibe"
        // is stored, and that includes a launch with no intent extras.
        if (getIntent() != null && getIntent().getStringExtra("source_actual") != null) {
            EventsSharedPreference.getInstance().setActualSource(getIntent().getStringExtra("source_actual"));
        } else {
            EventsSharedPreference.getInstance().setActualSource("vibe");
        }
    }

    private boolean isSplashShownAlready() {
        return isShown;
    }

    /**
     * A launch while another splash is already active. It inflates the same layout and schedules
     * its own finish after REDUNDANT_LAUNCH_LIFE_TIME. It leaves isShown set and does no routing.
     */
    private void onCreateRareSecondInstanceLaunchFlow(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashscreenMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateSplash();
        InitialsScreensActivity activity = this;
        mhandler.postDelayed(() -> activity.finishRareSecondInstanceLaunch(), REDUNDANT_LAUNCH_LIFE_TIME);
        Journey.get().onSplashRareSecondInstanceLaunch();
    }

    private void finishRareSecondInstanceLaunch() {
        Journey.get().onSplashRareSecondInstanceFinish();
        finish();
    }

    private void setSplashIsShown() {
        isShown = true;
    }

    /**
     * The order matters. The window feature must be requested before any content is set. Launch
     * tracking runs before super.onCreate. The theme is chosen before the layout is inflated so
     * the views pick it up. handleDeferredDeeplink runs before callOnCreate, because callOnCreate
     * posts the navigation that reads the deferred helper.
     */
    private void onCreateDefaultFlow(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Journey.get().initUserSession("default");
        Journey.get().trackDayCount();
        trackVeryFirstTimeAppOpen();
        trackAppOpen();
        super.onCreate(savedInstanceState);
        // A stored night mode of 0 picks the day theme; any other value picks the night theme.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);


        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        binding = SplashscreenMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Resets the stored trending slider ETag to "0" on every default launch.
        LabelSharedPreference.getInstance().setTrendingSliderEtag("0");
        handleDeferredDeeplink();
        callOnCreate();


        setCountry();
        // Runs once. On the first run autoplay is set to 1, and the first-run marker is cleared so
        // later launches keep whatever the user chose.
        if (CountrySharedPreference.getInstance().isFirstRunAutoPlay()) {
            CountrySharedPreference.getInstance().setAutoPlay(1);
            CountrySharedPreference.getInstance().setFirstRunAutoPlay(false);
        }
        // Applies the default app theme only while hasModeChanges reports 0. Once it is nonzero,
        // the stored night mode is left as it is.
        if (CountrySharedPreference.getInstance().hasModeChanges() == 0) {
            CountrySharedPreference.getInstance().putNightMode(Util.getDefaultAppTheme());
        }

        updateSplash();
        mGoogleApiClient = new GoogleApiClient.Builder(this.getApplicationContext())
                .addApi(AppInvite.API)
                .build();
        WakeupPartnerAppHelper.getInstance().wakeupPartnerApp(this, "Splash");
    }

    /**
     * Logs trk_app_launch on every default launch. While the AppsFlyer user id is still empty, the
     * same event and bundle are also added to SessionCache's missing-events list.
     */
    private void trackAppOpen() {
        Bundle bundle = new Bundle();
        bundle.putString("session_type", "default");
        AnalyticsHelper.getInstance().logEvent("trk_app_launch", bundle);
        if (TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))) {
            SessionCache.getInstance().addMissingAppsFlyerEvents("trk_app_launch", bundle);
        }
    }

    /**
     * An open count of 0 or 1 counts as the very first open. In that case it logs
     * trk_first_app_launch, stores the first-open time as a UTC yyyyMMddHHmmss string and the
     * install time in epoch milliseconds, and restarts AppInstallService.
     */
    private void trackVeryFirstTimeAppOpen() {
        if (AppMetrics.getInstance().getAppOpenCount() <= 1) {
            AnalyticsHelper.getInstance().logEvent("trk_first_app_launch", null);
            if (TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId"))) {
                SessionCache.getInstance().addMissingAppsFlyerEvents("trk_first_app_launch", null);
            }
            AppMetrics.getInstance().setFirstAppOpenTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
            AppMetrics.getInstance().setAppInstallTs(System.currentTimeMillis());
            Util.stopStartService(this, new Intent(this, AppInstallService.class));
        }
    }

    /**
     * Uses the same open-count test as the first-open tracking. On later launches
     * deferredDeepLinkHelper stays null, so no deferred link is looked for.
     */
    private void handleDeferredDeeplink() {
        if (AppMetrics.getInstance().getAppOpenCount() <= 1) {
            deferredDeepLinkHelper = new DeferredDeepLinkHelper();
            deferredDeepLinkHelper.process(this, () -> null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    /**
     * Stores the network country code only when it is non-empty, so a device with no network
     * country keeps the previously stored code. Any exception, such as a missing telephony
     * service, is printed and ignored.
     */
    private void setCountry() {
        try {
            String country = getNetworkCountryIso();
            if (!TextUtils.isEmpty(country)) {
                CountrySharedPreference.getInstance().putCountryCode(country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getNetworkCountryIso() {
        TelephonyManager telephonyManager =
                ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        return telephonyManager.getNetworkCountryIso();
    }

    /**
     * Starts device registration and location fetching. It normalizes language preferences, resets
     * the rating dialog state and schedules navigation. It then updates the open counters, caches
     * display metrics and requests a location fix. nextActivity only posts a delayed task, so
     * everything after it still runs before navigation happens.
     */
    private void callOnCreate() {
        Util.stopStartService(this, new Intent(this, DeviceRegistrationService.class));
        // With GPS off, the location card counter goes up by one on each launch, and the
        // no-location button flag is reset to false.
        if (!Util.checkIsGpsEnabled(this)) {
            LabelSharedPreference.getInstance().setLocationCardCounter(LabelSharedPreference.getInstance().getLocationCardCounter() + 1);
            LabelSharedPreference.getInstance().setNoLocationButtonCLicked(false);
        }
        Util.stopStartService(this, new Intent(this, LocationFetchIntentService.class));

        AppContext.getInstance().setCurrentVertion(1509);
        // A missing or non-positive app language id is replaced with 1.
        if (CountrySharedPreference.getInstance().getAppLanguageId() <= 0) {
            CountrySharedPreference.getInstance().putAppLanguageId(1);
        }
        // Copies a single chosen language into the multi-language field when that field is empty.
        // For example, a language id of 3 becomes "3".
        if (CountrySharedPreference.getInstance().getLanguageId() > 0 && TextUtils.isEmpty(CountrySharedPreference.getInstance().getMultiAppLanguageId())) {
            CountrySharedPreference.getInstance().putMultiAppLanguageId(String.valueOf(CountrySharedPreference.getInstance().getLanguageId()));
        }
        ReviewNRatingDialog.getInstance().putRating(false);
        long currentTime = System.currentTimeMillis();
        ReviewNRatingDialog.getInstance().putCurrentTime(currentTime);
        ReviewNRatingDialog.getInstance().putDialogStatus(false);
        nextActivity();
        // A stored value of 0 means the alarm has never been started. It is switched to 1 before
        // UtilAlarm.startAlarm, so the alarm is set up only once per installation.
        if (InitialSharedPreference.getInstance().isfirstTime() == 0) {
            InitialSharedPreference.getInstance().put(1);
            UtilAlarm.startAlarm(this);
        }
        AppMetrics.getInstance().resetPostCardDisplayCount();
        setAppOpenedCount();
        // Once the notification popup has been shown, the autostart counter advances; until then
        // it is held at 1.
        if (CountrySharedPreference.getInstance().getIsNotificationPopShown()) {
            setAppOpenedCountForAutostart();
        } else {
            LabelSharedPreference.getInstance().setAppOpenFlag(1);
        }
        setDisplayMetrics();
        fetchGPSLocation();
    }


    /**
     * Counts opens but stops at 50. For example, 49 becomes 50, and 50 stays 50 on every later
     * launch.
     */
    private void setAppOpenedCount() {
        int appOpenedCount = CountrySharedPreference.getInstance().getAppOpenedCount();
        if (appOpenedCount < 50) {
            appOpenedCount = appOpenedCount + 1;
            CountrySharedPreference.getInstance().putAppOpenedCount(appOpenedCount);
        }
    }

    /**
     * Cycles the counter through 1 to 7. Values below 7 go up by one, so 6 becomes 7, and 7 or
     * more goes back to 1.
     */
    private void setAppOpenedCountForAutostart() {
        int appAutoStartCount = LabelSharedPreference.getInstance().getAppOpenFlag();
        if (appAutoStartCount < 7) {
            appAutoStartCount = appAutoStartCount + 1;
            LabelSharedPreference.getInstance().setAppOpenFlag(appAutoStartCount);
        } else {
            LabelSharedPreference.getInstance().setAppOpenFlag(1);
        }
    }

    private void fetchGPSLocation() {
        // fetch gps location
        Context context = this;
        LocationRefreshHandler locationRefreshHandler
                = LocationRefreshHandler.getInstance(context);
        //noinspection MissingPermission
        locationRefreshHandler.getCurrentLocation();
    }

    /**
     * Converts pixels to dp by dividing by density, then takes 20 dp off the height and a further
     * 55 dp for the bottom bar. For example, 1080x2340 px at density 2.75 gives about 392.7x850.9
     * dp, 830.9 dp visible, 775.9 dp without the bottom bar, and an aspect ratio of about 0.4615.
     */
    private void setDisplayMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        displayUtils.setHeightPx(metrics.heightPixels);
        displayUtils.setWidthPx(metrics.widthPixels);
        displayUtils.setDensity(metrics.density);
        float dHeight = metrics.heightPixels / metrics.density;
        float dWidth = metrics.widthPixels / metrics.density;
        displayUtils.setScreenHeight(dHeight);
        displayUtils.setScreenWidth(dWidth);
        float visibleScreenHeight = dHeight - 20.0f;
        displayUtils.setVisibleScreenHeight(visibleScreenHeight);
        float navBarHeight = 55.0f;
        float dHeightMinusBottomNav = visibleScreenHeight - navBarHeight;
        displayUtils.setVisibleScreenHeightMinusBottomNav(dHeightMinusBottomNav);
        // With a zero height the aspect ratio setter is not called, so DisplayUtils keeps whatever
        // ratio it held before.
        if (dHeight != 0) {
            float aspectRatio = dWidth / dHeight;
            displayUtils.setAspectRatio(aspectRatio);
        }

        displayUtils.setScaleDensity(metrics.scaledDensity);

        // Copies the in-memory values into DisplayUtilsSharedPreferences so they are kept across
        // launches.
        updateDiplayUtilsSharedPreferences(displayUtils);
    }

    private void updateDiplayUtilsSharedPreferences(DisplayUtils displayUtils) {
        DisplayUtilsSharedPreferences displayUtilsSP = DisplayUtilsSharedPreferences.getInstance();
        displayUtilsSP.setHeightPx(displayUtils.getHeightPx());
        displayUtilsSP.setWidthPx(displayUtils.getWidthPx());
        displayUtilsSP.setScreenHeight(displayUtils.getScreenHeightInDp());
        displayUtilsSP.setScreenWidth(displayUtils.getScreenWidthInDp());
        displayUtilsSP.setVisibleScreenHeight(displayUtils.getVisibleScreenHeight());
        displayUtilsSP.setVisibleScreenHeightMinusBottomNav(displayUtils.getVisibleScreenHeightMinusBottomNav());
        displayUtilsSP.setAspectRatio(displayUtils.getAspectRatio());
        displayUtilsSP.setScaleDensity(displayUtils.getScaleDensity());
        displayUtilsSP.setDensity(displayUtils.getDensity());
    }

    /**
     * Does nothing once the activity is finishing. Any failure while setting the splash text or
     * logo is only logged.
     */
    private void updateSplash() {
        if (isFinishing()) {
            return;
        }
        try {
            String BRAND_NAME = getResources().getString(R.string.default_splash_text);
            binding.quote.setText(BRAND_NAME);
            binding.initialLogo.setImageResource(R.drawable.img_splash_screen_logo);
        } catch (Exception e) {
            Log.e(TAG, "Unable to download image " + e);
        }
    }

    /**
     * The first open (count 0 or 1) waits for the configurable first-time splash duration; every
     * later open waits one second.
     */
    private void nextActivity() {
        if (AppMetrics.getInstance().getAppOpenCount() <= 1) {
            gotoNextActivity(Util.getFirstTimeSplashDisplayTime());
        } else {
            gotoNextActivity(1 /*seconds*/);
        }
    }

    /**
     * The delay is seconds times 1000 in int milliseconds, so 3 gives 3000 ms. When it fires, the
     * runnable routes the user and then records the splash finish.
     */
    private void gotoNextActivity(int seconds) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoLocationOrHomePage();
                Journey.get().trackSplashFinish();
            }
        }, (seconds * 1000));
    }

    private void gotoPreviousTab(String hometabselection, int tabIndex) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppMetrics.getInstance().getPreviousTab();
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        finish();
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means repeated calls yield the same broadcast
     * PendingIntent to EventsUploadReceiver, with its extras refreshed. The mutability flag comes
     * from AndroidUtils.
     */
    private PendingIntent getPendingIntent() {
        Intent alarmIntent = new Intent(this, EventsUploadReceiver.class);
        return PendingIntent.getBroadcast(this, 0, alarmIntent, AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT, false));
    }

    /**
     * Schedules the periodic pull-notification work only when Util reports the service enabled for
     * the initial screens.
     */
    private void setupAlarm() {
        if (Util.isPullNotificationServiceEnabledForInitialScreens()) {
            scheduleUsingWorkManger();
        }
    }

    /**
     * The behavior depends on the API level. From API 20 to 22 it sets one exact wakeup alarm at
     * the current time. From API 23 it sets an inexact repeating alarm, starting now, with the
     * interval converted from seconds to milliseconds, so 900 s becomes 900000 ms. At API 19 and
     * below nothing is scheduled.
     */
    private void scheduleAlarmToPushEvents() {
        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            int interval = Util.getEventTrackingScheduleIntervalSeconds() * 1000;
            long currentTime = System.currentTimeMillis();

            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                if (alarmManager != null)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, currentTime, getPendingIntent());
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (alarmManager != null)
                    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, currentTime, interval, getPendingIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Enqueues unique periodic work named "Send Data" with a "source" input of "initial-screen".
     * It runs only when a network connection is available. The REPLACE policy swaps out any
     * existing schedule of that name on each call. WorkManager enforces its minimum periodic
     * interval on the period, which is given in minutes.
     */
    private void scheduleUsingWorkManger() {
        try {
            Data inputData = new Data.Builder()
                    .putString("source", "initial-screen")
                    .build();

            @SuppressLint("RestrictedApi")
            PeriodicWorkRequest periodicWork =
                    new PeriodicWorkRequest.Builder(PullNotificationWorkManagerService.class, Util.getWorkManagerPeriodicTime(), TimeUnit.MINUTES)
                            .setInputData(inputData)
                            .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .build();
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("Send Data", ExistingPeriodicWorkPolicy.REPLACE, periodicWork);
        } catch (Throwable b) {
            Log.e("", "scheduleUsingJobScheduler: ");
        }
    }

    /**
     * Clears isShown first, so the next launch takes the default flow. A community location that
     * has an id and a type id of "11" goes straight home. Otherwise the deep-link data is
     * resolved. A deferred link with no saved redirection activity fires an incomplete event.
     * Onboarding parameters start deep-link onboarding; anything else opens location selection and
     * passes on the deep link when there is one. setupAlarm runs in every branch.
     */
    public void gotoLocationOrHomePage() {
        clearIsShownFlag();
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        if ((communityLocation != null) && !TextUtils.isEmpty(communityLocation.getId())
                && !TextUtils.isEmpty(communityLocation.getCommunityTypeId())
                && "11".equals(communityLocation.getCommunityTypeId())) {
            gotoHomePage();
        } else {
            getDeepLinkActivityData();
            if ((deferredDeepLinkHelper != null) && (deferredDeepLinkHelper.getDeepLinkUrl() != null)) {
                if (UserSharedPref.getInstance().getRedirectionActivity() == null) {
                    deferredDeepLinkHelper.fireIncompleteEvent();
                }
            }
            if ((deepLinkActivity != null)
                    && !TextUtils.isEmpty(deepLinkActivity.getOnboardingParams())) {
                OnboardingViaDeepLinkHelper onboardingViaDeepLinkHelper
                        = new OnboardingViaDeepLinkHelper(this, deepLinkActivity);
                onboardingViaDeepLinkHelper.onboard();
            } else {
                Intent intent = new Intent(this, InitialLocationSelectionActivity.class);
                if (deepLinkActivity != null) {
                    intent.putExtra("deep.link.activity", deepLinkActivity);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("origin_previous", getPageName());
                startActivity(intent);
                finish();
            }
        }
        try {
            setupAlarm();
        } catch (Exception e) {
            setupAlarm();
            e.printStackTrace();
        }

    }

    private void clearIsShownFlag() {
        isShown = false;
    }

    /**
     * Checks run in order: language id 0 opens language selection, a missing location id opens
     * location selection, and anything else goes home. The deep link is passed as an extra even
     * when it is null.
     */
    private void gotoLanguageActivity() {
        CommunityLocation communityLocation = UserSharedPref.getInstance().getCommunityLocation();
        if (CountrySharedPreference.getInstance().getLanguageId() == 0) {
            Intent intent = new Intent(this, InitialLanguageSelectionActivity.class);
            intent.putExtra("deep.link.activity", deepLinkActivity);
            intent.putExtra("origin_previous", getPageName());
            startActivity(intent);
            finish();
        } else if ((communityLocation == null) || TextUtils.isEmpty(communityLocation.getId())) {

            Intent intent = new Intent(this, InitialLocationSelectionActivity.class);
            intent.putExtra("deep.link.activity", deepLinkActivity);
            intent.putExtra("origin_previous", getPageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            gotoHomePage();
        }
    }

    private void gotoHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        finish();
    }

    /**
     * A selection of "2" picks the tab from tabIndex modulo 3. For example, 5 gives 2 and opens
     * trends. A negative index such as -1 gives -1 and falls back to vibe. "1" or "3" picks vibe
     * in the USA and trends elsewhere. Any other value, including null, opens news.
     */
    private void gotoAlternateTab(String hometabselection, int tabIndex) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if ("2".equals(hometabselection)) {
            int fragIndex = tabIndex % 3;
            if (fragIndex == 0) {
                intent.putExtra("tab.selection", "vibe.tab");
            } else if (fragIndex == 1) {
                intent.putExtra("tab.selection", "news.tab");
            } else if (fragIndex == 2) {
                intent.putExtra("tab.selection", "trends.tab");
            } else {
                intent.putExtra("tab.selection", "vibe.tab");
            }
        } else if ("1".equals(hometabselection) || "3".equals(hometabselection)) {
            if (Util.isUSA()) {
                intent.putExtra("tab.selection", "vibe.tab");
            } else {
                intent.putExtra("tab.selection", "trends.tab");
            }
        } else {
            intent.putExtra("tab.selection", "news.tab");
        }

        intent.putExtra("origin_previous", getPageName());
        startActivity(intent);
        finish();
    }

    /**
     * Cancels the pending navigation and second-instance finish before leaving. Only the
     * default-flow instance, which has a non-null client, clears isShown, so a second instance
     * backed out early leaves the flag set.
     */
    @Override
    public void onBackPressed() {
        mhandler.removeCallbacksAndMessages(null);
        if (mGoogleApiClient != null) {
            clearIsShownFlag();
        }
        super.onBackPressed();
    }

    /**
     * The client exists only in the default flow, so a second instance never connects.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            if (!mGoogleApiClient.isConnected()) {
                mGoogleApiClient.connect();

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                mGoogleApiClient.disconnect();
                android.util.Log.v("Destroyed", "Destroyed");
                dummyInvitation();
            }
        }

    }

    private void dummyInvitation() {
        // Requests the pending invitation without handling the result
        AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, null,
                false).setResultCallback(null);
    }


    /**
     * Releases the splash logo drawable before the activity is torn down; binding is checked
     * because it is only assigned during onCreate.
     */
    @Override
    protected void onDestroy() {
        if (binding != null) {
            Utils.unbindDrawables(binding.initialLogo);
        }
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.w(TAG, "onConnectionFailed");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * Replacing the stored intent means later getIntent calls, such as in getDeepLinkActivityData,
     * read the newest extras instead of the launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * A redirection activity saved in UserSharedPref takes priority over the deep.link.activity
     * parcelable in the intent extras. If reading either one throws, the error is logged and
     * deepLinkActivity keeps its earlier value, which may be null.
     */
    private void getDeepLinkActivityData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        try {
            deepLinkActivity = UserSharedPref.getInstance().getRedirectionActivity();
            if (deepLinkActivity == null) {
                if (bundle != null) {
                    deepLinkActivity =
                            (RedirectionActivity)
                                    bundle.getParcelable("deep.link.activity");
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Exception getting the deep link activity");
        }
    }
}
