/*
 * Fetches three label datasets from the REST API: genres, categories and label functions. Genres
 * and categories are saved to LabelsDatabase, and functions are turned into Function objects and
 * placed in LabelCache. doWorkContinue creates a merger expecting three results, and doWork starts
 * all three requests one after another without waiting on any of them. For the merger to reach its
 * count, each request path must end in exactly one increment or incrementOnError, including null
 * responses, empty lists, failed calls, a missing API client and thrown exceptions. Database saves
 * increment from their own completion callback.
 */
package com.sylalix.mobile.labels;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.analytics.CrashlyticsLogger;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.community.model.GenreListResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.member.Function;
import com.sylalix.mobile.member.KeyValuePair;
import com.sylalix.mobile.member.KeyValuePairs;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.utils.Util;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import timber.log.Timber;

public class LabelsRefreshServiceDelegate extends PVServiceDelegate {

    /**
     * One count per fetch started in doWork; adding or removing a fetch means changing this number
     * to match.
     */
    private static final int NB_TASKS = 3;

    /**
     * Saves a non-empty category list through LabelsDatabase and counts the task only when the
     * save callback runs. A null response or empty item list increments at once, so a missing
     * payload counts as success rather than error.
     */
    private void allCategoriesSuccess(GenreListResponse genreListResponse, final String finalUrlAllCategory, AsyncServiceWorkMerger asyncServiceWorkMerger)
    {
        try {
            if (genreListResponse != null) {
                List dimList = genreListResponse.getItems();
                if (!CollectionUtils.isEmpty(genreListResponse.getItems())) {
                    if (dimList != null && dimList.size() > 0) {
                        LabelsDatabase.getInstance().saveAllCategories(dimList,
                                AppContext.getInstance().worker.getHandler(), (v) -> {
                                    asyncServiceWorkMerger.increment();
                                });

                    } else asyncServiceWorkMerger.increment();
                } else asyncServiceWorkMerger.increment();
            } else asyncServiceWorkMerger.increment();
         } catch (Exception e) {
            // Across this class, -2 is the code logged for failures while handling a received
            // response, and -3 for failures while building or sending a request.
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory,-2,e );
            asyncServiceWorkMerger.incrementOnError();
        }
    }

    /**
     * The three fetches share one merger, and their results may arrive in any order.
     */
    private void doWork(Context context, AsyncServiceWorkMerger asyncServiceWorkMerger) {
        fetchAllGenres(asyncServiceWorkMerger);
        fetchAllCategories(asyncServiceWorkMerger);
        fetchAllLabelsFunctions(asyncServiceWorkMerger);

    }

    private void fetchAllCategories(AsyncServiceWorkMerger asyncServiceWorkMerger) {

        // The request URL is the fixed endpoint plus the default query parameters, with the API
        // key appended by Util.
        final String finalUrlAllCategory = Util.appendApiKey("https://api.storyhub.example/pvrest-2/restapi/dimlabels/categories?" +
                Util.getDefaultParamsOld());
        try {

                PvRetrofitApi postsRequest = PvRetrofitClient.INSTANCE.api();
                // A null API client counts as a failed task, so the merger can still reach three.
                if(postsRequest != null) {
                    Call<GenreListResponse> postCallMore = postsRequest.getCategory(finalUrlAllCategory);
                    PvRetrofitClient.fire(postCallMore, new PvRetrofitCallback<GenreListResponse>() {
                        @Override
                        public void onSuccess(GenreListResponse genreListResponse, int code) {
                            // Success handling, including the task count, is delegated so the save
                            // callback can finish the count later.
                            allCategoriesSuccess(genreListResponse,finalUrlAllCategory,asyncServiceWorkMerger);
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            // A transport or HTTP failure is counted as an error here without
                            // being logged.
                            asyncServiceWorkMerger.incrementOnError();

                        }
                    });
                }
                else asyncServiceWorkMerger.incrementOnError();

        } catch (Exception e) {
            // This catch covers exceptions thrown while building the URL's call or handing it to
            // fire. It counts an error and records it to Crashlytics, the network logger and
            // Timber.
            asyncServiceWorkMerger.incrementOnError();
            CrashlyticsLogger.recordException(e);
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllCategory,-3,e);
            Timber.e(e ,"Exception fetching filtered labels");

        }

    }

    /**
     * Same flow as fetchAllCategories, against the genres endpoint. Its catch block does not
     * record the exception to Crashlytics.
     */
    private void fetchAllGenres(AsyncServiceWorkMerger asyncServiceWorkMerger) {

        final String finalUrlAllGenre = Util.appendApiKey("https://api.storyhub.example/pvrest-2/restapi/dimlabels/genres?" +
                Util.getDefaultParamsOld());
        try {

            PvRetrofitApi postsRequest = PvRetrofitClient.INSTANCE.api();
            if(postsRequest != null) {
                Call<GenreListResponse> postCallMore = postsRequest.getGenre(finalUrlAllGenre);
                PvRetrofitClient.fire(postCallMore, new PvRetrofitCallback<GenreListResponse>() {
                    @Override
                    public void onSuccess(GenreListResponse genreListResponse, int code) {
                            onAllGenresSuccess(genreListResponse,finalUrlAllGenre,asyncServiceWorkMerger);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        asyncServiceWorkMerger.incrementOnError();


                    }
                });
            }
            else asyncServiceWorkMerger.incrementOnError();

        }
        catch (Exception e) {
            asyncServiceWorkMerger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenre,-3,e);
            Timber.e(e ,"Exception fetching filtered labels");

        }

    }
    /**
     * Same request flow as the other fetches, but the response is parsed as KeyValuePairs, and
     * success stores into LabelCache instead of the database.
     */
    private void fetchAllLabelsFunctions(AsyncServiceWorkMerger asyncServiceWorkMerger) {

        final String finalUrlAllLabel = Util.appendApiKey("https://api.storyhub.example/pvrest-2/restapi/labels/functions?" +
                Util.getDefaultParamsOld());
        try {

            PvRetrofitApi functionsRequest = PvRetrofitClient.INSTANCE.api();
            if(functionsRequest != null) {
                Call<KeyValuePairs> functionCall = functionsRequest.getFunctions(finalUrlAllLabel);
                PvRetrofitClient.fire(functionCall, new PvRetrofitCallback<KeyValuePairs>() {
                    @Override
                    public void onSuccess(KeyValuePairs functionsList, int code) {

                            onAllLabelsSuccess(functionsList,finalUrlAllLabel,asyncServiceWorkMerger);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        asyncServiceWorkMerger.incrementOnError();
                    }
                });
            }
            else asyncServiceWorkMerger.incrementOnError();

        }
        catch (Exception e) {
            asyncServiceWorkMerger.incrementOnError();
            CrashlyticsLogger.recordException(e);
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllLabel,-3,e);
            Timber.e(e ,"Exception fetching functions");

        }

    }

    /**
     * Saves a non-empty genre list through LabelsDatabase and counts the task from the save
     * callback. A null response or empty item list is counted as success straight away, and
     * exceptions are logged with -2 and counted as errors.
     */
    private void onAllGenresSuccess(GenreListResponse genreListResponse, final String finalUrlAllGenre, AsyncServiceWorkMerger asyncServiceWorkMerger) {
        try {
            if (genreListResponse != null) {
                List dimList = genreListResponse.getItems();
                if (!CollectionUtils.isEmpty(genreListResponse.getItems())) {
                    LabelsDatabase.getInstance().saveAllGenres(dimList,
                            AppContext.getInstance().worker.getHandler(), (v) -> {
                                asyncServiceWorkMerger.increment();
                            });

                } else asyncServiceWorkMerger.increment();

            } else asyncServiceWorkMerger.increment();
      } catch (Exception e) {
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllGenre,-2,e);
            asyncServiceWorkMerger.incrementOnError();
      }
    }

    /**
     * Converts each key-value pair into a Function in list order and hands the list to LabelCache.
     * For example, two pairs yield a two-element list in the same order. A null response or empty
     * list leaves the cached functions unchanged.
     */
    private void onAllLabelsSuccess(KeyValuePairs functionsList, final String finalUrlAllLabel, AsyncServiceWorkMerger asyncServiceWorkMerger) {
        try {
            if (functionsList != null) {
                if (!CollectionUtils.isEmpty(functionsList.getList())) {
                    List<Function> listLabels = new LinkedList<>();
                    for (KeyValuePair e : functionsList.getList()) {
                        Function f = new Function(e.getKey(), e.getValue());
                        listLabels.add(f);
                    }
                    LabelCache.getInstance().setFunctions(listLabels);
                }
            }
         } catch (Exception e) {
            NetworkExceptionLogger.INSTANCE.logException(finalUrlAllLabel,-2,e);
        }
        // The increment sits outside the try, so this task always counts as success, even when
        // conversion threw and nothing was stored.
        asyncServiceWorkMerger.increment();
    }

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> data, @NonNull AsyncServiceWorkCallback callback)
    {
        // doWork returns right after starting the requests; the callback is reached only through
        // the merger.
        doWork(context, new AsyncServiceWorkMerger(NB_TASKS, callback));
    }

}
