/*
 * On the IntentService worker thread, reads community types, label infos, labels and the following
 * list from the LabelsDatabase singleton. It writes them into the LabelCache singleton and then
 * broadcasts an Intent with action "labelsfetch", so receivers can reread the cache. On Android O
 * and later the work runs as a foreground service under notification id 6.
 */
package com.sylalix.mobile.labels;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.sylalix.mobile.community.model.CommunityLabel;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.community.model.CommunityTypeInfo;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.community.util.LabelCache;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.NotificationUtils;

import java.util.List;

/**
 * Loads the stored labels from the database into {@link LabelCache}.
 */
public class LabelsDBservice extends IntentService {

    /**
     * The worker name passed to IntentService is used to name its background thread.
     */
    public LabelsDBservice() {
        super("LabelsDBservice");
    }

    public LabelsDBservice(String name) {
        super(name);
    }

    /**
     * Community types are always written to the cache, even when null or empty. The other three
     * lists replace cached values only when they are non-empty, so an empty table keeps what the
     * cache already held.
     */
    private void loadInitialValuesFromCache() {
        List<CommunityTypeInfo> communityList = LabelsDatabase.getInstance().getCommunityTypeInfoList();
        LabelCache.getInstance().setCommunityTypeInfoList(communityList);

        List<CommunityLabelInfo> labelsInfo = LabelsDatabase.getInstance().getCommunityLabelsInfoList();
        if (labelsInfo != null && labelsInfo.size() > 0) {
            LabelCache.getInstance().setCommunityLabelInfoList(labelsInfo);
        }

        List<CommunityLabel> labelsList = LabelsDatabase.getInstance().getCommunityLabelsList();
        if (labelsList != null && labelsList.size() > 0) {
            LabelCache.getInstance().setCommunityLabelList(labelsList);
        }

        List<FollowResponse> followingList = LabelsDatabase.getInstance().getFollowingList();
        if (followingList != null && followingList.size() > 0) {
            // The following list is cached under the current language id, converted to a String.
            String languageId = String.valueOf(CountrySharedPreference.getInstance().getLanguageId());
            LabelCache.getInstance().setFollowingList(followingList, languageId);
        }
        // The broadcast is sent only after every copy has finished, so a receiver reads the filled
        // cache. It is skipped if any step throws.
        sendBroadcast(new Intent("labelsfetch"));
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // An exception from startForeground is printed and the load still runs. Any exception
        // during the load skips the rest of it, the broadcast and stopForeground.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForeground(6,
                        NotificationUtils.getNotification(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            loadInitialValuesFromCache();
            stopForeground(true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
