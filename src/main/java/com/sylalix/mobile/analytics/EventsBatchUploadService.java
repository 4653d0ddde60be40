/*
 * Uploads the analytics events stored in the local database as one batch request. Work is enqueued
 * through the shared job ID and handled in onHandleWork, which reads the stored events and records
 * the current time in DetailedDBProvider.LAST_EVENT_INSERTED. If there are events, Gson serializes
 * them, getPayload wraps the result as {"list": [...]}, and logEvent posts it asynchronously.
 * Stored events are deleted only when the server's reply reports a count of "1". If there are no
 * events, the alarm that broadcasts to EventsUploadReceiver is cancelled, so uploads stop until an
 * alarm is scheduled again. getNotification builds an ongoing notification with an indeterminate
 * progress bar.
 */
package com.sylalix.mobile.analytics;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.network.retrofit.ResponseObject;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.common.AndroidUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventsBatchUploadService extends JobIntentService {

    private static final String TAG = EventsBatchUploadService.class.getSimpleName();

    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 1213;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, EventsBatchUploadService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private String getDateTime() {
        // The result is 14 digits, year first down to seconds, on a 24-hour clock. Locale.US keeps
        // the digits ASCII whatever the device locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static Notification getNotification(Context context, String title, String body) {
        // The empty ID is passed only below Android O, where notification channels do not exist
        // and the builder does not use one.
        String NOTIFICATION_CHANNEL_ID = "";
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NOTIFICATION_CHANNEL_ID = NotificationUtils.createNotificationChannel(notificationManager);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                NOTIFICATION_CHANNEL_ID);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // A max of 0 and a progress of 0 with the indeterminate flag set shows a moving bar with
        // no percentage.
        builder.setProgress(0, 0, true);
        Notification notification = builder.setOngoing(true)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.pnotification)
                .setContentText(body)
                .build();
        // These flags keep the notification from being swiped away or removed by clearing all
        // notifications.
        notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
        List<Event> list = detailedDBProvider.eventsDataList();
        //log last event uploaded timestamp
        DetailedDBProvider.LAST_EVENT_INSERTED = getDateTime();
        // CollectionUtils.isEmpty is true for a null list as well as an empty one, so both cases
        // cancel the alarm.
        if (!CollectionUtils.isEmpty(list)) {
            Gson gson = new Gson();
            String json = gson.toJson(list);
            JSONObject payload = getPayload(json);
            logEvent(payload);
        } else {
            try {
                // AlarmManager.cancel finds an alarm by an equal intent, so this one must match
                // the scheduling intent: same receiver class and request code 0.
                Intent receiverIntent = new Intent(this, EventsUploadReceiver.class);
                final int flags = AndroidUtils.addMutablePropertyToPendingIntent(PendingIntent.FLAG_CANCEL_CURRENT, false);
                PendingIntent pendingIntent =
                        PendingIntent.getBroadcast(
                                this,
                                0, receiverIntent, flags);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if (alarmManager != null) {
                    Log.e("Alarm gets","Cancelled");
                    alarmManager.cancel(pendingIntent);
                }
            } catch (Exception e) {e.printStackTrace();}
        }
    }

    /**
     * Gson's output such as [{...},{...}] is re-parsed and becomes {"list":[{...},{...}]}. If
     * parsing fails, the exception is sent to Crashlytics and null is returned.
     */
    private JSONObject getPayload(String jsonString) {
        JSONObject finalObj = null;
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            finalObj = new JSONObject().put("list", jsonArray);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return finalObj;
    }

    public void logEvent(final JSONObject eventObject) {
        // The API key is appended to the batch endpoint by Util before the request is built.
        String trackingEventsUrl = Util.appendApiKey(
                "https://api.tracking.example/ndadrest/restapi/tracking/batch/appevents");
        PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
        // When the Retrofit API is not available, nothing is sent and the events stay stored for
        // the next run.
        if (pvRetrofitApi != null) {
            PvRetrofitClient.fire(pvRetrofitApi.trackBatchListEvents(trackingEventsUrl,
                            RequestBody.create(
                                    MediaType.parse("application/json; charset=utf-8"),
                                    eventObject.toString())),
                    new PvRetrofitCallback<ResponseObject>() {
                        @Override
                        public void onSuccess(ResponseObject data, int statusCode) {
                            // Any other count leaves the events in the database, so they are sent
                            // again on the next run.
                            if (data != null && data.getCount().equals("1")) {
                                new DetailedDBProvider().deleteInsertedEvents();
                            }
                        }

                        @Override
                        public void onFailure(Throwable t) {
                        }
                    });
        }
    }

}
