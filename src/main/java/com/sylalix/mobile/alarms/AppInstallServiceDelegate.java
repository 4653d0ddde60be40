/*
 * Refreshes the stored genre and category label lists from the REST API and reports to an
 * AsyncServiceWorkMerger sized for the two fetches. doWorkContinue wraps the service callback in a
 * new merger and hands it to doWork. doWork starts both requests when a network is present, or
 * force-finishes the merger when it is not. Each request reports back with increment on success,
 * including an empty result, or with incrementOnError on failure. A non-empty list is counted only
 * from the labels database's save callback, which uses the shared worker handler.
 */
package com.sylalix.mobile.alarms;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AppInstallServiceDelegate extends PVServiceDelegate {

    /**
     * Must equal the number of fetches doWork starts, genres and categories, since the merger
     * counts that many reports before it finishes.
     */
    private static final int NB_TASKS = 2;

    private void doWork(Context context, AsyncServiceWorkMerger merger) {
        if(Util.isConnectedToNetwork(context)) {
            fetchGenres(merger);
            fetchCategories(merger);
        } else {
            // With no network no request is sent, so forceFinish closes the merger instead of
            // waiting for two reports that cannot arrive.
            merger.forceFinish();
        }
    }

    private void fetchCategories(AsyncServiceWorkMerger merger) {

        // Default query parameters are appended before the API key is added; the final string is
        // captured by the callback and by the logger below.
        String finalUrlAllCategory = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/dimlabels/categories?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getCategory(finalUrlAllCategory), new PvRetrofitCallback<GenreListResponse>() {
                    @Override
                    public void onSuccess(GenreListResponse genreListResponse, int responseCode) {
                        onFetchCategoriesSuccess(genreListResponse, finalUrlAllCategory, merger);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }
                });
            } else {
                // A missing API client counts as a failed task, so the merger still receives its
                // report.
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            // Code -3 marks an error thrown while starting the request, while -2 in
            // onFetchCategoriesSuccess marks one thrown while handling the response.
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    private void fetchGenres(AsyncServiceWorkMerger merger) {

        String finalUrlAllGenres = Util.appendApiKey("https://api.newsportal.example/pvrest-2/restapi/dimlabels/genres?" + Util.getDefaultParamsOld());
        try {
            PvRetrofitApi api = PvRetrofitClient.INSTANCE.api();
            if (api != null) {
                PvRetrofitClient.fire(api.getGenre(finalUrlAllGenres), new PvRetrofitCallback<GenreListResponse>() {
                    @Override
                    public void onSuccess(GenreListResponse genreListResponse, int responseCode) {
                        onFetchGenresSuccess(genreListResponse, finalUrlAllGenres, merger);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        merger.incrementOnError();
                    }
                });
            } else {
                merger.incrementOnError();
            }
        } catch (Exception e) {
            merger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenres, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    private void onFetchCategoriesSuccess(GenreListResponse genreListResponse, String finalUrlAllCategory, AsyncServiceWorkMerger merger) {
        try {
            // A null response or an empty item list counts as a success without calling the
            // database, so nothing stored is changed.
            if (genreListResponse != null && !CollectionUtils.isEmpty(genreListResponse.getItems())) {
                List list = genreListResponse.getItems();
                if (list != null && list.size() > 0) {
                    // The task is counted from the save callback rather than here, so the merger
                    // does not finish before the save reports back.
                    LabelsDatabase.getInstance().saveAllCategories(list, AppContext.getInstance().worker.getHandler(),
                            v -> merger.increment());
                } else {
                    merger.increment();
                }
            } else {
                merger.increment();
            }
        } catch (Exception ex) {
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory, -2, ex);
            merger.incrementOnError();
        }
    }

    private void onFetchGenresSuccess(GenreListResponse genreListResponse, String finalUrlAllGenres, AsyncServiceWorkMerger merger) {
        try {
            if (genreListResponse != null && !CollectionUtils.isEmpty(genreListResponse.getItems())) {
                List list = genreListResponse.getItems();
                // Genres follow the same rule as categories: a non-empty list is counted from the
                // save callback, and a null or empty response increments directly below.
                LabelsDatabase.getInstance().saveAllGenres(list, AppContext.getInstance().worker.getHandler(),
                        v -> merger.increment());
            } else {
                merger.increment();
            }
        } catch (Exception ex) {
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenres, -2, ex);
            merger.incrementOnError();
        }
    }

    @Override
    protected void doWorkContinue(@NonNull Context context,
                                  @Nullable Intent intent,
                                  @NonNull Map<String, Object> extraData,
                                  @NonNull AsyncServiceWorkCallback callback) {
        // A fresh merger is built on every run, so counts from an earlier run never carry over.
        doWork(context, new AsyncServiceWorkMerger(NB_TASKS, callback));
    }
}
