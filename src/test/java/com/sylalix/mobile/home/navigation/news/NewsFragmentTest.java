/*
 * Tests the news screen. Its latest tab lists the backend's news, and the For you tab's first-run
 * topic picker follows what is picked. The picker test stores a member, hosts ForYouFragment,
 * waits for its dialog and taps topics by name. It checks that start reading keeps the dialog open
 * after one pick and closes it after two. It then polls the stored following list of type "14"
 * until two entries arrive and compares their ids.
 */
package com.sylalix.mobile.home.navigation.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.FollowResponse;
import com.sylalix.mobile.dao.LabelsDatabase;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.news.tabs.ForYouFragment;
import com.sylalix.mobile.member.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    @Test
    public void latestTabShowsTheServersNews() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        View screen = UiWait.host(new NewsFragment()).requireView();

        boolean shown = UiWait.waitUntil(() -> UiWait.listShows(screen, "New metro feeder buses start in Secunderabad"));
        assertTrue(String.valueOf(UiWait.texts(screen)), shown);
    }

    /** For you's first-run topic picker: topics are picked by their names, start reading waits for two, and the two are followed by their ids as topics (type 14, which For you reads before offering the picker again). */
    @Test
    public void forYouTopicsArePickedByTheirNamesAndFollowedByTheirIds() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the registered device's member, who follows
        Member me = new Member();
        me.setId("5003");
        me.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(me);
        UiWait.host(new ForYouFragment());
        // The picker is taken as the most recent dialog Robolectric has recorded.
        Dialog topics = AppProcess.await(() -> ShadowDialog.getLatestDialog());
        View dialog = topics.getWindow().getDecorView();

        AppProcess.tap(dialog, "Metro Rail");
        AppProcess.tap(dialog, "Start reading");
        assertTrue("one pick: start reading waits", topics.isShowing());
        AppProcess.tap(dialog, "Cricket");
        AppProcess.tap(dialog, "Start reading");
        assertFalse("two picks: the feed starts", topics.isShowing());

        // A TreeSet keeps the ids sorted, so the check below does not depend on the order in which
        // the follows were stored.
        Set<String> followed = new TreeSet<>();
        // The wait's result is not asserted; if fewer than two ids arrive, the equality below
        // fails instead.
        UiWait.waitUntil(() -> {
            // Cleared on each pass, since the list is read again every time the condition is
            // polled.
            followed.clear();
            for (FollowResponse f : LabelsDatabase.getInstance().getFollowingList("14")) followed.add(String.valueOf(f.getRefIds()));
            return followed.size() >= 2;
        });
        // Sorted ids: two picks stored as 703 then 701 still print as "[701, 703]".
        assertEquals("[701, 703]", followed.toString());
    }
}
