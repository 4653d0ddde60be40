/*
 * Fans each activity lifecycle event out to registered Application.ActivityLifecycleCallbacks
 * delegates, in the order they were registered. The constructor installs the new instance on the
 * AppContext singleton, so AppContext.getInstance() must already return a value when it runs; its
 * own application argument is not used. Callers register delegates, then call the dispatchOn*
 * method that matches each activity callback, and flush drops every delegate at once.
 */
package com.sylalix.mobile.appbase;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class ActivityLifeCycleCallbackDispatcher {
    private final ArrayList<Application.ActivityLifecycleCallbacks> delegates;

    public ActivityLifeCycleCallbackDispatcher(AppContext application) {
        delegates = new ArrayList<>();
        AppContext.getInstance().setActivityLifeCycleCallbackDispatcher(this);
    }

    public void dispatchOnCreate(final Activity activity, final Bundle savedInstanceState) {
        // Iterates over a copy, so a delegate that registers or flushes during its callback does
        // not break the loop; such a change applies from the next dispatch.
        for (Application.ActivityLifecycleCallbacks delegate : new ArrayList<Application.ActivityLifecycleCallbacks>(delegates)) {
            delegate.onActivityCreated(activity, savedInstanceState);
        }
    }

    public void dispatchOnPause(final Activity activity) {
        for (Application.ActivityLifecycleCallbacks delegate : new ArrayList<Application.ActivityLifecycleCallbacks>(delegates)) {
            delegate.onActivityPaused(activity);
        }
    }

    public void dispatchOnResume(final Activity activity) {
        for (Application.ActivityLifecycleCallbacks delegate : new ArrayList<Application.ActivityLifecycleCallbacks>(delegates)) {
            delegate.onActivityResumed(activity);
        }
    }

    public void dispatchOnStart(final Activity activity) {
        for (Application.ActivityLifecycleCallbacks delegate : new ArrayList<Application.ActivityLifecycleCallbacks>(delegates)) {
            delegate.onActivityStarted(activity);
        }
    }

    public void dispatchOnStop(final Activity activity) {
        for (Application.ActivityLifecycleCallbacks delegate : new ArrayList<Application.ActivityLifecycleCallbacks>(delegates)) {
            delegate.onActivityStopped(activity);
        }
    }

    public void flush() {
        delegates.clear();
    }

    public void register(final Application.ActivityLifecycleCallbacks delegate) {
        // Duplicates are not checked: a delegate registered twice receives every event twice.
        delegates.add(delegate);
    }
}
