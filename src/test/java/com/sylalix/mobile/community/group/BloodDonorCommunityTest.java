package com.sylalix.mobile.community.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.home.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BloodDonorCommunityTest {

    @Test
    public void theNavigatorsDonorsEntryListsTheDonorsNearby() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "donors", "home", "card", "home").navigate();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BloodDonorCommunity.class.getName(), started.getComponent().getClassName());

        View root = Robolectric.buildActivity(BloodDonorCommunity.class, started).setup().visible().get().getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(root, "Kiran Reddy")));
    }

    @Test
    public void aReportedDonorsDialogClosesOnTheServersAnswer() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new Navigator(host, "donors", "home", "card", "home").navigate();
        Activity donors = Robolectric.buildActivity(BloodDonorCommunity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        AppProcess.<View>await(() -> donors.findViewById(R.id.imgReport)).performClick();
        android.app.DialogFragment report = AppProcess.await(() -> (android.app.DialogFragment) donors.getFragmentManager().findFragmentByTag("Sample Fragment"));
        // nothing ticked nor typed: no report to send
        assertFalse(AppProcess.await(() -> report.getDialog()).findViewById(R.id.BtnColorPickerOk).isEnabled());
        report.getDialog().findViewById(R.id.issue_1_btn).performClick();
        report.getDialog().findViewById(R.id.BtnColorPickerOk).performClick();
        // the answer's id 1 is a done report: the dialog closes
        assertTrue(AppProcess.await(() -> !report.isAdded()));
    }
}
