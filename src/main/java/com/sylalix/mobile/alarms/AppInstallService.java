/*
 * Downloads the genre and category label lists and stores them in LabelsDatabase. onHandleIntent
 * first promotes the service to the foreground on Android O and later, then fires two independent
 * requests through PvRetrofitClient, but only when the network is connected. Each success callback
 * saves a non-empty item list, and failure callbacks do nothing. Exceptions are reported to
 * NetworkExceptionLogger with -2 when raised while handling a response and -3 when raised while
 * building or firing a request. stopForeground is called once both requests have been handed to
 * fire.
 */
package com.sylalix.mobile.alarms;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;

import java.util.List;

import timber.log.Timber;

public class AppInstallService extends IntentService {
    private static final String TAG = AppInstallService.class.getSimpleName();
    /**
     * Fetched once in the constructor and shared by both success callbacks.
     */
    private LabelsDatabase labelsDatabase;

    public AppInstallService() {
        super("AppOnInstallService");
        labelsDatabase = LabelsDatabase.getInstance();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The notification id here is 22, and a failure to go foreground is only logged,
            // because the fetch block that follows has its own try.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForeground(22, NotificationUtils.getNotification(this));
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception invoking events " + e);
        }
        try {

            // When offline, no request is made and the service only leaves the foreground.
            if(Util.isConnectedToNetwork(getApplicationContext())){
                String finalUrlAllGenres = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/dimlabels/genres?" + Util.getDefaultParamsOld());
                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    // A null api skips this request without logging anything.
                    if(api != null) {
                        PvRetrofitClient.fire(api.getGenre(finalUrlAllGenres), new PvRetrofitCallback<GenreListResponse>() {

                            @Override
                            public void onSuccess(GenreListResponse response, int status) {
                                try {
                                    // CollectionUtils.isEmpty is true for both null and empty
                                    // lists, so an empty response leaves the stored genres
                                    // untouched.
                                    if (response != null && !CollectionUtils.isEmpty(response.getItems())) {
                                        List<GenreObject> labels = response.getItems();
                                        labelsDatabase.saveAllGenres(labels);
                                    }
                                } catch (Exception ex) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenres, -2, ex);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
                    }
                }catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenres, -3, ex);
                    Timber.e(ex, "Exception fetching filtered labels");
                }

                // Because it has its own try, this request is still fired if firing the genre
                // request threw.
                String finalUrlAllCategory = Util.appendApiKey("https://api.newsapp.example/pvrest-2/restapi/dimlabels/categories?" + Util.getDefaultParamsOld());

                try {
                    PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
                    if(api != null) {
                        PvRetrofitClient.fire(api.getCategory(finalUrlAllCategory), new PvRetrofitCallback<GenreListResponse>() {

                            @Override
                            public void onSuccess(GenreListResponse response, int status) {
                                try {
                                    if (response != null && !CollectionUtils.isEmpty(response.getItems())) {
                                        List<GenreObject> labels = response.getItems();
                                        if (labels != null && labels.size() > 0) {
                                            labelsDatabase.saveAllCategories(labels);
                                        }
                                    }
                                } catch (Exception ex) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory, -2, ex);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
                    }
                }catch (Exception ex) {
                    NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory, -3, ex);
                    Timber.e(ex, "Exception fetching filtered labels");
                }
            }
            stopForeground(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors not caught by the inner blocks are sent to Crashlytics and logged;
            // stopForeground is then not reached.
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e(TAG, "Exception invoking api requests " + e);
        }
    }
}
