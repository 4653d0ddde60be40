/*
 * Base AppCompat activity that logs page_view_start in onStart and page_view_stop with its
 * duration in onStop. Each event is tagged with the page and screen names, the stored actual
 * source, the click source and the previous origin. The last two come from intent extras in
 * onCreate, from the public setters, or from back-navigation info, which onStart applies before
 * logging and onResume checks again. A back press outside HomeActivity records that info and logs
 * a back click. Activity results are fanned out to weakly held callbacks per request code.
 */
package com.sylalix.mobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.home.HomeActivity;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.BackNavigationSourceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseAppCompatActivity extends AppCompatActivity {

    private String originPrevious;
    /**
     * Set by subclasses; if left unset, bundles and back clicks carry null names.
     */
    protected String pageName;
    protected String screenName;
    private String sourceClick;
    /**
     * Stays 0 until onStart sets it; onStop then reports duration 0.
     */
    private long startTimeStamp;
    /**
     * Weak references mean this map does not keep a registered callback reachable. Cleared
     * references stay listed, skipped on dispatch, until onDestroy clears the map.
     */
    protected HashMap<Integer, List<WeakReference<ActivityResultCallback>>> activityResultCallbacks = new HashMap<>();

    public BaseAppCompatActivity() {
    }

    public String getOriginPrevious() {
        return this.originPrevious;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public String getSourceClick() {
        return this.sourceClick;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Unknown request codes are ignored; live callbacks receive the result in registration
        // order.
        List<WeakReference<ActivityResultCallback>> list = this.activityResultCallbacks.get(requestCode);
        if (list != null) {
            for (WeakReference<ActivityResultCallback> it : list) {
                if (!(it == null || it.get() == null)) {
                    it.get().onActivityResult(requestCode, resultCode, intent);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // HomeActivity and its subclasses record no back-navigation info and log no back click,
        // but super still handles the press.
        if (!(this instanceof HomeActivity)) {
            // Recorded before super.onBackPressed may finish this activity, so the next base
            // activity to start or resume can consume it.
            BackNavigationSourceInfo.INSTANCE.setInfo("back_button", getPageName());
            AnalyticsHelper.getInstance().logAppBackClick(null, getPageName(), getScreenName());
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Extras are copied only when present. source_actual is kept in EventsSharedPreference,
        // which onStart and onStop read back.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("source_actual") != null) {
                EventsSharedPreference.getInstance().setActualSource(getIntent().getStringExtra("source_actual"));
            }
            if (getIntent().getStringExtra("source_click") != null) {
                this.sourceClick = getIntent().getStringExtra("source_click");
            }
            if (getIntent().getStringExtra("origin_previous") != null) {
                this.originPrevious = getIntent().getStringExtra("origin_previous");
            }
        }
    }

    @Override
    protected void onDestroy() {
        this.activityResultCallbacks.clear();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Same consumption as in onStart, for info recorded after onStart ran.
        if (BackNavigationSourceInfo.INSTANCE.isInfoAvailable()) {
            this.sourceClick = BackNavigationSourceInfo.INSTANCE.getSourceClick();
            this.originPrevious = BackNavigationSourceInfo.INSTANCE.getPreviousOrigin();
            BackNavigationSourceInfo.INSTANCE.clearInfo();
        }

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied before the bundle is built, so page_view_start already carries the
        // back-navigation click source and previous origin.
        if (BackNavigationSourceInfo.INSTANCE.isInfoAvailable()) {
            this.sourceClick = BackNavigationSourceInfo.INSTANCE.getSourceClick();
            this.originPrevious = BackNavigationSourceInfo.INSTANCE.getPreviousOrigin();
            BackNavigationSourceInfo.INSTANCE.clearInfo();
        }
        this.startTimeStamp = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        bundle.putString("screen_name", getScreenName());
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        bundle.putString("source_click", this.sourceClick);
        bundle.putString("origin_previous", this.originPrevious);
        bundle.putLong("start_time_stamp", this.startTimeStamp);
        AnalyticsHelper.getInstance().logEvent("page_view_start", bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        long currentTimeMillis = System.currentTimeMillis();
        long duration = 0;
        // Example: started at 1000 and stopped at 4500 gives 3500; with no onStart yet, duration
        // stays 0.
        if (this.startTimeStamp > 0) {
            duration = currentTimeMillis - this.startTimeStamp;
        }
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        bundle.putString("screen_name", getScreenName());
        bundle.putLong("start_time_stamp", this.startTimeStamp);
        bundle.putLong("end_time_stamp", currentTimeMillis);
        bundle.putLong("duration", duration);
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        bundle.putString("source_click", this.sourceClick);
        bundle.putString("origin_previous", this.originPrevious);
        AnalyticsHelper.getInstance().logEvent("page_view_stop", bundle);
    }

    public void registerActivityResultCallback(int requestCode, ActivityResultCallback activityResultCallback) {
        // A new list is stored only by the put at the end; an existing list is changed in place.
        List<WeakReference<ActivityResultCallback>> list = this.activityResultCallbacks.get(requestCode);
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean alreadyRegistered = false;
        if (list.size() > 0) {
            // Identity check on live references, so a callback is listed once per code, though it
            // can still be registered under several codes.
            for (WeakReference weakReference : list) {
                if (!(weakReference == null || weakReference.get() == null)) {
                    if (weakReference.get() == activityResultCallback) {
                        alreadyRegistered = true;
                    }
                }
            }
        }
        if (!alreadyRegistered) {
            list.add(new WeakReference(activityResultCallback));
        }
        this.activityResultCallbacks.put(requestCode, list);
    }

    /**
     * Overwritten by back-navigation info on the next onStart or onResume if any is pending.
     */
    public void setOriginPrevious(String originPrevious) {
        this.originPrevious = originPrevious;
    }

    /**
     * Logged with the next page-view event unless back-navigation info in onStart or onResume
     * replaces it first.
     */
    public void setSourceClick(String sourceClick) {
        this.sourceClick = sourceClick;
    }

    public void unregisterActivityResultCallback(int requestCode, ActivityResultCallback activityResultCallback) {
        List<WeakReference<ActivityResultCallback>> list = this.activityResultCallbacks.get(requestCode);
        // If there is no list for the code, nothing is removed.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            // Returning straight after remove ends iteration over the changed list, so only the
            // first live identical entry is removed.
            int index = -1;
            for (WeakReference weakReference : list) {
                index++;
                if (weakReference != null && weakReference.get() != null && weakReference.get() == activityResultCallback) {
                    list.remove(index);
                    return;
                }
            }
        }
    }
}
