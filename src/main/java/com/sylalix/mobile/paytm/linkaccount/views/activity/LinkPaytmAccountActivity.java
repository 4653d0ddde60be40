package com.sylalix.mobile.paytm.linkaccount.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalix.mobile.databinding.ActivityLinkPaytmAccountBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Links the member's Paytm wallet: hosts the linking steps (account details, OTP, link status) of
 * the paytm navigation graph; the status step returns RESULT_OK once the account is linked.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class LinkPaytmAccountActivity extends Hilt_LinkPaytmAccountActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLinkPaytmAccountBinding.inflate(getLayoutInflater()).getRoot());
    }
}
