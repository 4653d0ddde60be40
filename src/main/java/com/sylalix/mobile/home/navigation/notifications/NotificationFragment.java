/*
 * Builds an older, deprecated tab fragment with a fixed set of news, updates and messages tabs. It
 * inflates the trends layout, chooses a day or night theme, binds views with ButterKnife and
 * builds the tabs from position 0. It subscribes to the event bus only while visible.
 */
package com.sylalix.mobile.home.navigation.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.CommunityLabelInfo;
import com.sylalix.mobile.home.common.fragments.DefaultTabFragment;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.other.TabEnum;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NotificationFragment extends DefaultTabFragment {
    private static final String TAG = NotificationFragment.class.getSimpleName();

    /**
     * The order is fixed and does not depend on location, unlike the activity version of this
     * screen.
     */
    @Override
    public List<Object> getDefaultTabs() {
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.NOTIFICATION_NEWS);
        tabs.add(TabEnum.NOTIFICATION_UPDATES);
        tabs.add(TabEnum.NOTIFICATION_MESSAGES);
        return tabs;
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * Left empty, so tab reordering requests do nothing here.
     */
    @Override
    public void reorderTabs(int currentPos) {

    }

    @Override
    public List<CommunityLabelInfo> getUserTabs() {
        // There are no user-defined tabs, so this returns null rather than an empty list. Callers
        // must handle null.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_trends, container, false);
        // A night-mode value of 0 selects the day theme. Any other value selects the night theme.
        // The style is stored in the inherited mode field.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            mode = R.style.AppMainTheme;
        } else {
            mode = R.style.AppMainThemeNight;
        }
        ButterKnife.bind(this, rootView);
        // The alpha is reset to 1 on every offset change, so the app bar stays fully opaque while
        // it scrolls or collapses.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarLayout.setAlpha(1);
            }
        });
        // The inherited adapter is cleared so that setupTabs builds a new one, starting at tab
        // position 0.
        adapter = null;
        setupTabs(0);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Bus registration follows visibility. The fragment unregisters when hidden and registers
        // again when shown. The news analytics event and screen view are logged on each reveal,
        // not on creation.
        if (hidden) {
            BusHandler.getInstance().getBus().unregister(this);
        } else {
            BusHandler.getInstance().getBus().register(this);
            AnalyticsHelper.getInstance().logEvent(AnalyticsUtil.getEventName("notifications_news"), null);
            AnalyticsHelper.getInstance().logScreenView("notifications_news", null);
        }
    }
}
