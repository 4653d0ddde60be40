/*
 * Navigation helper for the account-details screen, whose single factory returns an argument-free
 * NavDirections for the action that moves on to the OTP screen.
 */
package com.sylalix.mobile.paytm.linkaccount.views.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class PaytmAccountDetailsFragmentDirections {
  private PaytmAccountDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAccountDetailsToOtp() {
    return new ActionOnlyNavDirections(R.id.action_account_details_to_otp);
  }
}
