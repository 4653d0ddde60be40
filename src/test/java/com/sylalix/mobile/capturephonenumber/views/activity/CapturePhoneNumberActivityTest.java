/*
 * Takes a signed-in member through the phone-number capture sheet, from its options to OTP entry,
 * then checks each outcome against the OTP that BackendServer generated for the number. A correct
 * OTP finishes the activity and stores the number. A wrong one shows an error and clears the
 * digits. A resend after the one-minute countdown issues a new OTP. A number picked from the hint
 * picker is confirmed with a single toast. The setup must leave the OTP countdown running, because
 * submit waits for the submit button that the countdown unlocks.
 */
package com.sylalix.mobile.capturephonenumber.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.sylalix.mobile.AppProcess;
import com.google.android.gms.auth.api.credentials.Credential;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.capturephonenumber.core.PhoneNumberPreference;
import com.sylalix.mobile.capturephonenumber.viewmodel.CapturePhoneNumberViewModel;
import com.sylalix.mobile.facebook.UserSharedPref;
import com.sylalix.mobile.member.Member;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CapturePhoneNumberActivityTest {

    /**
     * These are the six digit fields in screen order; submit puts character i of the OTP into
     * field i, so an OTP must have at least six characters.
     */
    private static final int[] OTP_FIELDS = {R.id.et_top1, R.id.et_top2, R.id.et_top3, R.id.et_top4, R.id.et_top5, R.id.et_top6};
    private BackendServer server;
    private CapturePhoneNumberActivity activity;

    /**
     * The main looper is idled first, so fragment transactions and navigation posted by earlier
     * clicks are applied. The sheet lives in the dialog's own window, so its decor view, not the
     * activity's, is the root for lookups.
     */
    private View sheet() {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CapturePhoneNumberBottomSheetDialog");
        return dialog.requireDialog().getWindow().getDecorView();
    }

    /** A signed-in member opens the prompt, picks typing the number and asks for an OTP. */
    @Before
    public void openTheOtpScreenFor9876543210() throws Exception {
        server = BackendServer.shared();
        AppProcess.startProviders();
        Member member = new Member();
        member.setId("5001");
        member.setDeviceId("device-1");
        // The profile is stored before the activity is built, so the screen starts with a
        // signed-in member.
        UserSharedPref.getInstance().putMemberProfile(member);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CapturePhoneNumberActivity.class)
                .putExtra("source.page", "profile");
        activity = Robolectric.buildActivity(CapturePhoneNumberActivity.class, intent).setup().get();

        // the prompt's options have their words
        assertTrue(UiWait.shows(sheet(), activity.getString(R.string.phone_number_account_linking_options_title)));
        // Tapping this option picks typing the number by hand over the hint picker.
        AppProcess.tap(sheet(), activity.getString(R.string.phone_number_account_linking_options_btn_manual));
        View manual = sheet();
        ((EditText) manual.findViewById(R.id.et_phone)).setText("9876543210");
        // The send button enables only once a number is entered, so the test waits for it before
        // clicking.
        assertTrue(UiWait.waitUntil(() -> manual.findViewById(R.id.btn_send_otp).isEnabled()));
        manual.findViewById(R.id.btn_send_otp).performClick();
        assertTrue(UiWait.waitUntil(() -> sheet().findViewById(R.id.et_top1) != null));
        // the OTP was sent: its countdown runs (until then the screen keeps submit off, whatever is typed)
        assertTrue(UiWait.waitUntil(() -> ((TextView) sheet().findViewById(R.id.tv_otp_counter)).length() > 0));
    }

    /**
     * Types the OTP one digit at a time, waiting after each edit for the view model's UI state to
     * post, so the screen has handled one digit before the next arrives. Then it waits for submit
     * to enable, clicks it, and returns the OTP screen so the caller can inspect it after the
     * answer.
     */
    private View submit(String otp) throws InterruptedException {
        View otpScreen = sheet();
        LiveData<?> otpState = new ViewModelProvider(activity).get(CapturePhoneNumberViewModel.class).getUIStates();
        for (int i = 0; i < OTP_FIELDS.length; i++) {
            EditText digit = otpScreen.findViewById(OTP_FIELDS[i]);
            String typed = otp.substring(i, i + 1);
            UiWait.editAndAwaitPost(otpState, () -> digit.setText(typed));
        }
        assertTrue(UiWait.waitUntil(() -> otpScreen.findViewById(R.id.btn_submit_otp).isEnabled()));
        otpScreen.findViewById(R.id.btn_submit_otp).performClick();
        return otpScreen;
    }

    @Test
    public void theOtpTheServerSentVerifiesTheNumber() throws InterruptedException {
        // The OTP is read from the server that issued it, so this is the correct code.
        submit(server.otpFor("9876543210"));
        assertTrue(UiWait.waitUntil(activity::isFinishing));
        assertEquals("9876543210", new PhoneNumberPreference().getPhoneNumber());
    }

    @Test
    public void aWrongOtpIsRefusedAndTheDigitsAreCleared() throws InterruptedException {
        String otp = server.otpFor("9876543210");
        // Only the last digit changes, and it wraps 9 to 0: for 123459 the result is 123450, and
        // for 123454 it is 123455. The code stays six digits long and always differs from the real
        // one.
        String wrong = otp.substring(0, 5) + (otp.charAt(5) == '9' ? '0' : (char) (otp.charAt(5) + 1));
        View otpScreen = submit(wrong);
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(otpScreen, "wrong OTP")));
        // An empty first field shows the digits were cleared for a new attempt.
        assertEquals("", ((TextView) otpScreen.findViewById(R.id.et_top1)).getText().toString());
        assertFalse(activity.isFinishing());
        // No number is stored, because verification failed.
        assertNull(new PhoneNumberPreference().getPhoneNumber());
    }

    @Test
    public void afterAMinuteANewOtpCanBeAskedForAndVerifiesTheNumber() throws InterruptedException {
        String first = server.otpFor("9876543210");
        View otpScreen = sheet();
        View resend = otpScreen.findViewById(R.id.tv_action_resend_otp);
        // While the countdown runs, the resend action stays hidden.
        assertFalse(resend.getVisibility() == View.VISIBLE);
        // The looper's clock moves 61 seconds, one second past the minute, which ends the
        // countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.getVisibility() == View.VISIBLE);
        resend.performClick();
        // The test waits both for the server to have issued a different OTP and for the countdown
        // to show again. The new countdown is what lets submit enable for the new code.
        assertTrue(UiWait.waitUntil(() -> !first.equals(server.otpFor("9876543210"))
                && otpScreen.findViewById(R.id.group_otp_counter).getVisibility() == View.VISIBLE));

        // The OTP is fetched again, because the resend replaced the one read at the start.
        submit(server.otpFor("9876543210"));
        assertTrue(UiWait.waitUntil(activity::isFinishing));
        assertEquals("9876543210", new PhoneNumberPreference().getPhoneNumber());
    }

    @Test
    public void aNumberPickedAfterGoingBackToTheOptionsIsConfirmedOnce() throws InterruptedException {
        // Two back presses lead from the OTP screen to manual entry, and from there to the options
        // screen.
        sheet().findViewById(R.id.iv_back).performClick();
        assertTrue(UiWait.waitUntil(() -> sheet().findViewById(R.id.et_phone) != null));
        sheet().findViewById(R.id.iv_back).performClick();
        assertTrue(UiWait.waitUntil(() -> sheet().findViewById(R.id.tvAutofill) != null));
        // Autofill asks for the hint picker, whose result is delivered by hand below.
        sheet().findViewById(R.id.tvAutofill).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the hint picker's answer, which the host lacks, goes to the screen that asked for it
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CapturePhoneNumberBottomSheetDialog");
        // The options screen is the primary navigation fragment of the nav host inside the sheet.
        Fragment options = dialog.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The toast count is taken before the result, so exactly one new toast can be checked
        // afterwards.
        int toasts = ShadowToast.shownToastCount();
        // The picked credential carries the number with a +91 prefix; the assertion below expects
        // the stored number without that prefix.
        options.onActivityResult(995, Activity.RESULT_OK, new Intent().putExtra(
                "com.google.android.gms.credentials.Credential", new Credential.Builder("+919876543210").build()));

        assertTrue(UiWait.waitUntil(activity::isFinishing));
        assertEquals("9876543210", new PhoneNumberPreference().getPhoneNumber());
        // one "verified" toast, not one for each time the options screen was shown
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
