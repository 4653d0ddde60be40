package com.sylalix.mobile.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest {

    @Test
    public void savesTheEditedName() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Member me = new Member();
        me.setId("5002");
        me.setName("Anita Rao");
        me.setDeviceId("device-1");
        UserSharedPref.getInstance().putMemberProfile(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class);
        intent.putExtra("origin_previous", "profile");
        Activity edit = Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.profile_name);
        assertEquals("Anita Rao", name.getText().toString());

        name.setText("Anita R");
        edit.findViewById(R.id.save_profile_data).performClick();

        assertTrue(UiWait.waitUntil(edit::isFinishing));
        assertEquals("Anita R", UserSharedPref.getInstance().getMemberProfile().getName());
    }
}
