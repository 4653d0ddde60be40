/*
 * Starts the network work that follows a home launch: fetchAll requests the snackbar list and the
 * explore card list, then starts daily doses when they are enabled. Each list request carries the
 * etag saved from the last stored answer, and a successful answer saves its new etag and its list
 * into shared preferences. The two list fetches share one AsyncServiceWorkMerger. A handled
 * answer, even a null one or one that fails to store, reports through increment. A request that
 * cannot be made or that fails reports through incrementOnError. The daily dose step never reports
 * to the merger.
 */
package com.sylalix.mobile.home.services;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.analytics.NetworkExceptionLogger;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.ThrowableX;
import com.sylalix.mobile.home.dailydose.presentation.view.DailyDoseProcessor;
import com.sylalix.mobile.network.retrofit.PvRetrofitApi;
import com.sylalix.mobile.network.retrofit.PvRetrofitCallback;
import com.sylalix.mobile.network.retrofit.PvRetrofitClient;
import com.sylalix.mobile.other.CardExploreList;
import com.sylalix.mobile.other.SnackbarItem;
import com.sylalix.mobile.other.SnackbarList;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.LabelSharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class PostHomeLaunchApis {

    /**
     * Matches the two list fetches that report to the merger; the daily dose step is not counted.
     */
    public static final int NB_TASKS = 2;
    /**
     * Created on first use and kept, so later fetchAll calls reuse the same processor.
     */
    private DailyDoseProcessor dailyDoseProcessor;


    private void fetchCardExploreList(AsyncServiceWorkMerger asyncServiceWorkMerger) {
        // The stored etag goes into the query so the server can compare it with the list the
        // client already holds; the api key is appended to the finished URL.
        final String finalExploreCardUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/explore/cardexplorelist?" + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getCardExploreListEtag());
        try {
            // The cached list is kept until a new list arrives, so an unchanged, empty or failed
            // answer leaves it in place.
            PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
            // With no API client the task still reports, as an error, so the merger is not left
            // waiting for it.
            if (pvRetrofitApi != null) {
                PvRetrofitClient.fire(pvRetrofitApi.getCardExploreList(finalExploreCardUrl), new PvRetrofitCallback<CardExploreList>() {
                    @Override
                    public void onFailure(final Throwable e) {
                        asyncServiceWorkMerger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(final CardExploreList exploreList, final int statusCode) {
                        processCardExploreList(asyncServiceWorkMerger, exploreList,finalExploreCardUrl);
                    }
                });
            } else {
                asyncServiceWorkMerger.incrementOnError();
            }
        } catch (Exception e) {
            // Any exception while building or firing the request counts as an error and is logged
            // against the URL with -3, while storage failures below use -2.
            asyncServiceWorkMerger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalExploreCardUrl, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    private void fetchDailyDoses() {
        // When daily doses are disabled nothing is created or scheduled.
        if (Util.isDailyDoseEnabled()) {
            if (dailyDoseProcessor == null) {
                dailyDoseProcessor = new DailyDoseProcessor();
            }
            dailyDoseProcessor.startAndSchedule(true);
        }
    }


    private void fetchSnackbarList(AsyncServiceWorkMerger asyncServiceWorkMerger) {
        // Same request shape as the explore list, using the snackbar list's own stored etag.
        final String finalSnackBarListUrl = Util.appendApiKey("https://api.newsfeed.example/pvrest-2/restapi/explore/snackbarlist?" + Util.getDefaultParamsOld() + "&etag=" + LabelSharedPreference.getInstance().getSnackBarListEtag());
        try {
            PvRetrofitApi pvRetrofitApi = PvRetrofitClient.INSTANCE.api();
            if (pvRetrofitApi != null) {
                PvRetrofitClient.fire(pvRetrofitApi.getSnackBarList(finalSnackBarListUrl), new PvRetrofitCallback<SnackbarList>() {
                    @Override
                    public void onFailure(final Throwable e) {
                        asyncServiceWorkMerger.incrementOnError();
                    }

                    @Override
                    public void onSuccess(final SnackbarList snackbarList, final int statusCode) {
                        processSnackbarList(asyncServiceWorkMerger, snackbarList, finalSnackBarListUrl);
                    }
                });
            } else {
                asyncServiceWorkMerger.incrementOnError();
            }
        } catch (Exception e) {
            asyncServiceWorkMerger.incrementOnError();
            NetworkExceptionLogger.INSTANCE.logException(finalSnackBarListUrl, -3, e);
            Timber.e(e, "Exception fetching filtered labels");
        }
    }

    private void processCardExploreList(AsyncServiceWorkMerger asyncServiceWorkMerger, CardExploreList cardExploreList, String finalExploreCardUrl) {
        // A null body skips storage but still counts as a success below.
        if (cardExploreList != null) {
            try {
                // The etag is replaced only when the answer carries one, so an answer without it
                // keeps the old etag for the next request.
                if (cardExploreList.getEtag() != null) LabelSharedPreference.getInstance().setCardExploreListEtag(cardExploreList.getEtag());
                CountrySharedPreference.getInstance().storeCardExploreList(cardExploreList);
            } catch (Exception ex) {
                NetworkExceptionLogger.INSTANCE.logException(finalExploreCardUrl, -2, ex);
                ThrowableX.printStackTraceIfDebug(ex);
            }
        }
        // Outside the try, so a storage failure still counts as done rather than as an error.
        asyncServiceWorkMerger.increment();
    }

    private void processSnackbarList(AsyncServiceWorkMerger asyncServiceWorkMerger, SnackbarList snackbarList, String finalSnackBarListUrl) {
        if (snackbarList != null) {
            try {
                if (snackbarList.getEtag() != null) LabelSharedPreference.getInstance().setSnackBarListEtag(snackbarList.getEtag());
                // Hidden snackbars are filtered and the rest sorted before storing; the start
                // position comes straight from the received list.
                SnackbarList finalSnackbarList = sortAndRemoveHiddenSnackbars(snackbarList);
                CountrySharedPreference.getInstance().snackbarListStartPosition(snackbarList.getStartPosition());
                CountrySharedPreference.getInstance().storeSnackbarList(finalSnackbarList);
            } catch (Exception ex) {
                NetworkExceptionLogger.INSTANCE.logException(finalSnackBarListUrl, -2, ex);
                ThrowableX.printStackTraceIfDebug(ex);
            }
        }
        asyncServiceWorkMerger.increment();
    }

    // Drops hidden snackbars unless they are repetitive, then orders the rest by sequence number
    private SnackbarList sortAndRemoveHiddenSnackbars(SnackbarList snackbarList) {
        final Set<String> hiddenSnackbars = CountrySharedPreference.getInstance().hiddenSnackbars();
        List<SnackbarItem> finalSnackBarList = new ArrayList<>();
        // A null or empty incoming list leaves the result empty, so an empty list is stored.
        if (!CollectionUtils.isEmpty(snackbarList.getList())) {
            // Without hidden ids every item is copied, even one with an empty id. With hidden ids
            // {"x"}, a non-repetitive "x" is dropped, a repetitive "x" kept, an item with an empty
            // id dropped and "y" kept.
            if (!CollectionUtils.isEmpty(hiddenSnackbars)) {
                for (final SnackbarItem snackbarItem : snackbarList.getList()) {
                    if (!TextUtils.isEmpty(snackbarItem.getId()) && (snackbarItem.getRepetitive() || !hiddenSnackbars.contains(snackbarItem.getId()))) {
                        finalSnackBarList.add(snackbarItem);
                    }
                }
            } else finalSnackBarList.addAll(snackbarList.getList());
        }
        // Ascending by order sequence number; Collections.sort is stable, so items with equal
        // numbers keep the server's order.
        Collections.sort(finalSnackBarList, (lhs, rhs) -> Integer.valueOf(lhs.getOrderSeqNum()).compareTo(Integer.valueOf(rhs.getOrderSeqNum())));
        // Replaces the list inside the received object, so the returned value is that same object.
        snackbarList.updateList(finalSnackBarList);
        return snackbarList;
    }

    public void fetchAll(final AsyncServiceWorkMerger asyncServiceWorkMerger) {
        // Daily doses start straight after the two requests are fired, whatever those requests
        // return.
        this.fetchSnackbarList(asyncServiceWorkMerger);
        this.fetchCardExploreList(asyncServiceWorkMerger);
        this.fetchDailyDoses();
    }
}
