package com.sylalix.mobile.home.navigation.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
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

    /** For you's first-run topic picker: the two picked topics are followed by their ids. */
    @Test
    public void pickedTopicsAreFollowedByTheirIds() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the registered device's member, who follows
        Member me = new Member();
        me.setId("5003");
        me.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(me);
        UiWait.host(new ForYouFragment());
        View picker = AppProcess.await(() -> ShadowDialog.getLatestDialog()).getWindow().getDecorView();
        ViewGroup chips = AppProcess.await(() -> {
            ViewGroup topics = picker.findViewById(R.id.topics_layout);
            return topics.getChildCount() >= 2 ? topics : null;
        });
        chips.getChildAt(0).findViewById(R.id.suggestion_topics_layout).performClick();
        chips.getChildAt(1).findViewById(R.id.suggestion_topics_layout).performClick();
        picker.findViewById(R.id.start_reading_layout).performClick();

        Set<String> followed = new TreeSet<>();
        UiWait.waitUntil(() -> {
            followed.clear();
            for (FollowResponse f : LabelsDatabase.getInstance().getFollowingList()) followed.add(String.valueOf(f.getRefIds()));
            return followed.size() >= 2;
        });
        assertEquals("[701, 702]", followed.toString());
    }
}
