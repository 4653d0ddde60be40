/*
 * Periodic housekeeping service, started by AlarmNotification. It deletes older rows from several
 * news and notification tables. When online, it refetches labels and follows, but only if those
 * tables already hold rows. It deletes those rows before firing the request. Results return
 * through two listener callbacks: type 16 for labels from PreferenceHanlder, and type 18 for
 * follows from DetailResponse1. onErrorResponse is empty, so a failed refetch leaves the emptied
 * table empty until a later run.
 */
package com.sylalix.mobile.alarms;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.android.volley.VolleyError;
import com.sylalix.mobile.appdb.BaseNewsDataBaseConnection;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.appdb.FollowsDatabaseConnection;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.core.FollowInfo;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.myfeeds.LableData;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.utils.BaseIntentService;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.volleyrequest.DetailResponse1;

import java.util.Arrays;

public class DatabaseFunction extends BaseIntentService implements PreferenceHanlder.PreferenceListner, DetailResponse1.TrendingListener {
    private static final String TAG = DatabaseFunction.class.getSimpleName();
    private NavDBProvider navDBProvider;
    private PreferencesDB preferencesDB;
    private FollowsDatabaseConnection followsDatabaseConnection;

    public DatabaseFunction() {
        super("database deltion");
        navDBProvider = new NavDBProvider();
        preferencesDB = PreferencesDB.getInstance();
        followsDatabaseConnection = FollowsDatabaseConnection.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Goes foreground only when the service fix is off and the device runs Android O or
            // later; id 3 matches getNotificationId.
            if (!Util.isServiceFixEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForeground(3, NotificationUtils.getNotification(this));
            }
            DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
            // Each deletePreviousRecords call names a table and the date column used to select the
            // rows to drop.
            detailedDBProvider.deletePreviousRecords("more_newst", "date1");
            PreferencesDB.getInstance().deletepastNotificaons();

            BaseNewsDataBaseConnection
                    .getInstance()
                    .deletePreviousRecords("light_weight_table", "inserted_date");

            detailedDBProvider.deletePreviousRecords("more_trending", "published_date");
            BaseNewsDataBaseConnection.getInstance().deleteMoreThenThreeDaysRecords("home_news");
            BaseNewsDataBaseConnection.getInstance().deleteMoreThenThreeDaysRecords("home_breaking_news");

            try {
                if (Util.isConnectedToNetwork(getApplicationContext())) {
                    // An empty labels table is never filled here; only an existing set is
                    // replaced.
                    if(navDBProvider.getLabelsCount() > 0) {
                        navDBProvider.deleteLabels();
                        String finalUrlMain = "https://api.newsapp.example/pvrest-2/restapi/labels/mainsearch?" + Util.getDefaultParamsOld();
                        PreferenceHanlder preferenceHanlder = new PreferenceHanlder();
                        // 16 is the type the two-argument onResponse checks to recognise the
                        // labels result.
                        preferenceHanlder.setType(16);
                        preferenceHanlder.setPreferenceListner(this);
                        preferenceHanlder.setClassType(LableData.class);
                        preferenceHanlder.makePreferenceRequest(finalUrlMain);
                    }

                    if(followsDatabaseConnection.getFollowChannelsList().size() > 0){
                        followsDatabaseConnection.delAllFollows();
                        // The follows URL is keyed by this device's id from UserSharedPref, with
                        // device type 2.
                        String url = "https://api.newsapp.example/pvrest-2/restapi/user/" +
                                UserSharedPref.getInstance().getDeviceId() + "/devicetype/2/follows?" + Util.getDefaultParamsOld();

                        DetailResponse1 detailResponse = new DetailResponse1();
                        // 18 is the requestType the three-argument onResponse checks before
                        // inserting follows.
                        detailResponse.setType(18);
                        detailResponse.setTrendingListner(this);
                        detailResponse.setaClass(FollowInfo.class);
                        detailResponse.makeServerRequest(url);
                    }
                }
            } catch (Exception e) {
                // Network-stage errors are only logged, so stopForeground still runs after them.
                Log.e(TAG, "onHandleIntent " + e);
            }
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(Object response, int type) {
        if(type == 16){
            LableData lableObject;
            try {
                lableObject = (LableData) response;
                // A null labels array throws here, and the exception is caught and logged without
                // storing anything.
                if (lableObject.getLabels().length > 0) {
                    navDBProvider.storeLablesinDB(Arrays.asList(lableObject.getLabels()));
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception handling in onResponse " + e);
            }
        }
    }

    @Override
    public void onResponse(Object response, int requestType, String from) {
        try {
            if(requestType == 18) {
                FollowInfo followInfo = (FollowInfo) response;
                // Follows are inserted into the "follows" table only when the response holds at
                // least one entry.
                if (followInfo != null && followInfo.getFollows().length > 0) {
                    followsDatabaseConnection.insert("follows", Arrays.asList(followInfo.getFollows()));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onResponse " + e);
        }
    }

    @Override
    protected int getNotificationId() {
        return 3;
    }
}
