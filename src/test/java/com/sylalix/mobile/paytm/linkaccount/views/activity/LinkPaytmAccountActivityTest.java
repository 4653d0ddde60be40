/*
 * Drives the account-linking screen through its two steps under Robolectric. First, a name and
 * phone number enable Send OTP; then four single-digit fields and a submit button carry the code.
 * The screen's view model checks each edit in the background and posts a state through LiveData.
 * The tests therefore type through UiWait.editAndAwaitPost on that LiveData and poll the buttons,
 * rather than reading them right away. enterOtp runs the whole path up to submitting a code, and
 * the second test uses it twice: once for a code that ends in the success state, and once for one
 * that ends in the failure state.
 */
package com.sylalix.mobile.paytm.linkaccount.views.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.paytm.linkaccount.viewmodel.LinkPaytmAccountViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkPaytmAccountActivityTest {

    @Test
    public void sendOtpIsOfferedOnlyForANameOfFourLettersAndATenDigitNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkPaytmAccountActivity.class);
        LinkPaytmAccountActivity activity = Robolectric.buildActivity(LinkPaytmAccountActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.et_name);
        EditText phone = activity.findViewById(R.id.et_phone);
        View sendOtp = activity.findViewById(R.id.btn_send_otp);
        // With both fields empty, the button must start out disabled.
        assertFalse(sendOtp.isEnabled());

        // The name edit is awaited on the credentials state so its check has posted before the
        // phone is typed; each phone edit is followed by polling the button instead.
        UiWait.editAndAwaitPost(credentials(activity), () -> name.setText("Ravi Kumar"));
        phone.setText("9876543210");
        assertTrue(UiWait.waitUntil(sendOtp::isEnabled));
        // Nine digits, one short of ten, must disable the button again even with a valid name.
        phone.setText("987654321");
        assertTrue("nine digits", UiWait.waitUntil(() -> !sendOtp.isEnabled()));
        UiWait.editAndAwaitPost(credentials(activity), () -> name.setText("Ravi"));
        phone.setText("9876543210");
        assertTrue("four letters are enough", UiWait.waitUntil(sendOtp::isEnabled));
        // Three letters are one short of four; the phone still holds ten digits, so only the name
        // can disable the button here.
        name.setText("Rav");
        assertTrue(UiWait.waitUntil(() -> !sendOtp.isEnabled()));
    }

    @Test
    public void theCodesOtpLinksTheAccountAndAWrongOneFails() throws Exception {
        LinkPaytmAccountActivity linked = enterOtp("1234");
        assertTrue(UiWait.waitUntil(() -> linked.findViewById(R.id.group_success) != null
                && linked.findViewById(R.id.group_success).getVisibility() == View.VISIBLE));
        // Exactly one of the three outcome texts may be visible: success shown, failure and
        // processing hidden.
        assertTrue("one state shows", linked.findViewById(R.id.tv_success_title).isShown()
                && !linked.findViewById(R.id.tv_failed_title).isShown() && !linked.findViewById(R.id.tv_processing_text).isShown());
        // After linking, the screen finishes by itself with RESULT_OK, which is what a caller that
        // started it for a result would receive.
        assertTrue("closes with the account linked", AppProcess.await(linked::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(linked).getResultCode());

        // A second activity instance runs the same steps with another code; 9999 must end in the
        // failure group.
        LinkPaytmAccountActivity failed = enterOtp("9999");
        assertTrue(UiWait.waitUntil(() -> failed.findViewById(R.id.group_failed) != null
                && failed.findViewById(R.id.group_failed).getVisibility() == View.VISIBLE));
        assertFalse(failed.findViewById(R.id.group_success).getVisibility() == View.VISIBLE);
        assertTrue(failed.findViewById(R.id.tv_failed_title).isShown() && !failed.findViewById(R.id.tv_success_title).isShown());
    }

    /** The state each edit of the name or number posts once it is checked in the background. */
    private static LiveData<?> credentials(LinkPaytmAccountActivity activity) {
        // A new ViewModelProvider on the same activity returns that activity's existing view
        // model, so this LiveData is the one the screen itself feeds.
        return new ViewModelProvider(activity).get(LinkPaytmAccountViewModel.class).userCredentialsValidationStateObserver();
    }

    /** Account details, Send OTP, then the OTP step (its countdown running) with the given code submitted. */
    private static LinkPaytmAccountActivity enterOtp(String otp) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkPaytmAccountActivity.class);
        LinkPaytmAccountActivity activity = Robolectric.buildActivity(LinkPaytmAccountActivity.class, intent).setup().get();
        UiWait.editAndAwaitPost(credentials(activity), () -> ((EditText) activity.findViewById(R.id.et_name)).setText("Ravi Kumar"));
        ((EditText) activity.findViewById(R.id.et_phone)).setText("9876543210");
        View sendOtp = activity.findViewById(R.id.btn_send_otp);
        assertTrue(UiWait.waitUntil(sendOtp::isEnabled));
        sendOtp.performClick();
        // The counter text starting with "00:" is taken as the sign that the OTP step is on screen
        // and its countdown has started.
        assertTrue("the countdown runs", UiWait.waitUntil(() -> activity.findViewById(R.id.tv_otp_counter) != null
                && String.valueOf(((TextView) activity.findViewById(R.id.tv_otp_counter)).getText()).startsWith("00:")));
        int[] digits = {R.id.et_top1, R.id.et_top2, R.id.et_top3, R.id.et_top4};
        LiveData<?> otpState = new ViewModelProvider(activity).get(LinkPaytmAccountViewModel.class).otpCredentialStateObserver();
        // otp needs at least four characters; character i goes into field i, so "1234" types 1, 2,
        // 3 and 4 into the four fields in order.
        for (int i = 0; i < digits.length; i++) {
            EditText digit = activity.findViewById(digits[i]);
            String typed = otp.substring(i, i + 1);
            // Each digit waits for the OTP state to post before the next one is typed.
            UiWait.editAndAwaitPost(otpState, () -> digit.setText(typed));
        }
        View submit = activity.findViewById(R.id.btn_submit_otp);
        // Waiting for the enabled state makes sure the check of the last digit has posted before
        // the code is submitted.
        assertTrue(UiWait.waitUntil(submit::isEnabled));
        submit.performClick();
        return activity;
    }
}
