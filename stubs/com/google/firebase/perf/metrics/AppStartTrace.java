// Stand-in for Firebase Performance Monitoring (firebase-perf, not served by any registry): the app-start trace; no trace is recorded.
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * registerActivityLifecycleCallbacks registers nothing, unlike Firebase Performance Monitoring, so
 * these empty callbacks never run and no start time is measured.
 */
public class AppStartTrace implements Application.ActivityLifecycleCallbacks {

    private static final AppStartTrace INSTANCE = new AppStartTrace();

    private AppStartTrace() {
    }

    public static AppStartTrace getInstance() {
        return INSTANCE;
    }

    public void registerActivityLifecycleCallbacks(Context context) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
