/*
 * Wraps the phone-number-to-OTP navigation action id in argument-free NavDirections; the private
 * constructor leaves only the static factory for use.
 */
package com.sylalix.mobile.capturephonenumber.views.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class CapturePhoneNumberManuallyFragmentDirections {
  private CapturePhoneNumberManuallyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPhoneNumberToOtp() {
    return new ActionOnlyNavDirections(R.id.action_phone_number_to_otp);
  }
}
