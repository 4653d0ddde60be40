/*
 * onCreate starts the worker, io and daoio threads, hooks foreground tracking and activity
 * callbacks, sets up the image loader, and then branches on the process. In the main process the
 * initializer runs on the worker handler. On success it sets markInitializationDone and posts a
 * readiness check to the main thread, and the WebView and exo cache warm-up is posted there too.
 * dispatchNotifyIfAllDependenciesAreLoaded notifies only when all three marks and listenersReady
 * hold, and only once; listeners added later are posted at once. The rest is process-wide state
 * read and written through plain fields and accessors.
 */
package com.sylalix.mobile.appbase;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralnofen.sdk.network.connection.ConnectionSpeedEvent;
import com.sylalix.mobile.GlobalDependencyReadinessListener;
import com.sylalix.mobile.MetaDataImageLoader;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberPreference;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.ticker.PublicVibeHandlerThread;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import dagger.hilt.android.HiltAndroidApp;

/**
 * The application object. It owns the shared worker, io and dao threads, the Volley queue, the
 * image loaders and the process-wide state, and starts the dependency initialisation: the full
 * chain in the main process, the forked-process chain elsewhere. Readiness listeners are told
 * once the initialisation, the exo cache and the WebView warm-up are all done.
 */
@HiltAndroidApp(Application.class)
public class AppContext extends Hilt_AppContext {

    /**
     * Tag that addToRequestQueue puts on every request it queues, so Volley can cancel those
     * requests together by this tag.
     */
    public static final String TAG = "AppContext";

    /**
     * Assigned in the constructor, so getInstance returns null only before the framework has built
     * the application.
     */
    private static AppContext instance;
    /**
     * A cached pool makes a new thread when none is idle, so tasks posted here never queue behind
     * one another.
     */
    private static final ExecutorService parallelIO = Executors.newCachedThreadPool();

    /**
     * These threads are started at the top of onCreate, before the initializer is handed worker's
     * handler.
     */
    public final PublicVibeHandlerThread worker = new PublicVibeHandlerThread("worker");
    public final PublicVibeHandlerThread ioThread = new PublicVibeHandlerThread("io");
    public final PublicVibeHandlerThread daoio = new PublicVibeHandlerThread("daoio");
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Unknown until the first activity starts or the process is known to run without one.
     */
    public volatile AppState appState = AppState.MAY_BE_BACKGROUND;
    public final Session session = new Session();
    public InstallIdentifierService installIdentifierService;
    public PhoneNumberPreference phoneNumberPreference;
    public ConnectionSpeedEvent cachedConnectionSpeedEvent;

    /**
     * Only markInitializationDone is set in this class; the exo cache and WebView marks are public
     * and set outside it.
     */
    public final AtomicBoolean markInitializationDone = new AtomicBoolean(false);
    public final AtomicBoolean markExoCacheLoadingDone = new AtomicBoolean(false);
    public final AtomicBoolean markInitWebViewDone = new AtomicBoolean(false);
    /**
     * Set as the last step of onCreate; until then dispatch returns early, even when all three
     * marks already hold.
     */
    private final AtomicBoolean listenersReady = new AtomicBoolean(false);
    /**
     * Flipped once, under the readinessListeners lock, by the dispatch that notifies; afterwards
     * new listeners are posted straight away.
     */
    private final AtomicBoolean notified = new AtomicBoolean(false);
    private final List<GlobalDependencyReadinessListener> readinessListeners = new ArrayList<>();
    /**
     * Process start time, read by AppLaunchObserver to tell a slow start from a stuck one.
     */
    public long spannedAt;

    public int langId;
    public int appLangId;
    public String processUuid;
    public boolean isFirstRun;
    public boolean isFirstDialogRun;

    private String sessionUuid;
    private String osVersion;
    private String deviceDefaultLanguage;
    private String deviceCategory;
    private int currentVertion;
    private int nightModeCompareId;
    private int locationLocalizeCompareid;
    private int languagecompareid;
    private boolean labelsFetched;
    private boolean currentDeviceWhitelisted;
    private boolean probableNotchDevice;
    /**
     * Synchronized set, so posts can be marked and checked from several threads; clear empties it.
     */
    private final Set<String> viewed = Collections.synchronizedSet(new HashSet<>());

    /**
     * Made on first use by getRequestQueue.
     */
    private RequestQueue requestQueue;
    /**
     * Null until setActivityLifeCycleCallbackDispatcher is called; activity callbacks before then
     * are dropped.
     */
    private ActivityLifeCycleCallbackDispatcher activityLifeCycleCallbackDispatcher;
    private AppLaunchObserver appLaunchObserver;
    private GlobalDependencyInitializer globalDependencyInitializer;

    /**
     * Keeps the cached language ids in step with the stored ones and the locale with the app
     * language.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener sharedPrefChangeListener = (sharedPreferences, key) -> {
        // Other keys are ignored. The new value is read back from CountrySharedPreference, and an
        // app language change also re-applies the locale.
        if (CountrySharedPreference.LANG_ID.equals(key)) {
            langId = CountrySharedPreference.getInstance().getLanguageId();
        } else if (CountrySharedPreference.APPLANGUAGEID.equals(key)) {
            appLangId = CountrySharedPreference.getInstance().getAppLanguageId();
            setAppLocale();
        }
    };

    /**
     * Login state of the current process.
     */
    public static class Session {
        public boolean isGoogleLoggedIn;
        public boolean isFBLoggedIn;
    }

    public AppContext() {
        // The framework builds the application before any component, so from then on getInstance
        // returns this object.
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static String getMemberId() {
        return UserSharedPref.getInstance().getMemberId();
    }

    public static boolean getAnonymousStatus() {
        return UserSharedPref.getInstance().getAnonymous();
    }

    /**
     * The registered device id, else the install id resolved for this device.
     */
    public static String getCurrentDeviceId() {
        // Three sources in order: the stored device id; the resolved id of the install identifier
        // service once it exists and is initialised; else the app-generated install id.
        String deviceId = UserSharedPref.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        // Early in start-up the instance or its service may not exist yet, hence the null checks.
        InstallIdentifierService service = instance != null ? instance.installIdentifierService : null;
        if (service != null && service.isIdentifierInitialized()) {
            return service.getIdentifier().getResolvedId();
        }
        return UserSharedPref.getInstance().getApplicationGeneratedInstallId();
    }

    /**
     * The member id once the device has a member profile, else the device id.
     */
    public static String getCurrentUserId() {
        String memberId = getMemberId();
        // A null or empty member id counts as none.
        return !TextUtils.isEmpty(memberId) ? memberId : getCurrentDeviceId();
    }

    /**
     * Runs the task on a shared pool, so independent io tasks do not queue behind each other.
     */
    public static void postParallelIO(Runnable runnable) {
        // The pool is static and lives for the whole process; it is not shut down here.
        parallelIO.execute(runnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken right after super.onCreate, before the threads and initialisation start.
        spannedAt = System.currentTimeMillis();
        // The app's handler is built around the current default; when none is set, no handler is
        // installed.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(defaultHandler));
        }
        // Started before anything below can post to worker's handler.
        worker.start();
        ioThread.start();
        daoio.start();
        // The first reported transition replaces the start value MAY_BE_BACKGROUND; appState is
        // volatile, so other threads see each change.
        Foreground.init(this).addListener(new Foreground.Listener() {
            @Override
            public void onBecameForeground() {
                appState = AppState.FOREGROUND;
            }

            @Override
            public void onBecameBackground() {
                appState = AppState.BACKGROUND;
            }
        });
        // Registered once here; it forwards to whatever dispatcher is set later.
        registerActivityLifecycleCallbacks(new DispatchingLifecycleCallbacks());
        // The default image loader is set up before initialisation, so getmGlobalImageLoader can
        // be used from the start.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // Only the main process runs the full chain, the launch observer and the warm-up; other
        // processes run the forked chain, which returns its timings directly.
        if (AppLaunchHelper.INSTANCE.isMainProcess(this)) {
            GlobalDependencyInitializer.registerActivityCallbackDelegatesOnMainThread(this, true);
            // The launch observer starts before the chain, so it sees the whole start.
            appLaunchObserver = AppLaunchObserver.startObserving();
            globalDependencyInitializer = new GlobalDependencyInitializer(true);
            globalDependencyInitializer.init(this, worker.getHandler(), timings -> {
                // The mark is set before the check is posted, so the check on the main thread sees
                // it.
                markInitializationDone.set(true);
                // The check itself is posted, so listeners notified from here run on the main
                // thread.
                mainThreadHandler.post(() -> dispatchNotifyIfAllDependenciesAreLoaded("GlobalDependencyInitializer"));
                GlobalDependencyInitializer.trackAppLaunchTimingsForMainProcess(timings);
            }, error -> {
                // A failure is only printed and recorded; markInitializationDone stays false, so
                // readiness listeners are not notified through this path.
                ThrowableX.printStackTraceIfDebug(error);
                CrashlyticsLogger.recordException(error);
            });
            // Posted rather than run, so it happens after onCreate returns and listenersReady is
            // set.
            mainThreadHandler.post(() -> globalDependencyInitializer.initFakeWebViewAndLoadExoplayerCache(this));
        } else {
            String process = AppLaunchHelper.currentProcess(this);
            // The part after the last ':' of the process name names the forked process: "app:sync"
            // gives "sync", and a name without ':' is passed whole, since lastIndexOf gives -1.
            HashMap<String, String> timings = new ForkedProcessDependenciesInitializer()
                    .init(this, process.substring(process.lastIndexOf(':') + 1), worker.getHandler());
            ForkedProcessDependenciesInitializer.logAppLaunchTimingsForForkedProcess(timings);
        }
        // Set last, so a readiness check that runs while onCreate is still going returns early.
        listenersReady.set(true);
    }

    /**
     * Forwards every activity callback to the dispatcher once one is set.
     */
    private class DispatchingLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            // A callback that arrives before a dispatcher is set is lost, not replayed later.
            if (activityLifeCycleCallbackDispatcher != null)
                activityLifeCycleCallbackDispatcher.dispatchOnCreate(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            if (activityLifeCycleCallbackDispatcher != null)
                activityLifeCycleCallbackDispatcher.dispatchOnStart(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (activityLifeCycleCallbackDispatcher != null)
                activityLifeCycleCallbackDispatcher.dispatchOnResume(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (activityLifeCycleCallbackDispatcher != null)
                activityLifeCycleCallbackDispatcher.dispatchOnPause(activity);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (activityLifeCycleCallbackDispatcher != null)
                activityLifeCycleCallbackDispatcher.dispatchOnStop(activity);
        }

        /**
         * Save-state and destroy are not forwarded to the dispatcher.
         */
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    public void setActivityLifeCycleCallbackDispatcher(ActivityLifeCycleCallbackDispatcher dispatcher) {
        this.activityLifeCycleCallbackDispatcher = dispatcher;
    }

    // ---- initialisation state and readiness listeners

    /**
     * True once the mandatory chain, the exo cache and the WebView warm-up have all finished.
     */
    public boolean initializationDone() {
        // For example, with the chain done and the exo cache loaded but the WebView warm-up still
        // running, this is false and no listener is notified.
        return markInitializationDone.get() && markExoCacheLoadingDone.get() && markInitWebViewDone.get();
    }

    /**
     * True once onCreate has set up everything that a notification reaches.
     */
    public boolean canNotifyListeners() {
        return listenersReady.get();
    }

    public boolean hasNotified() {
        return notified.get();
    }

    public boolean isPossiblyForeground() {
        // True for FOREGROUND and for the start value MAY_BE_BACKGROUND; only a reported
        // background makes it false.
        return appState != AppState.BACKGROUND;
    }

    /**
     * A listener added after the notification is told at once, on the main thread.
     */
    public void addGlobalDependencyReadinessListener(GlobalDependencyReadinessListener listener) {
        // The check and the add share the lock with dispatch, so a listener either lands in the
        // list that dispatch copies or is posted directly; adding the same listener twice keeps
        // one entry.
        synchronized (readinessListeners) {
            if (!notified.get()) {
                if (!readinessListeners.contains(listener)) readinessListeners.add(listener);
                return;
            }
        }
        // Posted to the main thread, outside the lock, even when this is called on the main
        // thread.
        mainThreadHandler.post(listener::onGlobalDependenciesReady);
    }

    /**
     * Notifies the readiness listeners once, when every dependency is loaded. A process that has
     * no activity on top by then was opened for background work, which the launch observer
     * watches for idleness.
     */
    public void dispatchNotifyIfAllDependenciesAreLoaded(String caller) {
        CrashlyticsLogger.log("GlobalDependencyInitializer : dispatchNotifyIfAllDependenciesAreLoaded from " + caller);
        // Returns without taking the lock until all three marks and listenersReady hold.
        if (!initializationDone() || !canNotifyListeners()) return;
        List<GlobalDependencyReadinessListener> listeners;
        synchronized (readinessListeners) {
            // compareAndSet lets one caller through even if several pass the checks above at the
            // same time.
            if (!notified.compareAndSet(false, true)) return;
            // The listeners are copied and the list cleared under the lock, then called outside it
            // on the calling thread.
            listeners = new ArrayList<>(readinessListeners);
            readinessListeners.clear();
        }
        for (GlobalDependencyReadinessListener listener : listeners) {
            listener.onGlobalDependenciesReady();
        }
        Journey.get().onAppCreateEnd();
        if (appLaunchObserver != null && Foreground.get().top() == null) {
            appLaunchObserver.setOpenedForBackgroundProcessing(true);
        }
    }

    public void onBackgroundProcessingComplete(ServiceDelegate delegate) {
        // appLaunchObserver is only made in the main process, so elsewhere this does nothing.
        if (appLaunchObserver != null) {
            appLaunchObserver.notifyBackgroundProcessingFinish();
        }
    }

    public InstallIdentifierService getInstallIdentifierService() {
        return installIdentifierService;
    }

    public AppState getAppState() {
        return appState;
    }

    // ---- network and images

    public synchronized RequestQueue getRequestQueue() {
        // synchronized, so two threads calling at once can't each make a queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    public <T> void addUpsertRequestToQueue(Request<T> request) {
        // Tagged apart from TAG, so a cancel by TAG leaves these requests queued.
        request.setTag("upsert");
        getRequestQueue().add(request);
    }

    public ImageLoader getmGlobalImageLoader() {
        return ImageLoader.getInstance();
    }

    public MetaDataImageLoader getmMetaDataImageLoader() {
        return MetaDataImageLoader.getInstance();
    }

    // ---- fonts: each applies the app's typeface for the style, in the given or the app language

    public void setRegularFont(View view) {
        TypefaceUtils.setFontRegular(view, this);
    }

    public void setRegularFont(View view, String languageId) {
        TypefaceUtils.setFontRegular(view, this, languageId);
    }

    public void setSemiBoldFont(View view) {
        TypefaceUtils.setFontSemiBold(view, this);
    }

    public void setSemiBoldFont(View view, String languageId) {
        TypefaceUtils.setFontSemiBold(view, this, languageId);
    }

    public void setExtraBoldFont(View view) {
        TypefaceUtils.setFontExtraBold(view, this);
    }

    public void setExtraBoldFont(View view, String languageId) {
        TypefaceUtils.setFontExtraBold(view, this, languageId);
    }

    public void setDescriptionFont(View view) {
        TypefaceUtils.setDescription(view, this);
    }

    public void setDescriptionFont(View view, String languageId) {
        TypefaceUtils.setDescription(view, this, languageId);
    }

    public void setRegularTitleFont(View view) {
        TypefaceUtils.setRegularTitle(view, this);
    }

    public void setRegularTitleFont(View view, String languageId) {
        TypefaceUtils.setRegularTitle(view, this, languageId);
    }

    public void setSemiBoldTitleFont(View view) {
        TypefaceUtils.setSemiBoldTitle(view, this);
    }

    public void setSemiBoldTitleFont(View view, String languageId) {
        TypefaceUtils.setSemiBoldTitle(view, this, languageId);
    }

    public void setBoldTitleFont(View view) {
        TypefaceUtils.setBoldTitle(view, this);
    }

    public void setBoldTitleFont(View view, String languageId) {
        TypefaceUtils.setBoldTitle(view, this, languageId);
    }

    // ---- language and locale

    public int getLangId() {
        return langId;
    }

    public String getLanguageId() {
        // With no language set this gives "0".
        return String.valueOf(langId);
    }

    public String getAppLanguageId() {
        return String.valueOf(appLangId);
    }

    /**
     * Applies the app language's locale to the application resources and the process default.
     */
    @SuppressWarnings("deprecation")
    public void setAppLocale() {
        // The locale carries only a language, with no country part.
        Locale locale = new Locale(Util.getLocalizationString());
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    public void setLanguagecompareid(int languagecompareid) {
        this.languagecompareid = languagecompareid;
    }

    public int getNightModeCompareId() {
        return nightModeCompareId;
    }

    public void setNightModeCompareId(int nightModeCompareId) {
        this.nightModeCompareId = nightModeCompareId;
    }

    public int getLocationLocalizeCompareid() {
        return locationLocalizeCompareid;
    }

    public void setLocationLocalizeCompareid(int locationLocalizeCompareid) {
        this.locationLocalizeCompareid = locationLocalizeCompareid;
    }

    // ---- session and device properties

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public String getProcessUuid() {
        return processUuid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceDefaultLanguage() {
        return deviceDefaultLanguage;
    }

    public void setDeviceDefaultLanguage(String deviceDefaultLanguage) {
        this.deviceDefaultLanguage = deviceDefaultLanguage;
    }

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public int getCurrentVertion() {
        return currentVertion;
    }

    public void setCurrentVertion(int currentVertion) {
        this.currentVertion = currentVertion;
    }

    public boolean isCurrentDeviceWhitelisted() {
        return currentDeviceWhitelisted;
    }

    public void setCurrentDeviceWhitelisted(boolean currentDeviceWhitelisted) {
        this.currentDeviceWhitelisted = currentDeviceWhitelisted;
    }

    public boolean isProbableNotchDevice() {
        return probableNotchDevice;
    }

    public void setProbableNotchDevice(boolean probableNotchDevice) {
        this.probableNotchDevice = probableNotchDevice;
    }

    public boolean isLabelsFetched() {
        return labelsFetched;
    }

    public void setLabelsFetched(boolean labelsFetched) {
        this.labelsFetched = labelsFetched;
    }

    public boolean isViewed(String postId) {
        return viewed.contains(postId);
    }

    public void addViewed(String postId) {
        viewed.add(postId);
    }

    /**
     * Forgets what this run has seen and fetched, when the user leaves the app.
     */
    public void clear() {
        // Only this per-run state is reset; language, session and device fields keep their values.
        viewed.clear();
        labelsFetched = false;
    }
}
