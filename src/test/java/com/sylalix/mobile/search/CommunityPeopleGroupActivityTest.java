/*
 * Checks that tapping a person's name on the community people screen starts the profile screen for
 * that person. The test starts the shared backend and providers and stores a signed-in member. It
 * lets the Navigator start the people screen from a bare host activity and builds that screen from
 * the captured intent. It then taps the name and inspects the intent the people screen started.
 */
package com.sylalix.mobile.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.profile.user.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityPeopleGroupActivityTest {

    @Test
    public void aPersonsNameOpensTheProfile() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId("20001");
        me.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(me);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "people", "home", "card", "home").navigate();
        // getNextStartedActivity pops the intent the Navigator started, and building from it hands
        // that intent's extras to the people screen.
        Activity people = Robolectric.buildActivity(CommunityPeopleGroupActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get();

        AppProcess.tap(people.getWindow().getDecorView(), "Anita Rao");
        Intent opened = AppProcess.await(() -> shadowOf(people).getNextStartedActivity());
        assertEquals(UserProfileActivity.class.getName(), opened.getComponent().getClassName());
        // The profile intent carries the tapped person's member id, 5002, not the signed-in
        // member's id, 20001.
        assertEquals("5002", opened.getStringExtra("member.id"));
    }
}
