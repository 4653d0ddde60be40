/*
 * Starts the app's shared services at launch in stages that hand control forward through callbacks
 * and worker handlers. init sets up Firebase and a native library, then loadDatabase opens the
 * database on the DAO worker and loads remote config, preferences and the label cache. Only after
 * that does initContinueWithRemoteConfigs run a long synchronous run of SDK and device setup, and
 * it reports a copy of the collected timings through the success signal. A separate pair of tasks,
 * a throwaway WebView warm-up and the Exoplayer cache load, wait on loadDatabaseDone and on two
 * flags kept on AppContext, and each may start the other until both are done. Every step records
 * its duration into one shared timings map, which several threads write.
 */
package com.sylalix.mobile.appbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dailyhunt.huntlytics.sdk.NHAnalyticsAgent;
import com.dailyhunt.huntlytics.sdk.NHAnalyticsAgentInitParams;
import com.google.android.libraries.places.api.Places;
import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsHelperAsync;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.api.ApiKey;
import com.sylalix.mobile.appdb.DatabaseInstanceInjector;
import com.sylalix.mobile.bwutil.BitrateCalculations;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.helper.BusProvider;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberPreference;
import com.sylalix.mobile.community.util.CommunitySharedPref;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.exoplayer2.ExoplayerCache;
import com.sylalix.mobile.facebook.DisplayUtilsSharedPreferences;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.filters.FilterSharedPreferences;
import com.sylalix.mobile.filters.HomeSharedPref;
import com.sylalix.mobile.filterschannels.ChannelSharedPreferences;
import com.sylalix.mobile.homefilters.FilterHomeSharedPreferences;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.pagination.PaginationPreferences;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.InitialSharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.preferences.LanguageSharedPreference;
import com.sylalix.mobile.preferences.LocationPreference;
import com.sylalix.mobile.preferences.ReviewNRatingDialog;
import com.sylalix.mobile.remoteconfig.RemoteConfigHelper;
import com.sylalix.mobile.schedule.ScreenLockStateReceiver;
import com.sylalix.mobile.search.SearchSharedPreferences;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.video.exoplayer.BandwidthObserver;
import com.sylalix.mobile.videoupload.Logger;
import com.sylalix.mobile.videoupload.UploadService;
import com.ralnofen.sdk.network.Config;
import com.ralnofen.sdk.network.NetworkSDK;
import com.ralnofen.sdk.network.connection.ConnectionSpeedEvent;
import com.ralnofen.sdk.network.connection.DefaultNetworkCallback;
import com.squareup.otto.Subscribe;

import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public class GlobalDependencyInitializer {
    /**
     * Passed as the retroactive-update size to NHAnalyticsAgentInitParams in
     * setupDailyHuntAnalytics.
     */
    private static final int MAX_SIZE_FOR_RETROACTIVE_UPDATE = 15;
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Set on every path out of the database stage, on success and on each error path.
     * loadExoplayerCacheAnd3rdPartyContentProviderDrivenLibraries re-posts itself every 100 ms
     * until this becomes true.
     */
    private final AtomicBoolean loadDatabaseDone = new AtomicBoolean(false);
    /**
     * Chosen in loadFirebase: when true, Firebase is fully initialized here; when false, an
     * already existing default FirebaseApp is only adjusted.
     */
    private final boolean initFirebase;
    /**
     * Maps a step label to a value such as "45ms". Writers run on the main, DAO and worker
     * threads, so every access locks on the map. Reusing a label overwrites its value but keeps
     * its first position in the order.
     */
    private final LinkedHashMap<String, String> timings = new LinkedHashMap<>();

    public GlobalDependencyInitializer(boolean initFirebase) {
        this.initFirebase = initFirebase;
    }

    /**
     * Sets static fields on UploadService: its namespace, debug logging, and a backoff multiplier
     * of 2.
     */
    private void configUploadService() {
        long startedAt = System.currentTimeMillis();
        UploadService.NAMESPACE = "com.sylalix.mobile";
        Logger.setLogLevel(Logger.LogLevel.DEBUG);
        UploadService.BACKOFF_MULTIPLIER = 2;
        logTimeTaken(startedAt, "configUploadService");
    }

    /**
     * Runs pending broadcast commands on the calling thread. The timing is logged before the
     * signal fires, so the timings snapshot taken in the signal includes this step.
     */
    private void executeBroadcastCommandsIfAny(final AppContext application, Handler continueOnWorker, Signal<Void> signal) {
        long startedAt = System.currentTimeMillis();
        LazyBroadcastCommandExecutor.INSTANCE.execute(application);
        logTimeTaken(startedAt, "executeBroadcastCommandsIfAny");
        signal.invoke(null);
    }

    /**
     * Only forces these singletons to be built now. Calling toString on the object is there just
     * to trigger its initialization.
     */
    private void initAnalytics() {
        AnalyticsHelper.getInstance();
        AnalyticsHelperAsync.INSTANCE.toString();
    }

    /**
     * Starts attribution only when a cached member with a non-empty device id exists; otherwise
     * the method only records its timing. The conversion callbacks are empty, so attribution
     * results are ignored here.
     */
    private void initAppsflyer(AppContext application) {
        long startedAt = System.currentTimeMillis();
        UserSharedPref userSharedPref = UserSharedPref.getInstance();
        if (null != userSharedPref) {
            Member member = userSharedPref.getMemberProfileCached();
            if (null != member && !TextUtils.isEmpty(member.getDeviceId())) {
                AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                    @Override
                    public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    }

                    @Override
                    public void onConversionDataFail(String errorMessage) {
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> attributionData) {
                    }

                    @Override
                    public void onAttributionFailure(String errorMessage) {
                    }
                };

                AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
                appsFlyerLib.init(AF_DEV_KEY, conversionListener, application);
                // The customer user id is set before start so the session that start opens already
                // carries the device id.
                AppsFlyerLib.getInstance().setCustomerUserId(member.getDeviceId());
                AppsFlyerLib.getInstance().start(application);
            }
        }
        logTimeTaken(startedAt, "initAppsflyer");
    }

    /**
     * Starts the bandwidth observer and then builds the static repository. The repository maps
     * each bitrate sample to a connection quality through BitrateCalculations. Any exception is
     * recorded and swallowed, so the launch goes on without bandwidth data.
     */
    private void initBandwidthEstimation(AppContext applicationContext) {
        long startedAt = System.currentTimeMillis();
        try {
            BandwidthObserver.get().startObserving();
            // Replaces the static instance each time this runs.
            BwEstRepo.INST = new BwEstRepo(applicationContext,
                    (bitrate) -> BitrateCalculations.connectionQualityFrom(bitrate.doubleValue()));
            BwEstRepo.INST.newCurCQParams();
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
        logTimeTaken(startedAt, "initBandwidthEstimation");
    }

    /**
     * Runs on whichever thread the database stage's success callback uses, and every step here is
     * synchronous. Steps that read the cached member or the country preference rely on
     * loadPreferences having already run in the database stage. An exception thrown by any step
     * stops the steps after it and reaches the catch in init, which invokes the error signal.
     */
    private void initContinueWithRemoteConfigs(final AppContext application,
                                               long launchStartTime,
                                               Handler continueOnWorker,
                                               Signal<HashMap<String, String>> success,
                                               Signal<Throwable> error) {
        // A new process id and a reset Journey are set first, so later steps run inside the new
        // session.
        initProcessSession(application);
        loadDeviceIdentification(application);
        setupRetrofit();
        initBandwidthEstimation(application);
        // This step rethrows its exception, so a failure in it aborts everything below and
        // surfaces as an error from init.
        setupDailyHuntNetworkSdk(application);
        setupDailyHuntAnalytics(application);
        initPlacesLib(application);
        initTimber();
        updateCurrentDeviceWhitelistStatus(application);
        setAppLocale(application);
        registerSharedPreferenceChangeListeners(application);
        setGlobalProperties(application);
        configUploadService();
        initAppsflyer(application);
        registerScreenLockStateService(application);
        loadDeviceMetrics(application);
        storeCurrentAppVersionCode();
        initAnalytics();
        // The success signal gets a copy taken under the lock. Later timings from the WebView or
        // Exoplayer tasks then do not change the map the caller holds.
        executeBroadcastCommandsIfAny(application, continueOnWorker, (Signal<Void>) aVoid -> {
            logTimeTaken(launchStartTime, "total dependencies init time");
            LinkedHashMap<String, String> snapshot;
            synchronized (timings) {
                snapshot = new LinkedHashMap<>(timings);
            }
            success.invoke(snapshot);
        });
    }

    /**
     * AppStartTrace.getInstance is called to create the trace object during this step.
     */
    private void initFirebaseApp(AppContext applicationContext) {
        long startedAt = System.currentTimeMillis();
        AppLaunchHelper.initFirebaseApp(applicationContext);
        AppStartTrace.getInstance();
        logTimeTaken(startedAt, "initFirebaseApp");
    }

    /**
     * The isInitialized check keeps repeated launches from initializing Places twice. Failures are
     * recorded and do not stop the launch.
     */
    private void initPlacesLib(AppContext applicationContext) {
        long startedAt = System.currentTimeMillis();
        try {
            if (!Places.isInitialized()) {
                Places.initialize(applicationContext, "YOUR_PLACES_API_KEY");
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
        logTimeTaken(startedAt, "initPlacesLib");
    }

    /**
     * Each call gives the process a fresh random UUID and restarts Journey tracking from app
     * creation.
     */
    private void initProcessSession(AppContext application) {
        application.processUuid = UUID.randomUUID().toString();
        Journey.get().reset();
        Journey.get().onAppCreateStart();
    }

    private void initTimber() {
        long startedAt = System.currentTimeMillis();
        logTimeTaken(startedAt, "initTimber");
    }

    /**
     * Returns false on API 28 and above. Below that, the comma-separated list from Util is
     * lowercased and split without trimming, and the result is an exact match against the
     * lowercased manufacturer. For example, "Vivo,Oppo" with manufacturer "OPPO" gives true, but
     * "Vivo, Oppo" gives false because the entry is " oppo".
     */
    private boolean isProbableNotchDevice(String manufacturer, String model) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return false;
        String whitelistedDevices = Util.getNotchDeviceManufacturers();
        List<String> whitelistedString = new ArrayList<>();
        if (!TextUtils.isEmpty(whitelistedDevices)) {
            String convertedToLowerCase = whitelistedDevices.toLowerCase();
            String[] whitelistedArray = convertedToLowerCase.split(",");
            whitelistedString = Arrays.asList(whitelistedArray);
        }
        // Null or empty manufacturer never matches, even with a non-empty list.
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        return (whitelistedString.contains(manufacturer.toLowerCase()));
    }

    /**
     * The database injector initializes on the DAO handler and then calls back. The remote-config
     * map is then read from the database on that same handler, followed by preferences and the
     * label cache. Success comes only from the label cache's completion. A synchronous setup
     * failure invokes errorSignal on the caller's thread. A failure inside the remote-config
     * callback is posted to continueOnWorker instead.
     */
    private void loadDatabase(final AppContext application,
                              final Handler continueOnWorker,
                              final Signal<Void> succesSignal,
                              final Signal<Throwable> errorSignal) {
        long startedAt = System.currentTimeMillis();
        try {
            // The handler comes from the AppContext singleton, not from the application argument.
            Handler dbWorker = AppContext.getInstance().daoio.getHandler();
            DatabaseInstanceInjector.INSTANCE.initialize(
                    dbWorker,
                    () -> {
                        RemoteConfigHelper.getInstance().loadMapFromDb(aVoid -> {
                            try {
                                loadPreferences(application);
                                loadLabelsCache(application, startedAt, continueOnWorker, succesSignal, errorSignal);
                            } catch (Exception e) {
                                continueOnWorker.post(() -> {
                                    errorSignal.invoke(e);
                                });
                            }
                        }, dbWorker);
                    });
        } catch (Exception e) {
            errorSignal.invoke(e);
        }
    }

    /**
     * Fills the device fields on AppContext. Each sub-step except loadDeviceIdentifier catches its
     * own exceptions, so one failed field does not block the others.
     */
    private void loadDeviceIdentification(AppContext application) {
        long startedAt = System.currentTimeMillis();
        loadDeviceIdentifier(application);
        setDeviceOsVersion(application);
        setDeviceCategoryType(application);
        setDefaultLanguage(application);
        logTimeTaken(startedAt, "loadDeviceIdentification");
    }

    private void loadDeviceIdentifier(AppContext application) {
        // Builds a new identifier service on each call and gives it the application's create
        // event.
        application.installIdentifierService = new InstallIdentifierService();
        application.installIdentifierService.onApplicationCreate(application);
    }

    private void loadDeviceMetrics(AppContext application) {
    }

    /**
     * Waits for the database stage by re-posting itself on the worker every 100 ms. Once that
     * stage is done, it loads the Exoplayer cache and content-provider-driven libraries, recording
     * any failure without stopping.
     */
    private void loadExoplayerCacheAnd3rdPartyContentProviderDrivenLibraries() {
        if (!loadDatabaseDone.get()) {
            CrashlyticsLogger.log("InitDebug : GlobalDependencyInitializer : loadExoplayerCache awaiting for db load");
            AppContext.getInstance().worker.postDelayed(this::loadExoplayerCacheAnd3rdPartyContentProviderDrivenLibraries, 100);
            return;
        }
        try {
            long startedAt = System.currentTimeMillis();
            ExoplayerCache.INSTANCE.fakeLoad();
            load3rdPartyContentProviderDrivenLibraries(AppContext.getInstance());
            logTimeTaken(startedAt, "loadExoplayerCache");
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
        // Switches to the main thread because the WebView must be created there, and because the
        // two completion flags are compared on that thread. If the WebView has not run yet it is
        // started now; otherwise both tasks are done and AppContext is notified.
        AppContext.getInstance().mainThreadHandler.post(() -> {
            AppContext.getInstance().markExoCacheLoadingDone.set(true);
            if (!AppContext.getInstance().markInitWebViewDone.get()) {
                initFakeWebViewAndLoadExoplayerCache(AppContext.getInstance());
            } else {
                AppContext.getInstance().dispatchNotifyIfAllDependenciesAreLoaded("loadExoplayerCache");
            }
        });
    }

    private void load3rdPartyContentProviderDrivenLibraries(AppContext application) {
        long startedAt = System.currentTimeMillis();
        new Unified3rdPartyLibraryInitializer().initialize(application);
        logTimeTaken(startedAt, "load3rdPartyContentProviderDrivenLibraries");
    }

    /**
     * With initFirebase false, FirebaseApp.getInstance throws IllegalStateException if no default
     * app exists yet. That exception then reaches init's catch.
     */
    private void loadFirebase(AppContext application) {
        if (initFirebase) {
            initFirebaseApp(application);
        } else {
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.setAutomaticResourceManagementEnabled(true);
        }
    }

    /**
     * The completion callback logs "loadDatabase" with the start time passed in from loadDatabase.
     * That timing therefore covers the whole stage: database, remote config, preferences and
     * labels.
     */
    private void loadLabelsCache(final AppContext application,
                                 long startedAt,
                                 Handler continueOnWorker,
                                 Signal<Void> succesSignal,
                                 Signal<Throwable> errorSignal) {
        try {
            LabelCache.getInstance().loadCache(
                    continueOnWorker,
                    () -> {
                        logTimeTaken(startedAt, "loadDatabase");
                        succesSignal.invoke(null);
                    });
        } catch (Exception e) {
            errorSignal.invoke(e);
        }
    }

    /**
     * Creates these preference singletons on the DAO handler after remote config is loaded; user
     * and country caches are loaded eagerly. initContinueWithRemoteConfigs later reads the cached
     * member and country values built here.
     */
    private void loadPreferences(AppContext application) {
        AppPrefs.getInstance();
        AppMetrics.getInstance();
        application.phoneNumberPreference = new PhoneNumberPreference();
        CommunitySharedPref.getInstance();
        DisplayUtilsSharedPreferences.getInstance();
        UserSharedPref.getInstance().loadCache();
        FilterSharedPreferences.getInstance();
        ChannelSharedPreferences.getInstance();
        FilterHomeSharedPreferences.getInstance();
        PaginationPreferences.getInstance();
        CountrySharedPreference.getInstance().loadCache();
        InitialSharedPreference.getInstance();
        LabelSharedPreference.getInstance();
        LanguageSharedPreference.getInstance();
        LocationPreference.INSTANCE.toString();
        ReviewNRatingDialog.getInstance();
        SearchSharedPreferences.getInstance();
        FilterHomeSharedPreferences.getInstance();
        HomeSharedPref.getInstance();
    }

    /**
     * Loads the library through ApiKey before the database stage begins.
     */
    private void loadSystemLibraries() {
        long startedAt = System.currentTimeMillis();
        ApiKey.getInstance().loadLibrary(AppContext.getInstance());
        logTimeTaken(startedAt, "loadSystemLibraries");
    }

    /**
     * Static, so it can be called without an initializer instance. When initFirebase is false, the
     * dispatcher is still created but nothing is registered on it. When true, AppStartTrace is
     * registered both directly with the application and through the dispatcher.
     */
    public static void registerActivityCallbackDelegatesOnMainThread(
            AppContext application,
            boolean initFirebase) {
        ActivityLifeCycleCallbackDispatcher dispatcher = new ActivityLifeCycleCallbackDispatcher(application);
        if (initFirebase) {
            dispatcher.register(AppStateMonitor.getInstance());
            AppStartTrace appStartTrace = AppStartTrace.getInstance();
            appStartTrace.registerActivityLifecycleCallbacks(application);
            dispatcher.register(AppStartTrace.getInstance());
        }
    }

    /**
     * Listens only for ACTION_SCREEN_ON, and only when Util enables the pull-notifications feature
     * for screen unlock. The receiver is registered on the application context, so it is not tied
     * to any activity.
     */
    private void registerScreenLockStateService(AppContext application) {
        long startedAt = System.currentTimeMillis();
        if (Util.isPullNotificationsServiceEnabledForScreenUnlock()) {
            IntentFilter screenStateFilter = new IntentFilter();
            screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
            application.registerReceiver(new ScreenLockStateReceiver(), screenStateFilter);
        }
        logTimeTaken(startedAt, "registerScreenLockStateService");
    }

    /**
     * The same listener object from AppContext is attached to both preference stores.
     */
    private void registerSharedPreferenceChangeListeners(AppContext application) {
        long startedAt = System.currentTimeMillis();
        CountrySharedPreference.getInstance().registerOnSharedPreferenceChangeListener(application.sharedPrefChangeListener);
        UserSharedPref.getInstance().registerOnSharedPreferenceChangeListener(application.sharedPrefChangeListener);
        logTimeTaken(startedAt, "registerSharedPreferenceChangeListeners");
    }

    /**
     * Copies both language ids from the country preference before setAppLocale applies them.
     */
    private void setAppLocale(AppContext application) {
        long startedAt = System.currentTimeMillis();
        application.langId = CountrySharedPreference.getInstance().getLanguageId();
        application.appLangId = CountrySharedPreference.getInstance().getAppLanguageId();
        application.setAppLocale();
        logTimeTaken(startedAt, "setAppLocale");
    }

    /**
     * API 21 and above store a BCP 47 tag such as "en-US"; older versions store Locale.toString,
     * such as "en_US".
     */
    private void setDefaultLanguage(AppContext application) {
        try {
            String defaultLocale = Locale.getDefault().toString();
            application.setDeviceDefaultLanguage((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? Locale.getDefault().toLanguageTag() : defaultLocale);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
    }

    /**
     * PHONE_TYPE_NONE gives "tab" and any other phone type gives "mobile". A missing telephony
     * service makes requireNonNull throw into the catch, so the category is left unset.
     */
    private void setDeviceCategoryType(AppContext application) {
        try {
            final TelephonyManager phoneManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            Objects.requireNonNull(phoneManager);
            boolean SMS_CAPABLE = phoneManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
            if (!SMS_CAPABLE) {
                application.setDeviceCategory("tab");
            } else {
                application.setDeviceCategory("mobile");
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
    }

    /**
     * For example, RELEASE "12" is stored as "Android 12". An empty RELEASE leaves the OS version
     * unset.
     */
    private void setDeviceOsVersion(AppContext application) {
        try {
            String OSVersion = Build.VERSION.RELEASE;
            if (!TextUtils.isEmpty(OSVersion)) {
                application.setOsVersion("Android " + OSVersion);
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
    }

    /**
     * Both first-run flags are set to true on every initialization. The night mode and language
     * ids are stored as the values later changes are compared against.
     */
    private void setGlobalProperties(AppContext application) {
        long startedAt = System.currentTimeMillis();
        application.setNightModeCompareId(CountrySharedPreference.getInstance().getNightMode());
        application.setLocationLocalizeCompareid(CountrySharedPreference.getInstance().getAppLanguageId());
        application.isFirstRun = true;
        application.isFirstDialogRun = true;
        // Build.MODEL is passed in, but the notch check compares only the manufacturer.
        application.setProbableNotchDevice(isProbableNotchDevice(Build.MANUFACTURER, Build.MODEL));
        logTimeTaken(startedAt, "setGlobalProperties");
    }

    /**
     * Initializes the NH analytics agent only when the cached member has a non-empty id. It passes
     * the member's device id and id. Both init and activateSend run synchronously on the current
     * thread.
     */
    private void setupDailyHuntAnalytics(AppContext applicationContext) {
        long startedAt = System.currentTimeMillis();
        try {
            Member member = UserSharedPref.getInstance().getMemberProfileCached();
            if (null != member && !TextUtils.isEmpty(member.getId())) {
                NHAnalyticsAgentInitParams params = new NHAnalyticsAgentInitParams(Util.getNHAnalyticsAgentUrl(),
                        Util.getNHSDKEventsQueueSize(), MAX_SIZE_FOR_RETROACTIVE_UPDATE, true);
                NHAnalyticsAgent.initSynchronously(applicationContext, member.getDeviceId(), member.getId(), params, null, null);
                NHAnalyticsAgent.activateSendSynchronously(member.getDeviceId());
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
        }
        logTimeTaken(startedAt, "setupDailyHuntAnalytics");
    }

    /**
     * Registration on both buses is posted to the main thread because Otto buses check by default
     * that calls happen on the main thread. That registration is how onConnectionSpeedEvent
     * receives events. The default network callback needs API 24.
     */
    private void setupDailyHuntNetworkSdk(final AppContext application) {
        long startedAt = System.currentTimeMillis();
        try {
            NetworkSDK.init(application, new CookieManager(), false, new Config(), null);
            application.mainThreadHandler.post(() -> {
                NetworkSDK.bus().register(this);
                BusProvider.INSTANCE.getUIBusInstance().register(this);
            });
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(DefaultNetworkCallback.getInstance());
            }
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);
            // Rethrown after recording, unlike the other steps, so a network SDK failure fails the
            // whole launch.
            throw e;
        }
        logTimeTaken(startedAt, "setupDailyHuntNetworkSdk");
    }

    /**
     * The timeout from Util is used for both connect and read/write.
     */
    private void setupRetrofit() {
        long startedAt = System.currentTimeMillis();
        PvRetrofitClient.PvRetrofitBuilder builder = new PvRetrofitClient.PvRetrofitBuilder();
        builder.connectionTimeOut(Util.getRequestTimeOut());
        builder.readWriteTimeOut(Util.getRequestTimeOut());
        PvRetrofitClient.INSTANCE.initWith(builder.build());
        logTimeTaken(startedAt, "setupRetrofit");
    }

    /**
     * Writes 376 only when the stored code is -1, so once a value is stored later launches keep
     * it.
     */
    private void storeCurrentAppVersionCode() {
        long startedAt = System.currentTimeMillis();
        if (UserSharedPref.getInstance() != null &&
                UserSharedPref.getInstance().getCurrentAppVersionCode() == -1) {
            UserSharedPref.getInstance().storeCurrentAppVersionCode(376);
        }
        logTimeTaken(startedAt, "storeCurrentAppVersionCode");
    }

    /**
     * Each timing becomes its own bundle entry. A "raw" entry joins them all; for example,
     * {"a":"5ms","b":"12ms"} gives "a-5ms;b-12ms;", in the map's iteration order. A failure logs
     * the whole map to Crashlytics before recording the exception.
     */
    public static void trackAppLaunchTimingsForMainProcess(HashMap<String, String> timings) {
        try {
            Bundle bundle = new Bundle();
            Set<String> keys = timings.keySet();
            StringBuilder values = new StringBuilder();
            for (String key : keys) {
                bundle.putString(key, timings.get(key));
                String pair = key + "-" + timings.get(key) + ";";
                values.append(pair);
            }
            bundle.putString("raw", values.toString());
            AnalyticsHelper.getInstance().logEvent("trk_app_launch_time_taken", bundle);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.log("app launch stats - " + timings.toString());
            CrashlyticsLogger.recordException(e);
        }
    }

    /**
     * Matches when the lowercased manufacturer starts with any lowercased entry of the resource
     * array; for example, entry "Xiao" matches "Xiaomi". An empty array or an empty manufacturer
     * sets false.
     */
    private void updateCurrentDeviceWhitelistStatus(AppContext application) {
        long startedAt = System.currentTimeMillis();
        try {
            String deviceManufacturer = Build.MANUFACTURER;
            String[] whitelistedDevices = application.getResources().getStringArray(R.array.whitelisted_device_manufacturers);
            if (whitelistedDevices == null || whitelistedDevices.length == 0 || TextUtils.isEmpty(deviceManufacturer)) {
                application.setCurrentDeviceWhitelisted(false);
                return;
            }
            for (String manufacturer : whitelistedDevices) {
                if (deviceManufacturer.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                    application.setCurrentDeviceWhitelisted(true);
                    return;
                }
            }
            application.setCurrentDeviceWhitelisted(false);
        } catch (Exception exception) {
            Log.e(AppContext.TAG, "Exception in getting the whitelist status " + exception);
            CrashlyticsLogger.recordException(exception);
        }
        logTimeTaken(startedAt, "updateCurrentDeviceWhitelistStatus");
    }

    /**
     * Entry point. Firebase and the native library run synchronously, and then the database stage
     * continues asynchronously. A database success leads into initContinueWithRemoteConfigs. Every
     * database outcome sets loadDatabaseDone before signalling, so the polling Exoplayer task can
     * stop.
     */
    public void init(final AppContext application,
                     final Handler continueOnWorker,
                     final Signal<HashMap<String, String>> success,
                     final Signal<Throwable> error) {
        long launchStartTime = System.currentTimeMillis();
        try {
            loadFirebase(application);
            loadSystemLibraries();

            loadDatabase(application, continueOnWorker, aVoid -> {
                try {
                    loadDatabaseDone.set(true);
                    initContinueWithRemoteConfigs(application, launchStartTime, continueOnWorker, success, error);
                } catch (Exception e) {
                    loadDatabaseDone.set(true);
                    error.invoke(e);
                }
            }, e -> {
                loadDatabaseDone.set(true);
                error.invoke(e);
            });
        } catch (Exception e) {
            error.invoke(e);
        }
    }

    /**
     * Runs on the main thread, and creates the WebView only while an activity is in the
     * foreground. In the background the WebView is skipped, the flag stays false, and only the
     * skip timing is logged. The Exoplayer task then sees the unset flag and calls this method
     * again. If that call is still in the background, the else branch below marks the WebView done
     * and notifies, so launch finishes without a WebView.
     */
    public void initFakeWebViewAndLoadExoplayerCache(final AppContext application) {
        final Context context = application;
        final long startedAt = System.currentTimeMillis();
        if (Foreground.get().top() != null) {
            try {
                Activity topActivity = Foreground.get().top();
                // Prefers the top activity as the WebView context and falls back to the
                // application.
                Context webViewContext = topActivity != null ? topActivity : context;
                WebView webView = new WebView(webViewContext);
                webView.requestFocus();
                if (webView.getSettings() != null) {
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setSupportMultipleWindows(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setSupportZoom(true);
                }
                webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
                webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                webView.setScrollbarFadingEnabled(true);
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                    }
                });

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }

                    // On API 24 and above the platform calls the WebResourceRequest overload,
                    // which returns false and lets loading go on. Older versions call this
                    // overload, which returns true and cancels navigation.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return false;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                    }
                });

                // Loading about:blank starts the WebView engine without fetching any network
                // content.
                webView.loadUrl("about:blank");
                logTimeTaken(startedAt, "initFakeWebView");
            } catch (Exception e) {
                ThrowableX.printStackTraceIfDebug(e);
                CrashlyticsLogger.recordException(e);
            }
            AppContext.getInstance().markInitWebViewDone.set(true);
        } else {
            logTimeTaken(startedAt, "initFakeWebViewSkippedDueToBg");
        }
        if (!AppContext.getInstance().markExoCacheLoadingDone.get()) {
            // The Exoplayer task has not finished yet, so it is queued on the worker. It will call
            // back here or notify AppContext when it is done.
            AppContext.getInstance().worker.post(this::loadExoplayerCacheAnd3rdPartyContentProviderDrivenLibraries);
        } else {
            // The flag is set here too, so the background case still counts the WebView step as
            // finished.
            AppContext.getInstance().markInitWebViewDone.set(true);
            AppContext.getInstance().dispatchNotifyIfAllDependenciesAreLoaded("initFakeWebView");
        }
    }

    /**
     * Keeps the latest connection change from the network SDK's bus, which this object joins in
     * setupDailyHuntNetworkSdk, for ConnectivityResolver to read.
     */
    @Subscribe
    public void onConnectionSpeedEvent(ConnectionSpeedEvent event) {
        AppContext.getInstance().cachedConnectionSpeedEvent = event;
    }

    /**
     * Measures up to the current time.
     */
    void logTimeTaken(long startedAt, String label) {
        logTimeTaken(startedAt, System.currentTimeMillis(), label);
    }

    /**
     * Formats the difference in milliseconds; for example, 1000 and 1045 give "45ms". The value
     * goes to Crashlytics with the class name and into the shared map under its lock.
     */
    void logTimeTaken(long startedAt, long completedAt, String label) {
        String taken = (completedAt - startedAt) + "ms";
        CrashlyticsLogger.log(getClass().getSimpleName() + " : time taken to " + label + " is " + taken);
        synchronized (timings) {
            timings.put(label, taken);
        }
    }
}
