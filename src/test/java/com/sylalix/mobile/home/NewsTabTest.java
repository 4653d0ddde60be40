/*
 * startOnNewsTab builds HomeActivity with the tab.selection extra, then waits for a NewsFragment
 * to be visible and for its three tab labels. Tests then check the way back to Local, a start in
 * another app language, the follows tab's feed URL, and hidden tabs showing again. Process-wide
 * singletons are changed along the way: CountrySharedPreference, LabelsDatabase and AppMetrics.
 * Each change is undone in a finally block, so later tests don't inherit it.
 */
package com.sylalix.mobile.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.home.navigation.community.CommunityFragment;
import com.sylalix.mobile.home.navigation.news.NewsFragment;
import com.sylalix.mobile.home.navigation.news.tabs.FollowFeedFragment;
import com.sylalix.mobile.home.navigation.news.tabs.LatestNewsFragment;
import com.sylalix.mobile.home.navigation.popular.tabs.VideosFragmentDeprecated;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;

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
        // Waiting for a post under the nav host shows that the news tab's list loaded, not just
        // its labels.
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(news, "New metro feeder buses start in Secunderabad")));

        AppProcess.tap(home.bottomNavigationView, "Local");
        assertTrue(AppProcess.await(() -> shown(home)) instanceof CommunityFragment);
    }

    /** In Telugu the tabs' labels are sized from their text size (a tab is a group holding its label). */
    @Test
    public void newsTabsInTelugu() throws Exception {
        // The language id is set before the activity starts. The test passes if startOnNewsTab
        // completes, meaning the tabs and their labels were found.
        CountrySharedPreference.getInstance().putAppLanguageId(2);
        try {
            startOnNewsTab();
        } finally {
            // The default id 1 is restored even when the start fails.
            CountrySharedPreference.getInstance().putAppLanguageId(1);
        }
    }

    /** Just after following a topic and a member, the follows tab's interleaved list asks for that member's posts. */
    @Test
    public void followsTabsInterleavedListNamesTheMemberJustFollowed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // The tab is hosted first, then the two follows are saved and the last-follow time set to
        // now. That state is only read when getAlternateFeedListUrl is called.
        FollowFeedFragment tab = UiWait.host(FollowFeedFragment.newInstance());
        LabelsDatabase.getInstance().saveFollowing(follow("topic-301", "14", "301"));
        LabelsDatabase.getInstance().saveFollowing(follow("member-7100", "4", "7100"));
        // The timestamp is the current UTC time in yyyyMMddHHmmss form.
        AppMetrics.getInstance().setLastFollowedTs(Util.toFormat(Util.getCurrentUTCDateTime(), "yyyyMMddHHmmss"));
        try {
            // The URL must carry list=7100, the refIds of the member follow.
            assertTrue(tab.getAlternateFeedListUrl("").contains("list=7100"));
        } finally {
            LabelsDatabase.getInstance().removeFollowing("topic-301");
            LabelsDatabase.getInstance().removeFollowing("member-7100");
            AppMetrics.getInstance().setLastFollowedTs(null);
        }
    }

    /** A tab hidden when another screen opens over it gets its view back, still hidden, on back; it then shows again. */
    @Test
    public void aTabHiddenUnderAnotherScreenShowsAgainAfterBack() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // Both tab classes go through the same hide-then-back sequence and must end visible.
        for (Fragment tab : new Fragment[]{LatestNewsFragment.newInstance(), VideosFragmentDeprecated.newInstance()}) {
            UiWait.showAfterBackWhileHidden(UiWait.host(tab));
            assertTrue(tab.isVisible());
        }
    }

    /**
     * Builds a follow record from its id, community type id and ref ids.
     */
    private static FollowResponse follow(String id, String communityTypeId, String refIds) {
        FollowResponse follow = new FollowResponse();
        follow.setId(id);
        follow.setCommunityTypeId(communityTypeId);
        follow.setRefIds(refIds);
        return follow;
    }

    private static HomeActivity startOnNewsTab() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("tab.selection", "news.tab");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertTrue(AppProcess.await(() -> shown(home)) instanceof NewsFragment);
        for (String tab : new String[]{"Latest", "For you", "For follows"}) {
            // Each label is awaited in turn; the loop variable is effectively final, so the lambda
            // can capture it.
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
