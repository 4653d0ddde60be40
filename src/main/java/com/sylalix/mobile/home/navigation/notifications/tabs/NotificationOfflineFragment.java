/*
 * Shows push notifications stored on the device instead of a fetched feed. It reports itself as an
 * offline feed and adds each stored entry, parsed from JSON, to the inherited masterList.
 */
package com.sylalix.mobile.home.navigation.notifications.tabs;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.sylalix.mobile.appdb.PreferencesDB;
import com.sylalix.mobile.pushnotifications.NotificationObj;
import com.sylalix.mobile.pushnotifications.PushNotification;

import java.util.List;

public class NotificationOfflineFragment extends NotificationRecyclerViewFragment {


    private static final String TAG = NotificationOfflineFragment.class.getSimpleName();
    public static final String PAGE_NAME = "notifications_news";


    public static NotificationOfflineFragment newInstance() {
        return new NotificationOfflineFragment();
    }

    @Override
    public void addOfflineDataToMasterList() {
        List<NotificationObj> offlineNotificationList = PreferencesDB.getInstance().getOfflineNotifications();
        // A null or empty stored list leaves masterList unchanged.
        if (!CollectionUtils.isEmpty(offlineNotificationList)) {
            for (NotificationObj notificationObj : offlineNotificationList) {
                try {
                    // Each entry's obj string is parsed into PushNotification. An entry that fails
                    // to parse is skipped silently and a null result is not added, so the other
                    // entries still load in stored order.
                    PushNotification notificationItem = new Gson().fromJson(notificationObj.getObj(),
                            PushNotification.class);
                    if (notificationItem != null) masterList.add(notificationItem);
                } catch (Exception e) {

                }
            }

        }
    }

    @Override
    public boolean isOfflineFeed() {
        return true;
    }

    @Override
    public String getCardType() {
        return "small";
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
