/*
 * Navigation helper for the OTP screen; its static factory wraps the action id leading to the
 * link-status screen in a NavDirections with no arguments.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class PaytmOtpFragmentDirections {
  private PaytmOtpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOtpToLinkStatus() {
    return new ActionOnlyNavDirections(R.id.action_otp_to_link_status);
  }
}
