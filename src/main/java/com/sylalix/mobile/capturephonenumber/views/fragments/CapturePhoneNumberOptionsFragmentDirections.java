/*
 * Wraps the navigation action from the add-number options screen to manual number entry in
 * argument-free NavDirections; the private constructor leaves only the static factory.
 */
package com.sylalix.mobile.capturephonenumber.views.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sylalix.mobile.R;

public class CapturePhoneNumberOptionsFragmentDirections {
  private CapturePhoneNumberOptionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddNumberOptionsToAddNumberManually() {
    return new ActionOnlyNavDirections(R.id.action_add_number_options_to_add_number_manually);
  }
}
