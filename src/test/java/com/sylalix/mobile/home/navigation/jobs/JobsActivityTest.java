/*
 * Tests the jobs screens. The Navigator's "jobs" menu entry starts JobsActivity, whose list shows
 * a seeded job. The notifications job tab, hosted alone, lists its job. The follow button, once
 * tapped, is stored, so a newly built JobsActivity starts with it activated. Each test starts the
 * shared backend and the app's providers first.
 */
package com.sylalix.mobile.home.navigation.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.CommunityTypeEnum;
import com.sylalix.mobile.community.util.LabelHelper;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.navigation.news.tabs.JobFragment;
import com.sylalix.mobile.member.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class JobsActivityTest {

    @Test
    public void theNavigatorsJobsEntryListsTheLatestJobs() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "jobs", "home", "menu", "home").navigate();
        // Navigator only starts the activity; the captured intent is then used to build it, so the
        // entry's extras reach it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(JobsActivity.class.getName(), started.getComponent().getClassName());

        JobsActivity activity = Robolectric.buildActivity(JobsActivity.class, started).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(root, "Data entry operators wanted, Hyderabad")));
    }

    @Test
    public void theJobNotificationsTabListsItsJobs() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        JobFragment tab = UiWait.host(JobFragment.newInstance("notifications"));
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(tab.getView(), "Group II notification out")));
    }

    @Test
    public void followingJobsIsKeptForTheNextVisit() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member member = new Member();
        member.setId("5001");
        member.setDeviceId("device-1");
        // A member with an id and a device id is stored before the screen is built, so the follow
        // below is made with this member in place.
        UserSharedPref.getInstance().putMemberProfile(member);
        JobsActivity activity = Robolectric.buildActivity(JobsActivity.class).setup().get();
        assertFalse(activity.followButtonView.isActivated());
        activity.followButtonView.performClick();
        // Activation changes at once on the click, while the stored follow may come later, hence
        // the wait below.
        assertTrue(activity.followButtonView.isActivated());

        // The follow is checked in the stored labels rather than on the view.
        assertTrue(UiWait.waitUntil(() -> LabelHelper.isFollowing("0", CommunityTypeEnum.JOBS)));
        // A second, fresh activity reads the follow back during setup, which shows that it
        // outlives the first screen.
        assertTrue(Robolectric.buildActivity(JobsActivity.class).setup().get().followButtonView.isActivated());
    }
}
