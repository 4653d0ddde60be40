/*
 * Runs at app open. After old week records are deleted from the preferences database, it loads
 * cached label data into LabelCache and, when online, starts the four startup requests of
 * AppOpenServiceApis. The outer merger counts two reports: one when all four cache reads finish
 * and one when all four requests finish. Each report comes from a nested merger whose completion
 * callback is the outer merger's increment.
 */
package com.sylalix.mobile.alarms;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

import java.util.List;
import java.util.Map;

public class AppOpenServiceDelegate extends PVServiceDelegate {

    /**
     * Counts the two nested mergers, the cache loader and the API batch, not individual requests.
     */
    private static final int NB_TASKS = 2;

    private void doWork(Context context, AsyncServiceWorkMerger merger) {
        try {

            // Everything else runs inside this callback on the worker handler, so caching and
            // fetching start only once the deletion reports back.
            PreferencesDB.getInstance().deleteWeekRecords(AppContext.getInstance().worker.getHandler(), integer -> {
                loadInitialValuesFromCache(context, merger);
                AsyncServiceWorkMerger apiMerger = new AsyncServiceWorkMerger(AppOpenServiceApis.NB_TASKS, merger::increment);
                if (Util.isConnectedToNetwork(context)) {
                    AppOpenServiceApis serviceApis = new AppOpenServiceApis();
                    serviceApis.fetchAll(apiMerger);
                } else {
                    // Offline no request starts; forceFinish closes the API merger in place of its
                    // four reports.
                    apiMerger.forceFinish();
                }
            });
        } catch (Exception ex) {
            merger.forceFinish();
        }
    }

    private void loadInitialValuesFromCache(Context context, AsyncServiceWorkMerger merger) {
        // Sized with AppOpenServiceApis.NB_TASKS because there are also four database reads below;
        // after the fourth increment the outer merger gets one report.
        AsyncServiceWorkMerger cacheMerger = new AsyncServiceWorkMerger(AppOpenServiceApis.NB_TASKS, merger::increment);
        Handler handler = AppContext.getInstance().worker.getHandler();
        LabelsDatabase.getInstance().getCommunityTypeInfoList(handler, list -> {
            // Unlike the other three reads, this list is set even when it is null or empty.
            LabelCache.getInstance().setCommunityTypeInfoList(list);
            cacheMerger.increment();
        });
        LabelsDatabase.getInstance().getCommunityLabelsInfoList(handler, list -> {
            // A null or empty result leaves the cache as it was but still counts toward the four.
            if (list != null && !list.isEmpty()) {
                LabelCache.getInstance().setCommunityLabelInfoList(list);
            }
            cacheMerger.increment();
        });
        LabelsDatabase.getInstance().getCommunityLabelsList(handler, list -> {
            if (list != null && !list.isEmpty()) {
                LabelCache.getInstance().setCommunityLabelList(list);
            }
            cacheMerger.increment();
        });
        LabelsDatabase.getInstance().getFollowingList(handler, list -> {
            if (list != null && !list.isEmpty()) {
                String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
                LabelCache.getInstance().setFollowingList(list, languageId);
            }
            cacheMerger.increment();
        });
    }

    @Override
    protected void doWorkContinue(@NonNull Context context,
                                  @Nullable Intent intent,
                                  @NonNull Map<String, Object> extraData,
                                  @NonNull AsyncServiceWorkCallback callback) {
        doWork(context, new AsyncServiceWorkMerger(NB_TASKS, callback));
    }
}
