/*
 * Prunes old rows from the news, trending, notification and home tables. Then, when online, it
 * replaces the locally stored labels and follows with fresh server copies, but only when some
 * already exist. doWork keeps the merger in a field because results come back through listener
 * callbacks on this object. The two-argument onResponse stores labels for request type 16, the
 * three-argument one stores follows for type 18, and onErrorResponse serves both. The merger
 * counts two tasks, labels and follows.
 */
package com.sylalix.mobile.alarms;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appdb.BaseNewsDataBaseConnection;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.appdb.FollowsDatabaseConnection;
import com.sylalix.mobile.appdb.NavDBProvider;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.core.FollowInfo;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.myfeeds.LableData;
import com.sylalix.mobile.myfeeds.PreferenceHanlder;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.volleyrequest.DetailResponse1;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DatabaseInvalidationServiceDelegate extends PVServiceDelegate implements PreferenceHanlder.PreferenceListner, DetailResponse1.TrendingListener {

    private static final String TAG = "DatabaseInvalidationServiceDelegate";
    private static final int NB_TASKS = 2;
    /**
     * Set by each doWork call and read by the listener callbacks, so it must be assigned before
     * any request starts.
     */
    private AsyncServiceWorkMerger merger;

    private void doWork(Context context, AsyncServiceWorkMerger merger) {
        this.merger = merger;
        DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
        detailedDBProvider.deletePreviousRecords("more_newst", "date1");

        // With a null callback no step waits for the notification cleanup; none of these deletions
        // is counted by the merger.
        PreferencesDB.getInstance().deletepastNotificaons(AppContext.getInstance().worker.getHandler(), null);
        BaseNewsDataBaseConnection.getInstance().deletePreviousRecords("light_weight_table", "inserted_date");
        detailedDBProvider.deletePreviousRecords("more_trending", "published_date");

        BaseNewsDataBaseConnection.getInstance().deleteMoreThenThreeDaysRecords("home_news");
        BaseNewsDataBaseConnection.getInstance().deleteMoreThenThreeDaysRecords("home_breaking_news");

        NavDBProvider navDBProvider = new NavDBProvider();
        FollowsDatabaseConnection followsDatabaseConnection = FollowsDatabaseConnection.getInstance();

        try {
            if (Util.isConnectedToNetwork(context)) {
                // Labels are refreshed only when some are stored; a count of zero marks the task
                // as done with no request.
                navDBProvider.getLabelsCount(nbLabels -> {
                    if (nbLabels > 0) {
                        // Local labels are removed before the request, so afterwards only what
                        // onResponse stores remains.
                        navDBProvider.deleteLabels();

                        String url = "https://api.newsportal.example/pvrest-2/restapi/labels/mainsearch?" + Util.getDefaultParamsOld();
                        PreferenceHanlder fetchLabels = new PreferenceHanlder();
                        // Type 16 is passed back to onResponse, which uses it to decide whether to
                        // store labels.
                        fetchLabels.setType(16);
                        fetchLabels.setPreferenceListner(this);
                        fetchLabels.setClassType(LableData.class);
                        fetchLabels.makePreferenceRequest(url);
                    } else {
                        merger.increment();
                    }
                });
                followsDatabaseConnection.getFollowChannelsList(list -> {
                    // Follows use the same rule: a non-empty local list is deleted and refetched
                    // as type 18, and an empty one just counts the task.
                    if (list.size() > 0) {
                        followsDatabaseConnection.delAllFollows();
                        DetailResponse1 detailResponse1 = new DetailResponse1();
                        detailResponse1.setType(18);
                        detailResponse1.setTrendingListner(this);
                        detailResponse1.setaClass(FollowInfo.class);
                        String url = "https://api.newsportal.example/pvrest-2/restapi/user/" + UserSharedPref.getInstance().getDeviceId() + "/devicetype/2/follows?" + Util.getDefaultParamsOld();
                        detailResponse1.makeServerRequest(url);
                    } else {
                        merger.increment();
                    }
                });
            } else {
                // Offline, forceFinish closes the merger in place of the two task reports.
                merger.forceFinish();
            }
        } catch (Exception e) {
            Log.e(TAG, "onHandleIntent " + e);
            merger.forceFinish();
        }
    }

    @Override
    protected void doWorkContinue(@NonNull Context context,
                                  @Nullable Intent intent,
                                  @NonNull Map<String, Object> extraData,
                                  @NonNull AsyncServiceWorkCallback callback) {
        doWork(context, new AsyncServiceWorkMerger(NB_TASKS, callback));
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        merger.incrementOnError();
    }

    @Override
    public void onResponse(Object o, int type) {
        // Storing is posted through AppContext.postParallelIO, and the increment sits inside that
        // task, so labels are counted only after the store attempt.
        AppContext.postParallelIO(() -> {
            if (type == 16) {
                try {
                    LableData lableData = (LableData) o;
                    // An empty label array stores nothing, and labels were deleted before the
                    // request; any other type skips storing but still increments.
                    if (lableData.getLabels().length > 0) {
                        NavDBProvider navDBProvider = new NavDBProvider();
                        navDBProvider.storeLablesinDB(Arrays.asList(lableData.getLabels()));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception handling in onResponse " + e);
                }
            }
            merger.increment();
        });
    }

    @Override
    public void onResponse(Object response, int type, String request) {
        if (type == 18) {
            try {
                FollowInfo followInfo = (FollowInfo) response;
                // A null response or an empty follows array inserts nothing; a failed cast or
                // insert is logged, and the task still counts as done.
                if (null != followInfo && followInfo.getFollows().length > 0) {
                    FollowsDatabaseConnection followsDatabaseConnection = FollowsDatabaseConnection.getInstance();
                    followsDatabaseConnection.insert("follows", Arrays.asList(followInfo.getFollows()));
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception in onResponse " + e);
            }
        }
        merger.increment();
    }
}
