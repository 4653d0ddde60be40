/*
 * Chooses and orders the tabs of the notification screen, whose tab host comes from the parent
 * activity, and logs a screen view each time the screen resumes.
 */
package com.sylalix.mobile.home.navigation.notifications;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.community.model.CommunityLocation;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends SimpleTabActivity {
    private static final String TAG = NotificationActivity.class.getSimpleName();
    public static final String PAGE_NAME = "notification";

    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        String activeStateList = Util.getActiveHyperlocalStates();
        List<String> activeStates = Utils.getList(activeStateList, ",");
        CommunityLocation location = UserSharedPref.getInstance().getCommunityLocation();
        // The local tab goes first when the configured active-state list is empty, or when the
        // saved community location's state id is in that list. Otherwise news leads. For example,
        // with active states "a,b" and a location in state "b", the order is local, news, updates.
        // With no saved location and a non-empty list, the order is news, local, updates.
        if (CollectionUtils.isEmpty(activeStates) || (location != null && activeStates.contains(location.getStateId()))) {
            tabs.add(TabEnum.NOTIFICATION_LOCAL);
            tabs.add(TabEnum.NOTIFICATION_NEWS);
            tabs.add(TabEnum.NOTIFICATION_UPDATES);
        } else {
            tabs.add(TabEnum.NOTIFICATION_NEWS);
            tabs.add(TabEnum.NOTIFICATION_LOCAL);
            tabs.add(TabEnum.NOTIFICATION_UPDATES);
        }
        // Whichever branch ran, the offline tab is always the fourth and last tab.
        tabs.add(TabEnum.NOTIFICATION_OFFLINE);
        return tabs;
    }

    @Override
    public String getScreenName() {
        // The screen name for analytics is the simple class name, which differs from the page name
        // returned by getPageName.
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public int getHeaderTitle() {
        return R.string.txtnotification;
    }

    @Override
    public boolean isFixedLayout() {
        return true;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
