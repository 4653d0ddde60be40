/*
 * Hosts the live section as a two-tab screen, live channels followed by live events, on the shared
 * tab activity base. Each time the screen resumes, it reports a screen view under the page name.
 */
package com.sylalix.mobile.live;

import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.other.SimpleTabActivity;
import com.sylalix.mobile.other.TabEnum;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelActivity extends SimpleTabActivity {

    private static final String SCREEN_NAME = LiveChannelActivity.class.getSimpleName();
    public static final String PAGE_NAME="live";


    @Override
    public List<Object> getDefaultTabs() {
        // Tabs appear in insertion order: channels first, then events.
        List<Object> tabs = new ArrayList<>();
        tabs.add(TabEnum.LIVE_CHANNELS);
        tabs.add(TabEnum.LIVE_EVENTS);
        return tabs;
    }

    @Override
    public String getScreenName() {
        return SCREEN_NAME;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so returning to the screen logs
        // another view.
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME, null);
    }

    @Override
    public int getHeaderTitle() {
        return R.string.live;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }
}
