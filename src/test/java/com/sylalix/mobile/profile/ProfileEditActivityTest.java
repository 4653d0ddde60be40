/*
 * Tests the profile editing screen end to end under Robolectric. A member is stored as the
 * signed-in profile, the edit screen opens filled from it, fields are changed and Save is clicked.
 * Fields that open a search screen go through pick, which builds the search activity from the
 * recorded start-for-result intent, and answer, which hands that activity's result back to the
 * edit screen by hand. Once the edit screen finishes, the tests read saved values from
 * UserSharedPref. Where the server must hold them, they also fetch the member's record over HTTP
 * with member and match fragments of its JSON. Each test uses a different member id.
 */
package com.sylalix.mobile.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;
import com.sylalix.mobile.profile.user.HandleNameSearchActivity;
import com.sylalix.mobile.profile.user.OrgSearchActivity;
import com.sylalix.mobile.profile.user.Organization;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {

    /**
     * The profile is stored before the activity is built, because the edit screen fills its fields
     * from the stored member when it is set up, as the name check in savesTheEditedName shows.
     */
    private static Activity openEdit(String id, String name) throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId(id);
        me.setName(name);
        me.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class);
        intent.putExtra("origin_previous", "profile");
        return Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
    }

    @Test
    public void savesTheEditedName() throws Exception {
        Activity edit = openEdit("5002", "Anita Rao");
        EditText name = edit.findViewById(R.id.profile_name);
        assertEquals("Anita Rao", name.getText().toString());

        name.setText("Anita R");
        edit.findViewById(R.id.save_profile_data).performClick();

        // Saving finishes the screen, and the cached profile is read only after that.
        assertTrue(UiWait.waitUntil(edit::isFinishing));
        assertEquals("Anita R", UserSharedPref.getInstance().getMemberProfile().getName());
    }

    private static Activity pick(Activity edit, int field, Class<? extends Activity> search) {
        edit.findViewById(field).performClick();
        // The field starts its search screen for a result; Robolectric records the intent rather
        // than launching it, so the search activity is built from that same intent.
        Intent next = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(search.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(search, next).setup().get();
    }

    private static void answer(Activity edit, Activity search) {
        assertTrue(UiWait.waitUntil(search::isFinishing));
        // Robolectric does not deliver a finished activity's result to the activity that started
        // it, so the result is passed on here, keyed by the intent the search screen was started
        // with.
        shadowOf(edit).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    private static String member(String id) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // response body as one token; an IOException yields an empty string, which then fails the
        // contains checks and is printed as their message.
        try (Scanner in = new Scanner(new URL("https://api.sampleapp.example/pvrest-2/restapi/member/" + id).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void savesAFreeHandleNameAndAnOrganisation() throws Exception {
        Activity edit = openEdit("5003", "Suresh Gowda");

        Activity handle = pick(edit, R.id.handle_name, HandleNameSearchActivity.class);
        EditText name = handle.findViewById(R.id.et_handle_name_search);
        TextView message = handle.findViewById(R.id.tv_no_postData);
        name.setText("ravik");
        handle.findViewById(R.id.save_button).performClick();
        // The first handle is already held by another member, so Save must show the unavailability
        // message; the test waits for that text before trying a free handle.
        assertTrue("Ravi Kumar holds it", UiWait.waitUntil(() -> message.getText().toString().contains("not available")));
        name.setText("sureshkumar");
        handle.findViewById(R.id.save_button).performClick();
        // The free handle finishes the search screen, and its result fills the handle field on the
        // edit screen.
        answer(edit, handle);
        assertEquals("sureshkumar", ((TextView) edit.findViewById(R.id.handle_name)).getText().toString());

        Activity org = pick(edit, R.id.organization, OrgSearchActivity.class);
        ListView list = org.findViewById(R.id.role_list);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(list, "Kakatiya Dairy")));
        // Items are matched by Organization.getName and clicked by position; the loop does not
        // stop at the first match, so a repeated name would be clicked again.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Kakatiya Dairy".equals(((Organization) list.getItemAtPosition(i)).getName())) list.performItemClick(list, i, i);
        }
        answer(edit, org);
        assertEquals("Kakatiya Dairy", ((TextView) edit.findViewById(R.id.organization)).getText().toString());

        edit.findViewById(R.id.save_profile_data).performClick();
        assertTrue(UiWait.waitUntil(edit::isFinishing));
        String saved = member("5003");
        // The server's record must hold both the handle and the picked organisation's id as JSON
        // string values; the whole record is the failure message.
        assertTrue(saved, saved.contains("\"handleName\":\"sureshkumar\"") && saved.contains("\"orgId\":\"1803\""));
    }

    @Test
    public void savesAChangeOfGenderAlone() throws Exception {
        Activity edit = openEdit("5004", "Padma Nair");
        // Only the gender changes, and saving must still write it, both to the cached profile as
        // "F" and to the server.
        edit.findViewById(R.id.radioFemale).performClick();
        edit.findViewById(R.id.save_profile_data).performClick();

        assertTrue(UiWait.waitUntil(edit::isFinishing));
        assertEquals("F", UserSharedPref.getInstance().getMemberProfile().getGender());
        String saved = member("5004");
        assertTrue(saved, saved.contains("\"gender\":\"F\""));
    }

    @Test
    public void cachesThePickedOrganisationIdAndKeepsTheOccupation() throws Exception {
        // The setup is written out instead of using openEdit because the member needs an expert
        // level of 2, which the save must keep.
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId("5005");
        me.setName("Venkat Rao");
        me.setDeviceId("device-1");
        me.setExpertLevel(2);
        UserSharedPref.getInstance().putMemberProfile(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class);
        intent.putExtra("origin_previous", "profile");
        Activity edit = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();

        Activity org = pick(edit, R.id.organization, OrgSearchActivity.class);
        ListView list = org.findViewById(R.id.role_list);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(list, "Kakatiya Dairy")));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Kakatiya Dairy".equals(((Organization) list.getItemAtPosition(i)).getName())) list.performItemClick(list, i, i);
        }
        answer(edit, org);
        edit.findViewById(R.id.save_profile_data).performClick();

        assertTrue(UiWait.waitUntil(edit::isFinishing));
        Member cached = UserSharedPref.getInstance().getMemberProfile();
        assertEquals("1803", cached.getOrgId());
        // The form never touched the expert level, so saving must not reset stored fields the edit
        // screen does not show.
        assertEquals(2, cached.getExpertLevel());
    }

    @Test
    public void acceptsAHandleNameOfFifteenCharacters() throws Exception {
        Activity edit = openEdit("5006", "Srinivas Reddy");
        Activity handle = pick(edit, R.id.handle_name, HandleNameSearchActivity.class);
        ((EditText) handle.findViewById(R.id.et_handle_name_search)).setText("srinivasreddy15");
        assertTrue(handle.findViewById(R.id.save_button).isShown());
        handle.findViewById(R.id.save_button).performClick();
        answer(edit, handle);
        assertEquals("srinivasreddy15", ((TextView) edit.findViewById(R.id.handle_name)).getText().toString());
    }
}
