/*
 * Checks the blood-donor flows against BackendServer. The navigator's "donors" route starts
 * BloodDonorCommunity, which lists a nearby donor from the server. The report dialog stays
 * disabled until an issue is ticked and closes on the server's answer. Saving the donor details
 * changes the name but keeps the member's blood-group id. Each test starts the server and the
 * providers before opening any screen.
 */
package com.sylalix.mobile.community.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.other.BloodGroupDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BloodDonorCommunityTest {

    @Test
    public void theNavigatorsDonorsEntryListsTheDonorsNearby() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // navigate only records the started intent on the host; the test reads that intent and
        // builds the target itself.
        new Navigator(host, "donors", "home", "card", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BloodDonorCommunity.class.getName(), started.getComponent().getClassName());

        // visible() attaches the window, so the list lays out and binds its rows before listShows
        // reads them.
        View root = Robolectric.buildActivity(BloodDonorCommunity.class, started).setup().visible().get().getWindow().getDecorView();
        // The name checked is a donor the server lists.
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "Kiran Reddy")));
    }

    @Test
    public void aReportedDonorsDialogClosesOnTheServersAnswer() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "donors", "home", "card", "home").navigate();
        Activity donors = Robolectric.buildActivity(BloodDonorCommunity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // The report icon appears once the donors have loaded, so the test awaits it before
        // clicking.
        AppProcess.<View>await(() -> donors.findViewById(R.id.imgReport)).performClick();
        // The report form is a platform DialogFragment, found in the platform fragment manager.
        android.app.DialogFragment report = AppProcess.await(() -> (android.app.DialogFragment) donors.getFragmentManager().findFragmentByTag("Sample Fragment"));
        // nothing ticked nor typed: no report to send
        assertFalse(AppProcess.await(() -> report.getDialog()).findViewById(R.id.BtnColorPickerOk).isEnabled());
        // Ticking the first issue gives the report something to send, which enables OK.
        report.getDialog().findViewById(R.id.issue_1_btn).performClick();
        report.getDialog().findViewById(R.id.BtnColorPickerOk).performClick();
        // the answer's id 1 is a done report: the dialog closes
        assertTrue(AppProcess.await(() -> !report.isAdded()));
    }

    @Test
    public void savingTheDonorDetailsKeepsTheBloodGroupsId() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId("5007");
        me.setName("Kavya Menon");
        me.setDeviceId("device-1");
        // This blood-group id is the value that must survive the save unchanged.
        me.setBloodGroup("17");
        UserSharedPref.getInstance().putMemberProfile(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BloodGroupDetailsActivity.class);
        Activity details = Robolectric.buildActivity(BloodGroupDetailsActivity.class, intent).setup().get();

        // the name changes, the blood group is kept
        ((EditText) details.findViewById(R.id.profile_name)).setText("Kavya M");
        details.findViewById(R.id.save_profile_data).performClick();

        // The screen finishes once the save completes, so the stored profile is read only after
        // that.
        assertTrue(UiWait.waitUntil(details::isFinishing));
        Member saved = UserSharedPref.getInstance().getMemberProfile();
        assertEquals("Kavya M", saved.getName());
        assertEquals("17", saved.getBloodGroup());
    }
}
