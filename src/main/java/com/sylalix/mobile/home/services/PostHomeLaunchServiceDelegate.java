/*
 * Runs the post-home-launch work for one service call. It makes a merger that expects nine counts
 * and is tied to the caller's callback. It then starts the one-time fetches or counts them as
 * done, starts the recurring fetches, and registers device receivers when the ad configuration
 * allows data collection. The one-time fetches supply seven of the nine counts; nothing else shown
 * here touches the merger, so the other two must come from postHomeLaunchApis.
 */
package com.sylalix.mobile.home.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.ads.datacollection.DeviceDataUtil;
import com.sylalix.mobile.ads.datacollection.receiver.BatteryReceiver;
import com.sylalix.mobile.ads.datacollection.receiver.HeadsetInfoReceiver;
import com.sylalix.mobile.ads.engine.AdEngine;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.cache.SessionCache;

import java.util.Map;

/**
 * Calls backend to get post-home-launch details
 */
public class PostHomeLaunchServiceDelegate extends PVServiceDelegate {

    private final PostHomeLaunchOneTimeApis postHomeLaunchOneTimeApis = new PostHomeLaunchOneTimeApis();
    private final PostHomeLaunchApis postHomeLaunchApis = new PostHomeLaunchApis();
    /**
     * Total counts the merger waits for: seven from PostHomeLaunchOneTimeApis and the rest from
     * postHomeLaunchApis, so it must change if either changes.
     */
    private static final int NB_TASKS = 9;
    /**
     * Headset receiver registered once; later runs reuse it instead of registering another.
     */
    private static HeadsetInfoReceiver registeredHeadsetReceiver;

    private void doWork(final Context context, final AsyncServiceWorkMerger merger) {
        // One-time fetches run only when the feed success count is exactly 1. Later runs skip
        // them and count them as done, so the merger still reaches NB_TASKS.
        if(SessionCache.getInstance().getFeedSuccessCount() == 1) {
            postHomeLaunchOneTimeApis.fetchAll(merger);
        } else {
            for (int i = 0; i < PostHomeLaunchOneTimeApis.NB_TASKS; i++) {
                merger.increment();
            }
        }
        postHomeLaunchApis.fetchAll(merger);
        // Device app collection and receiver registration are not counted, so the merger can
        // finish before or after they run.
        if (DeviceDataUtil.canPostDeviceData()) {
            DeviceDataUtil.fetchAppsOnTheDevice();
        }
        registerDeviceReceivers(context);
    }

    /**
     * Registration runs on the worker thread, and only when the ad config's apps-on-device setting
     * enables data collection. Each receiver has its own try block, so a failed headset
     * registration does not stop the battery one; both failures go to CrashlyticsLogger.
     */
    private void registerDeviceReceivers(Context context) {
        if (AdEngine.INSTANCE.getConfig() != null && AdEngine.INSTANCE.getConfig().getAppsOnDeviceConfig() != null &&
                AdEngine.INSTANCE.getConfig().getAppsOnDeviceConfig().isEnableDataCollection()) {
                AppContext.getInstance().worker.post(() -> {
                    try {
                        if (registeredHeadsetReceiver == null) {
                            IntentFilter intf = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
                            HeadsetInfoReceiver headsetInfoReceiver = new HeadsetInfoReceiver();
                            context.registerReceiver(headsetInfoReceiver, intf);
                            registeredHeadsetReceiver = headsetInfoReceiver;
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.recordException(e);
                        ThrowableX.printStackTraceIfDebug(e);
                    }

                    try {
                        // From API 33 (TIRAMISU) the battery receiver is registered with
                        // RECEIVER_NOT_EXPORTED; below that the two-argument call is used.
                        // setRegistered(true) runs only if registration did not throw.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                context.registerReceiver(BatteryReceiver.INSTANCE, BatteryReceiver.INSTANCE.getIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
                            } else {
                                context.registerReceiver(BatteryReceiver.INSTANCE, BatteryReceiver.INSTANCE.getIntentFilter());
                            }
                        } else {
                            context.registerReceiver(BatteryReceiver.INSTANCE, BatteryReceiver.INSTANCE.getIntentFilter());
                        }
                        BatteryReceiver.INSTANCE.setRegistered(true);
                    } catch (Exception e) {
                        CrashlyticsLogger.recordException(e);
                        ThrowableX.printStackTraceIfDebug(e);
                    }
                });
        }
    }

    /**
     * Entry point from PVServiceDelegate. A new merger is made on each call, so counts never carry
     * over between runs.
     */
    @Override
    protected void doWorkContinue(@NonNull final Context context, @Nullable final Intent intent,
                                  @NonNull final Map<String, Object> extraData, @NonNull final AsyncServiceWorkCallback callback) {
        doWork(context, new AsyncServiceWorkMerger(NB_TASKS, callback));
    }

}
