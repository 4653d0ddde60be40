package com.sylalix.mobile.paytm.linkaccount.views.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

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
        assertFalse(sendOtp.isEnabled());

        name.setText("Ravi Kumar");
        Thread.sleep(300); // each edit is checked on a background thread; let the first finish
        phone.setText("9876543210");
        assertTrue(UiWait.waitUntil(sendOtp::isEnabled));
        phone.setText("987654321");
        assertTrue("nine digits", UiWait.waitUntil(() -> !sendOtp.isEnabled()));
        name.setText("Ravi");
        Thread.sleep(300);
        phone.setText("9876543210");
        assertTrue("four letters are enough", UiWait.waitUntil(sendOtp::isEnabled));
        name.setText("Rav");
        assertTrue(UiWait.waitUntil(() -> !sendOtp.isEnabled()));
    }
}
