/*
 * Base fragment that logs page_view_start and page_view_stop only while shown. onStart and onStop
 * log when the fragment is not hidden, and onHiddenChanged logs when it is hidden or shown. The
 * click source and previous origin are resolved through SourceOriginResolver with the current
 * context at each event rather than stored. Activity results that reach the fragment go to weakly
 * held callbacks registered per request code.
 */
package com.sylalix.mobile;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseFragment extends Fragment {

    protected String pageName;
    protected String screenName;
    /**
     * Millis of the last logged start; it stays 0 until then, which gives a stop duration of 0.
     */
    private long startTimeStamp;
    /**
     * Weakly held callbacks per request code; cleared references stay listed, skipped on dispatch,
     * until onDestroy clears the map.
     */
    protected HashMap<Integer, List<WeakReference<ActivityResultCallback>>> activityResultCallbacks = new HashMap<>();

    public BaseFragment() {
    }

    private void firePageStartEvent() {
        // Hidden fragments log no start and keep the previous start time.
        if (isHidden()) {
            return;
        }

        this.startTimeStamp = System.currentTimeMillis();
        Bundle bundle = new Bundle();
        bundle.putString("origin", getPageName());
        bundle.putString("screen_name", getScreenName());
        bundle.putLong("start_time_stamp", this.startTimeStamp);
        bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(getContext()));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(getContext()));
        AnalyticsHelper.getInstance().logEvent("page_view_start", bundle);
    }

    private void firePageStopEvent() {
        // There is no hidden check here; the callers decide. Example: shown at 2000 and hidden at
        // 2600 gives duration 600.
        long currentTimeMillis = System.currentTimeMillis();
        long duration = 0;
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
        bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(getContext()));
        bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(getContext()));
        AnalyticsHelper.getInstance().logEvent("page_view_stop", bundle);
    }

    /**
     * Also used by onStop and onHiddenChanged; a direct call logs a stop whatever the lifecycle
     * state.
     */
    public void dispatchPageInvisible() {
        firePageStopEvent();
    }

    /**
     * A direct call still logs nothing while the fragment is hidden.
     */
    public void dispatchPageVisible() {
        firePageStartEvent();
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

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
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        this.activityResultCallbacks.clear();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Each change of hidden state closes or opens a page-view span, so showing the fragment
        // again logs a new start with a fresh timestamp.
        if (hidden) {
            dispatchPageInvisible();
        } else {
            dispatchPageVisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment started while hidden logs its start later, from onHiddenChanged when it is
        // shown.
        if (!isHidden()) {
            dispatchPageVisible();
        }
    }

    @Override
    public void onStop() {
        // Logged before super.onStop. A hidden fragment already logged its stop when it was
        // hidden, so this skip avoids a second one.
        if (!isHidden()) {
            dispatchPageInvisible();
        }
        super.onStop();
    }

    public void registerActivityResultCallback(int requestCode, ActivityResultCallback activityResultCallback) {
        // A new list is stored only by the final put; existing lists change in place.
        List<WeakReference<ActivityResultCallback>> list = this.activityResultCallbacks.get(requestCode);
        if (list == null) {
            list = new ArrayList<>();
        }
        boolean alreadyRegistered = false;
        if (list.size() > 0) {
            for (WeakReference weakReference : list) {
                // Identity check on live references, so each callback is listed once per code.
                if (weakReference != null && weakReference.get() != null && weakReference.get() == activityResultCallback) {
                    alreadyRegistered = true;
                }
            }
        }
        if (!alreadyRegistered) {
            list.add(new WeakReference(activityResultCallback));
        }
        this.activityResultCallbacks.put(requestCode, list);
    }

    public void unregisterActivityResultCallback(int requestCode, ActivityResultCallback activityResultCallback) {
        List<WeakReference<ActivityResultCallback>> list = this.activityResultCallbacks.get(requestCode);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.size() > 0) {
            int index = -1;
            // Returning right after remove stops iterating the changed list, so only the first
            // live identical entry is removed.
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
