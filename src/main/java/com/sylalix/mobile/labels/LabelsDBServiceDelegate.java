/*
 * Loads four label lists from the local labels database and copies them into the in-memory
 * LabelCache. doWorkContinue wraps the service callback in a merger that counts one task. The load
 * step creates an inner merger of four, and completing the inner merger meets that single count.
 * Null or empty results for three of the lists leave the cache as it was, while the community type
 * info list is stored as returned.
 */
package com.sylalix.mobile.labels;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.appbase.AsyncServiceWorkCallback;
import com.sylalix.mobile.appbase.AsyncServiceWorkMerger;
import com.sylalix.mobile.appbase.PVServiceDelegate;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.List;
import java.util.Map;

public class LabelsDBServiceDelegate extends PVServiceDelegate
{
    /**
     * The single task the outer merger counts is the whole cache load step, not each of the four
     * reads.
     */
    private static final int NB_TASKS = 1;

    private void loadInitialValuesFromCache(Context context,
                                            AsyncServiceWorkMerger asyncServiceWorkMerger)
    {
        // The outer merger is advanced once all four cache loads below have finished
        AsyncServiceWorkMerger localServiceWorkMerger =
                new AsyncServiceWorkMerger(4, asyncServiceWorkMerger::increment);
        // One worker handler is fetched once and passed to all four database reads.
        Handler workerHandler = AppContext.getInstance().worker.getHandler();
        // Unlike the other three reads, this result goes into the cache without a null or empty
        // check.
        LabelsDatabase.getInstance().getCommunityTypeInfoList(workerHandler,
                (typeInfoList)->{
                    LabelCache.getInstance().setCommunityTypeInfoList(typeInfoList);
                    localServiceWorkMerger.increment();
                });
        LabelsDatabase.getInstance().getCommunityLabelsInfoList(workerHandler,
                (communityLabelInfoList) ->{
                    // A null or empty list keeps whatever the cache already held rather than
                    // clearing it.
                    if (communityLabelInfoList != null && communityLabelInfoList.size() > 0) {
                        LabelCache.getInstance().setCommunityLabelInfoList(communityLabelInfoList);
                    }
                    localServiceWorkMerger.increment();
                });
        LabelsDatabase.getInstance().getCommunityLabelsList(workerHandler,
                (communityLabelList) -> {
                    if (communityLabelList != null && !communityLabelList.isEmpty()) {
                        LabelCache.getInstance().setCommunityLabelList(communityLabelList);
                    }
                    localServiceWorkMerger.increment();
                });
        // The following list is stored under the current language id as a string, so language id 2
        // stores it under "2".
        LabelsDatabase.getInstance().getFollowingList(workerHandler,
                (labels) -> {
                    if(labels != null && !labels.isEmpty()) {
                        int languageId = CountrySharedPreference.getInstance().getLanguageId();
                        LabelCache.getInstance().setFollowingList(labels,String.valueOf(languageId));
                    }
                    // Each callback increments whether or not it stored anything, so the inner
                    // merger reaches four even when every list comes back empty.
                    localServiceWorkMerger.increment();
                });

    }

    @Override
    protected void doWorkContinue(@NonNull Context context, @Nullable Intent intent, @NonNull Map<String, Object> data, @NonNull AsyncServiceWorkCallback callback)
    {
        // The merger built here is the one the inner merger advances on completion.
        loadInitialValuesFromCache(context, new AsyncServiceWorkMerger(NB_TASKS, callback));
    }
}
