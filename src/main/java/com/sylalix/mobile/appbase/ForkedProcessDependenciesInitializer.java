/*
 * Initializes Firebase in a secondary app process, times that setup, and keeps a name-to-duration
 * map that init returns and logAppLaunchTimingsForForkedProcess can log. When the kill switch
 * field is on, init registers a receiver for the push-work-done action and schedules a repeating
 * task that broadcasts that same action, so the receiver and the broadcaster are set up together.
 */
package com.sylalix.mobile.appbase;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylalix.mobile.analytics.CrashlyticsLogger;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class ForkedProcessDependenciesInitializer {

    /**
     * Insertion-ordered so logged output lists steps in the order they were timed; shared by init
     * and both logTimeTaken overloads, and init returns this same map object.
     */
    private LinkedHashMap<String, String> timings = new LinkedHashMap<>();

    /**
     * Decides whether init registers the receiver and starts the repeating broadcast.
     */
    private boolean turnOnForkedProcessKill = true;

    public static void logAppLaunchTimingsForForkedProcess(HashMap<String, String> timings) {
        try {
            Bundle itemBundle = new Bundle();
            Set<String> keySet = timings.keySet();
            StringBuilder sb = new StringBuilder();
            // Each entry becomes key-value; so {process=push, init_push_deps=12ms} from init gives
            // process-push;init_push_deps-12ms; in insertion order.
            for (String key : keySet) {
                itemBundle.putString(key, timings.get(key));
                sb.append(key);
                sb.append("-");
                sb.append(timings.get(key));
                sb.append(";");
            }
            itemBundle.putString("raw", sb.toString());
            CrashlyticsLogger.log("app launch stats " + sb);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.log("app launch stats - " + timings.toString());
            CrashlyticsLogger.recordException(e);
        }
    }

    /**
     * init - initializes the dependencies of a forked process and records the time taken
     *
     * @param appContext
     * @param processName
     * @param  continueOn - unused
     */
    public HashMap<String, String> init(AppContext appContext, String processName, Handler continueOn) {
        long start = System.currentTimeMillis();

        AppLaunchHelper.initFirebaseApp(appContext);
        if (turnOnForkedProcessKill) {
            ContextCompat.registerReceiver(AppContext.getInstance(), new FcmProcessKiller(), new IntentFilter("com.sylalix.mobile.pushWorkDone"), ContextCompat.RECEIVER_NOT_EXPORTED);
            maybeKillProcess(appContext);
        }
        timings.put("process", processName);

        // For processName push this gives init_push_deps, the key for the whole setup duration
        // measured from start.
        String task = "init_" + processName + "_deps";
        logTimeTaken(start, task);

        return timings;
    }

    void logTimeTaken(long start, String task) {
        logTimeTaken(start, System.currentTimeMillis(), task);
    }

    void logTimeTaken(long start, long end, String task) {
        String duration = (end - start) + "ms";
        String message = getClass().getSimpleName() + " : time taken to " + task + " is " + duration;
        FirebaseCrashlytics firebaseInstance = FirebaseCrashlytics.getInstance();
        firebaseInstance.log(message);
        // A repeated task name overwrites its earlier duration in the map.
        timings.put(task, duration);
    }

    private void maybeKillProcess(AppContext appContext) {
        CrashlyticsLogger.log("ForkedProcessDependenciesInitializer : post maybeKillProcess");
        // broadcasts the work-done action every 5 mins
        long time = 1000 * 60 * 5;
        AppContext.getInstance().worker.postDelayed(new Runnable() {
            @Override
            public void run() {
                CrashlyticsLogger.log("ForkedProcessDependenciesInitializer : send fill fcm progress action");
                Intent sendIntent = new Intent("com.sylalix.mobile.pushWorkDone");
                appContext.sendBroadcast(sendIntent);
                // Reposting this same runnable makes the broadcast repeat with no end: first after
                // 1000*60*5 = 300000 ms, then 300000 ms after each run.
                AppContext.getInstance().worker.postDelayed(this, time);
            }
        }, time);
    }

}
