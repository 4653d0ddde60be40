package com.sylalix.mobile.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.appdb.SqlCallback;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.NotificationResponse;
import com.sylalix.mobile.pushnotifications.PushNotification;
import com.sylalix.mobile.utils.Utils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Pull notification persister.
 */
public class PullNotificationPersister {

    /**
     * Completed exactly once per persist call: by increment() on either branch at the end, or by
     * forceFinish() when persisting throws.
     */
    private AsyncServiceWorkMerger merger;

    private static final int NB_TASKS = 1;

    private Context context;
    private String triggeredFrom;

    public PullNotificationPersister(Context context, String triggeredFrom) {
        this.context = context;
        this.triggeredFrom = triggeredFrom;
    }

    private Context getApplicationContext() {
        return context;
    }

    /**
     * Reports true only when a stored row exists and both uids are non-null and equal ignoring
     * case. A failed lookup reports false, so the entry is treated as new.
     */
    private void isPresentInDb(final NotificationObj notif,
                               final SqlCallback<Boolean> callback) {
        try {
            SqlCallback<NotificationObj> sqlCallback =
                    notif1 -> {
                        boolean present = (notif1 != null) && (notif1.getUid() != null) &&
                                (notif.getUid() != null) && notif1.getUid().
                                equalsIgnoreCase(notif.getUid());
                        callback.onComplete(present);
                    };
            PreferencesDB.getInstance().getNotificationById(AppContext.getInstance().worker.
                    getHandler(), notif, sqlCallback);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
            callback.onComplete(Boolean.FALSE);
        }
    }

    private void logNotificationReceivedEvent(NotificationObj notif) {
        if (notif == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The stored JSON is parsed again to build the analytics bundle. When no bundle comes
            // back, the event is still logged without the source and trigger extras.
            String notificationPush = notif.getObj();
            PushNotification notification = gson.fromJson(notificationPush, PushNotification.class);
            Bundle notificationBundle = AnalyticsUtil.getNotificationBundle(notification,
                    getApplicationContext());
            if (notificationBundle != null) {
                notificationBundle.putString("notification_source", "pull_notification");
                notificationBundle.putString("trigger", triggeredFrom);
            }
            AnalyticsHelper.getInstance().logEvent("trk_notification_received",
                    notificationBundle);
        } catch (Exception e) {
            ThrowableX.printStackTraceIfDebug(e);
        }
    }

    /**
     * Persists the notification into database.
     *
     * @param pushNotification The object which hold the notifications information.
     */
    public void persist(final NotificationResponse pushNotification,
                        final AsyncServiceWorkCallback callback) {
        // A new merger is created per call. A null notification list throws in the loop and ends
        // here in forceFinish.
        merger = new AsyncServiceWorkMerger(NB_TASKS, callback);

        CrashlyticsLogger.log("PullNotificationPersister.persist");
        try {
            persist(pushNotification);
        } catch (Exception e) {
            CrashlyticsLogger.log("PullNotificationPersister.persist.exception " + e);

            ThrowableX.printStackTraceIfDebug(e);
            CrashlyticsLogger.recordException(e);

            merger.forceFinish();
        }
    }

    private void persist(final NotificationResponse pushNotification) {
        List<PushNotification> pushNotifications =  pushNotification.getNotifications();
        // An array holder lets the lambda callbacks set the flag, since captured locals must be
        // effectively final.
        final Boolean[] toPersist = new Boolean[] { Boolean.FALSE };

        for (int i = 0; i < pushNotifications.size(); i++) {
            Gson gson = new Gson();
            Type type = new TypeToken<PushNotification>() {
            }.getType();
            String data = gson.toJson(pushNotifications.get(i), type);
            NotificationObj model = new NotificationObj();
            model.setObj(data);
            if (!TextUtils.isEmpty(pushNotifications.get(i).getUid())) {
                try {
                    // The numeric id is set only when the uid parses as a long. For example,
                    // "12345" becomes 12345, while a non-numeric uid leaves the id unset but is
                    // still stored as uid.
                    model.setId(Long.parseLong(pushNotifications.get(i).getUid()));
                } catch (Exception e) {
                    ThrowableX.printStackTraceIfDebug(e);
                }
            }
            model.setTitle(pushNotifications.get(i).getContentTitle());
            model.setType(pushNotifications.get(i).getType());
            model.setText(pushNotifications.get(i).getContentText());
            model.setImage(pushNotifications.get(i).getImageUri());
            model.setGroupId(pushNotifications.get(i).getGroupId());
            model.setUid(pushNotifications.get(i).getUid());
            model.setCreatedTs(pushNotifications.get(i).getCreatedTs());
            model.setNewsTypeId(pushNotifications.get(i).getNewsTypeId());
            model.setNotificationChannelId(pushNotifications.get(i).getNotificationChannelId());
            model.setNotificationChannel(pushNotifications.get(i).getNotificationChannel());
            model.setCustomSoundUri(pushNotifications.get(i).getCustomSoundUri());

            // Rich title and description are copied only when non-empty.
            if (pushNotifications.get(i).getRichnotification() != null) {
                if (!TextUtils.isEmpty(pushNotifications.get(i).getRichnotification().getDescription())) {
                    model.setRichNotificationDescription(pushNotifications.get(i).getRichnotification().getDescription());
                }
                if (!TextUtils.isEmpty(pushNotifications.get(i).getRichnotification().getTitle())) {
                    model.setRichNotificationTitle(pushNotifications.get(i).getRichnotification().getTitle());
                }
            }

            final String mtype = model.getType();
            // Entries with no type, an unknown type or an empty uid are skipped entirely.
            // Analytics is logged before the duplicate check, so a resent entry is still counted
            // as received.
            if ((mtype != null) && Utils.isTypeExists(mtype) && !TextUtils.isEmpty(model.getUid())) {
                logNotificationReceivedEvent(model);

                SqlCallback<Boolean> sqlCallback = aboolean -> {
                    if (!aboolean) {
                        // New entries are stored only when their channel id passes the validity
                        // check. Each stored entry sends its own broadcast.
                        if (Utils.isValidChannel(model.getNotificationChannelId())) {
                            PreferencesDB.getInstance().storeNotifiInfo(model);
                            Intent intent = new Intent("com.sylalix.A_CUSTOM_INTENT");
                            getApplicationContext().sendBroadcast(intent);
                            toPersist[0] = true;
                        }
                    }
                };
                isPresentInDb(model, sqlCallback);
            }
        }

        // The flag is read right after the loop, so it reflects only duplicate-check callbacks
        // that have already run by then.
        if (toPersist[0]) {
            PreferencesDB.getInstance().getIsSeenCount(count -> {
                // A failed count update is swallowed, so the merger still completes.
                try {
                    Utils.updateNotificationCount(count);
                } catch (Exception e) {
                    ThrowableX.printStackTraceIfDebug(e);
                }

                CrashlyticsLogger.log("PullNotificationPersister.persist.withUpdateNotificationCount");

                merger.increment();
            });
        } else {
            CrashlyticsLogger.log("PullNotificationPersister.persist.withoutUpdateNotificationCount");

            merger.increment();
        }
    }
}
