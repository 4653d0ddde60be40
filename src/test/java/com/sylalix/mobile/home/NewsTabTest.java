package com.sylalix.mobile.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.community.CommunityFragment;
import com.sylalix.mobile.home.navigation.news.NewsFragment;
import com.sylalix.mobile.preferences.CountrySharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A caller's tab.selection=news.tab opens the home screen on the news tabs; the bottom bar leads back. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Test
    public void newsTabSelectionShowsTheNewsTabs() throws Exception {
        HomeActivity home = startOnNewsTab();
        View news = home.findViewById(R.id.nav_host_fragment);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(news, "New metro feeder buses start in Secunderabad")));

        AppProcess.tap(home.bottomNavigationView, "Local");
        assertTrue(AppProcess.await(() -> shown(home)) instanceof CommunityFragment);
    }

    /** In Telugu the tabs' labels are sized from their text size (a tab is a group holding its label). */
    @Test
    public void newsTabsInTelugu() throws Exception {
        CountrySharedPreference.getInstance().putAppLanguageId(2);
        try {
            startOnNewsTab();
        } finally {
            CountrySharedPreference.getInstance().putAppLanguageId(1);
        }
    }

    private static HomeActivity startOnNewsTab() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab.selection", "news.tab");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(AppProcess.await(() -> shown(home)) instanceof NewsFragment);
        for (String tab : new String[]{"Latest", "For you", "For follows"}) {
            AppProcess.await(() -> AppProcess.findText(home.findViewById(R.id.nav_host_fragment), tab));
        }
        return home;
    }

    /** The tab fragment on screen. */
    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
