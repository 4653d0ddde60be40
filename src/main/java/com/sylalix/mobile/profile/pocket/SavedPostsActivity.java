/*
 * Lists the posts the user has saved, read from the local DetailedDBProvider store rather than a
 * network URL. onCreate applies the theme, builds the screen and adapter, loads the first feed,
 * then registers on the Otto bus. PostInfoChangedEvent updates then flow to updatePost until
 * onDestroy unregisters.
 */
package com.sylalix.mobile.profile.pocket;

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

public class SavedPostsActivity extends AutoPlaySnapperSimpleRecyclerViewActivity {

    private static final String TAG = SavedPostsActivity.class.getSimpleName();
    public static final String PAGE_NAME = "saved";

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getPageName() {
        return PAGE_NAME;
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.saved);

    }

    @Override
    public int getNoPostText() {
        return R.string.no_saved_posts;
    }


    @Override
    public void onCreate() {
        // A night-mode value of 0 picks the day theme, and any other value picks night. setTheme
        // must run before setContentView, or the views inflate with the old theme.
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
        // Registration comes last so that bus events only arrive after the adapter and feed exist.
        BusHandler.getInstance().getBus().register(this);

    }

    @Override
    public List<Object> getOfflineData() {
        DetailedDBProvider detailedDBProvider = new DetailedDBProvider();
        List list = detailedDBProvider.getSavedPosts();
        // Caps the feed at 100 items. For example, 250 saved posts return only the first 100, as a
        // subList view of the provider's list. A null or empty result is returned unchanged.
        if (!CollectionUtils.isEmpty(list) && list.size() > 100) {
            return list.subList(0, 100);
        } else {
            return list;
        }
    }

    @Override
    public void onDestroy() {
        // Otto throws when unregistering an object that isn't registered. The catch lets onDestroy
        // still reach super.onDestroy.
        try {
            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    @Subscribe
    public void onPostInfoChanged(final PostInfoChangedEvent postInfoChangedEvent) {
        updatePost(postInfoChangedEvent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.getInstance().logScreenView(getPageName(), null);

    }

    @Override
    public boolean isOfflineFeed() {
        // Marks this screen's feed as offline for the base class, which pairs with the
        // getOfflineData override above.
        return true;
    }


}
