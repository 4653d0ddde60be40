/*
 * Tests the OTP step of MobileLoginActivity. The @Before method stores a member profile with id
 * 5003, opens the screen, enters a mobile number, asks for an OTP and waits for the pin field;
 * each case then types a pin derived from the OTP the backend holds for that number. A wrong pin
 * must leave the screen open with log-in type 1 and show a failure toast. The right pin must
 * finish the screen with log-in type 4 and stored member id 5003.
 */
package com.sylalix.mobile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest {

    /**
     * Kept from BackendServer.shared() so each case can read the OTP issued for the number.
     */
    private BackendServer server;
    private MobileLoginActivity activity;

    /** A member asks for an OTP for 9876543210; the pin field shows once it is sent. */
    @Before
    public void askForAnOtp() throws Exception {
        server = BackendServer.shared();
        AppProcess.startProviders();
        Member member = new Member();
        member.setId("5003");
        member.setDeviceId("device-1");
        // The stored profile supplies the member id that a successful login is expected to keep.
        UserSharedPref.getInstance().putMemberProfile(member);
        activity = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editMobileNumber)).setText("9876543210");
        activity.findViewById(R.id.send_otp).performClick();
        // The cases type a pin only after the OTP layout is visible, so every case starts from the
        // same screen state.
        assertTrue(UiWait.waitUntil(() -> activity.findViewById(R.id.enter_otp_layout).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aWrongPinLeavesTheUserOnTheLoginScreen() {
        String otp = server.otpFor("9876543210");
        ((EditText) activity.findViewById(R.id.pinEntryEditText)).setText(otp.substring(0, 5) + (otp.charAt(5) == '9' ? '0' : (char) (otp.charAt(5) + 1)));
        // The latest dialog is taken to be the loader; waiting for it to close lets the failed
        // attempt end before the screen and log-in type are checked.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(UiWait.waitUntil(() -> !loader.isShowing()));
        assertFalse(activity.isFinishing());
        // Log-in type 1 is the value before login and must stay unchanged after a wrong pin.
        assertEquals(1, UserSharedPref.getInstance().getLogInType());
    }

    @Test
    public void aWrongPinSaysTheLoginFailed() {
        String otp = server.otpFor("9876543210");
        ((EditText) activity.findViewById(R.id.pinEntryEditText)).setText(otp.substring(0, 5) + (otp.charAt(5) == '9' ? '0' : (char) (otp.charAt(5) + 1)));
        assertTrue(UiWait.waitUntil(() -> "Failed to login".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theRightPinLogsIn() {
        ((EditText) activity.findViewById(R.id.pinEntryEditText)).setText(server.otpFor("9876543210"));
        assertTrue(UiWait.waitUntil(activity::isFinishing));
        // A successful login must set log-in type 4 and keep the member id from the stored
        // profile.
        assertEquals(4, UserSharedPref.getInstance().getLogInType());
        assertEquals("5003", UserSharedPref.getInstance().getMemberId());
    }
}
