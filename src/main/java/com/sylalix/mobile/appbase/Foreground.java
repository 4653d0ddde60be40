/*
 * Keeps one app-wide record of how many activities are started and which started or resumed
 * activity was seen last, fed by the platform's activity lifecycle callbacks once init registers
 * the tracker. The started count rises on each start and falls on each stop; listeners are called
 * only when it moves from 0 to 1 or from 1 to 0. Callers must run init (or get with a Context)
 * before the no-argument get returns a tracker.
 */
package com.sylalix.mobile.appbase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks whether any activity of the app is started, and which one is on top. Listeners hear when
 * the first activity starts and when the last one stops.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /**
     * Shared tracker; replaced by a new one when init is called with a different Application.
     */
    private static Foreground instance;

    private Application application;

    /**
     * Copy-on-write, so a listener may add or remove listeners during a callback loop without
     * breaking the iteration.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so a stopped activity is not kept in memory through this field.
     */
    private WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * Number of started activities not yet stopped.
     */
    private int started;

    /**
     * Registers a tracker on the application once; later calls for the same application return
     * that tracker.
     */
    public static synchronized Foreground init(Application application) {
        // Reuses the tracker only for the same Application instance; any other application gets a
        // fresh tracker registered on it.
        if (instance == null || instance.application != application) {
            instance = new Foreground();
            instance.application = application;
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Returns null until init has run.
     */
    public static Foreground get() {
        return instance;
    }

    public static Foreground get(Context context) {
        return init((Application) context.getApplicationContext());
    }

    /**
     * The started activity on top, or null while none is started.
     */
    public Activity top() {
        return top.get();
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Start and resume both set top, so the activity seen last in either callback becomes top.
        top = new WeakReference<>(activity);
        // With two activities overlapping during a transition the count goes 1, 2, 1, so only the
        // first start notifies.
        if (++started == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Cleared only when the stopped activity is still top, so an activity that started before
        // this stop keeps its place.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
        // The positive check keeps the count from going below 0 if a stop arrives without a
        // counted start.
        if (started > 0 && --started == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
