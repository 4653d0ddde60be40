/*
 * Refreshes label reference data from the REST API through three independent requests: genres,
 * categories and functions. Genres and categories are saved through LabelsDatabase, while
 * functions are turned into Function objects and kept only in LabelCache. Each request is handed
 * to PvRetrofitClient.fire with a callback, and onHandleIntent moves on to the next one without
 * reading any result, then calls stopForeground. Errors thrown while building or firing a request
 * are logged with code -3; errors while handling a response are logged with code -2.
 */
package com.sylalix.mobile.labels;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.community.model.GenreObject;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.member.Function;
import com.sylalix.mobile.member.KeyValuePair;
import com.sylalix.mobile.member.KeyValuePairs;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.utils.BaseIntentService;
import com.sylalix.mobile.utils.NotificationUtils;
import com.sylalix.mobile.utils.Util;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class LabelsRefreshService extends BaseIntentService {

    private static final String TAG;

    static
    {
        // TAG is the worker name used by the no-argument constructor.
        TAG = LabelsRefreshService.class.getSimpleName();
    }

    /**
     * Taken once when the service instance is created and shared by the genre and category
     * callbacks.
     */
    private LabelsDatabase labelsDatabase = LabelsDatabase.getInstance();

    @Override
    protected int getNotificationId() {
        // Matches the id that onHandleIntent passes to startForeground.
        return 7;
    }

    public LabelsRefreshService(String name) {
        super(name);
    }

    public LabelsRefreshService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // When the service fix flag is on, this method makes no startForeground call of its own.
        if(!Util.isServiceFixEnabled()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForeground(7,
                            NotificationUtils.getNotification(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The default query params are concatenated first, then Util.appendApiKey adds the API key
        // to the whole URL. This URL is also the key under which failures are logged.
        final String finalUrlAllGenre = Util
                .appendApiKey("https://api.app.example/pvrest-2/restapi/dimlabels/genres?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
            // A null API client skips this request silently, with nothing logged.
            if (pvRetrofitApi != null) {
                PvRetrofitClient.fire(pvRetrofitApi.getGenre(finalUrlAllGenre), new PvRetrofitCallback<GenreListResponse>() {
                    @Override
                    public void onSuccess(GenreListResponse result, int httpStatusCode) {
                        try {
                            // A null or empty item list saves nothing, so the stored genres stay
                            // as they were.
                            if (result != null && !CollectionUtils.isEmpty(result.getItems())) {
                                List<GenreObject> genres = result.getItems();

                                labelsDatabase.saveAllGenres(genres);

                            }
                        } catch (Exception e) {
                            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenre, -2, e);
                        }
                    }

                    // Failures are ignored, so a failed request leaves earlier data in place.
                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
            }
        }catch (Exception e) {
        NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenre, -3, e);
        Timber.e(e, "Exception fetching filtered labels");
        }

        final String finalUrlAllCategory = Util
                .appendApiKey("https://api.app.example/pvrest-2/restapi/dimlabels/categories?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
            if (pvRetrofitApi != null) {
                PvRetrofitClient.fire(pvRetrofitApi.getCategory(finalUrlAllCategory),
                        new PvRetrofitCallback<GenreListResponse>() {
                            @Override
                            public void onSuccess(GenreListResponse result, int httpStatusCode) {
                                try {
                                    if (result != null && !CollectionUtils.isEmpty(result.getItems())) {
                                        List<GenreObject> labels = result.getItems();

                                        if (labels != null && labels.size() > 0) {
                                            labelsDatabase.saveAllCategories(labels);
                                        }
                                    }
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory, -2, e);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }


        final String finalUrlAllLabel = Util
                .appendApiKey("https://api.app.example/pvrest-2/restapi/labels/functions?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
            if (pvRetrofitApi != null) {
                PvRetrofitClient.fire(pvRetrofitApi.getFunctions(finalUrlAllLabel),
                        new PvRetrofitCallback<KeyValuePairs>() {
                            @Override
                            public void onSuccess(KeyValuePairs result, int httpStatusCode) {
                                try {
                                    if (result != null && !CollectionUtils.isEmpty(result.getList())) {
                                        // Each KeyValuePair becomes one Function with the same key
                                        // and value, in response order.
                                        List<Function> functions = new LinkedList<>();
                                        for (KeyValuePair keyValuePair : result.getList()) {
                                            functions.add(new Function(keyValuePair.getKey(), keyValuePair.getValue()));
                                        }


                                        // Functions go only to the in-memory cache. This service
                                        // does not write them to the database.
                                        LabelCache.getInstance().setFunctions(functions);

                                    }
                                } catch (Exception e) {
                                    NetworkExceptionLogger.INSTANCE.logException(finalUrlAllLabel, -2, e);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {

                            }
                        });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllLabel, -3, e);
            Timber.e(e, "Exception fetching functions");
        }

        // Runs right after the three requests are fired, whatever happened to them.
        try {
            stopForeground(true);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

}
