/*
 * Saves an incoming push notification to the local preferences database unless a row with the same
 * uid is already there, and reports the end of that work through a one-task result merger. persist
 * first runs the asynchronous lookup in isPresentInDb on the shared worker handler. A new
 * notification is then stored and announced with a broadcast, and the seen count is read. Updating
 * the notification count from that seen count is posted to the worker before the merger completes.
 * The static canProcessNotifications separately answers whether the daily and hourly limits still
 * allow processing.
 */
package com.sylalix.mobile.pushnotifications;

import android.content.Context;
import android.content.Intent;

import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkResultCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkResultMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.appdb.SqlCallback;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.concurrent.atomic.AtomicReference;

public class PushNotificationPersister {

    /**
     * The merger finishes after one increment, which persist gives only after the notification
     * count update has run; the duplicate and failure paths end it early with forceFinish instead.
     */
    private static final int NB_TASKS = 1;
    private final Context context;

    /**
     * Replaced on every persist call and read later from its callbacks, so only one persist should
     * be in flight per instance at a time.
     */
    private AsyncServiceWorkResultMerger<Boolean> merger;

    public PushNotificationPersister(Context context) {
        this.context = context;
    }

    private Context getApplicationContext() {
        return context;
    }

    /**
     * Reports true only when a stored notification is found and both uids are non-null and equal
     * ignoring case, so a null uid on either side counts as not stored; a failure while starting
     * the query reports false, which leads persist to store the notification.
     */
    private void isPresentInDb(final NotificationObj notif, final SqlCallback<Boolean> callback) {
        try {
            PreferencesDB.getInstance().getNotificationById(AppContext.getInstance().worker.getHandler(), notif, foundNotif -> {
                boolean alreadyStored = false;

                if (foundNotif != null) {
                    String foundNotificationUid = foundNotif.getUid();
                    if (foundNotificationUid != null && notif.getUid() != null && foundNotificationUid.equalsIgnoreCase(notif.getUid()))
                        alreadyStored = true;
                }

                callback.onComplete(alreadyStored);
            });
        } catch (Exception ex) {
            ThrowableX.printStackTraceIfDebug(ex);
            callback.onComplete(false);
        }
    }

    public static void canProcessNotifications(String checkForSoundPlay, SqlCallback<Boolean> callback) {
        try {
            // Passes 24 with the daily limit and 1 with the hourly limit, along with the sound
            // setting; any positive count from the query allows processing, while zero, a negative
            // value or a failure starting the query answers false.
            PreferencesDB.getInstance().getLastReceivedNotificationsCountWithInDayAndHourlyLimits(
                    AppContext.getInstance().worker.getHandler(), checkForSoundPlay,
                    24, Util.getDailyNotificationLimit(),
                    1, Util.notificationLimitForOneHour(), integer -> {
                boolean canProcessing = false;
                if (integer > 0) {
                    canProcessing = true;
                }
                callback.onComplete(canProcessing);
            });
        } catch (Exception ex) {
            callback.onComplete(false);
        }
    }

    public void persist(final NotificationObj notif, AsyncServiceWorkResultCallback<Boolean> callback) {
        merger = new AsyncServiceWorkResultMerger<>(NB_TASKS, new AtomicReference<>(Boolean.FALSE), callback);
        try {
            CrashlyticsLogger.log("PushNotificationPersister.isPresentInDb");
            isPresentInDb(notif, alreadyStored -> {
                // The shared result starts as false and is set here to the lookup's answer before
                // either branch finishes the merger.
                merger.getResultReference().set(alreadyStored);
                CrashlyticsLogger.log("PushNotificationPersister.persist");
                if (!alreadyStored) {
                    PreferencesDB.getInstance().storeNotifiInfo(notif);

                    Intent seenCountBroadCast = new Intent("com.sylalix.A_CUSTOM_INTENT");
                    getApplicationContext().sendBroadcast(seenCountBroadCast);

                    PreferencesDB.getInstance().getIsSeenCount(integer -> {
                        try {

                            // The count update runs on the worker, and the merger is incremented
                            // after it even when the update throws; only a failure to post reaches
                            // the error increment below.
                            AppContext.getInstance().worker.post(() -> {
                                try {
                                    Utils.updateNotificationCount(integer);
                                } catch (Exception ex) {
                                    ThrowableX.printStackTraceIfDebug(ex);
                                }
                                merger.increment();
                                CrashlyticsLogger.log("PushNotificationPersister.persist.updateNotification.complete");
                            });
                        } catch (Exception ex) {
                            CrashlyticsLogger.log("PushNotificationPersister.persist.updateNotification.exception " + ex);
                            ThrowableX.printStackTraceIfDebug(ex);
                            merger.incrementOnError();
                        }
                    });
                } else {
                    CrashlyticsLogger.log("PushNotificationPersister.persist.skippedDueToNotificationPresent");
                    merger.forceFinish();
                }
            });
        } catch (Exception ex) {
            CrashlyticsLogger.log("PushNotificationPersister.persist.exception " + ex);
            ThrowableX.printStackTraceIfDebug(ex);
            merger.forceFinish();
        }
    }



}
