/*
 * Shows the articles the user recently viewed, read from the local database, as an offline feed in
 * a recycler screen themed by the night-mode preference. onCreate sets the theme, binds views,
 * wires the list and adapter, loads the first feed, and only then registers with the Otto bus.
 * While registered, each PostInfoChangedEvent is passed to updatePost, until onDestroy
 * unregisters.
 */
package com.sylalix.mobile.profile.recent;

import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.messaging.event.PostInfoChangedEvent;
import com.sylalix.mobile.other.AutoPlaySnapperSimpleRecyclerViewActivity;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.squareup.otto.Subscribe;

import java.util.List;

public class RecentActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    private static final String TAG = RecentActivity.class.getSimpleName();

    public static final String PAGE_NAME = "recent";

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public void onCreate() {
        // The theme must be set before setContentView so the inflated layout uses it; a night-mode
        // value of 0 selects the day theme and any other value the night one.
        if (CountrySharedPreference.getInstance().getNightMode() == 0) {
            setTheme(R.style.AppMainTheme);
        } else {
            setTheme(R.style.AppMainThemeNight);
        }

        setContentView(R.layout.default_recycler_view_layout);
        ButterKnife.bind(this);
        titleView.setText(getHeaderTitle());
        backBtn.setOnClickListener(this);
        setRecyclerView();
        setupAdapter();
        loadInitialMainFeed();
        BusHandler.getInstance().getBus().register(this);
    }

    @Override
    public void onDestroy() {
        // Otto throws if the object was never registered, so the exception is swallowed to let
        // super.onDestroy still run.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception ignored) {
        }
        super.onDestroy();

    }

    @Override
    public boolean isOfflineFeed() {
        return true;
    }

    @Override
    public List<Object> getOfflineData() {
        // A fresh provider is made on each call and asked for the stored recent-view rows.
        DetailedDBProvider provider = new DetailedDBProvider();
        List objectList = provider.getRecentViewArticleData();
        // Show at most the 100 most recent entries
        if (!CollectionUtils.isEmpty(objectList) && objectList.size()>100){
            objectList = objectList.subList(0, 100);
        }
        return objectList;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.recent);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(PostInfoChangedEvent event) {
        updatePost(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(PAGE_NAME,null);
    }
}
