/*
 * Wraps the capture phone number layout, whose root is a ConstraintLayout, and exposes no child
 * views. inflate builds the tree, and bind only checks and casts the root, so there is no id
 * lookup that could fail.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ActivityCapturePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCapturePhoneNumberBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCapturePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCapturePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_capture_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCapturePhoneNumberBinding bind(@NonNull View rootView) {
    // No view lookup runs here that would otherwise reject a null root, so the null check is
    // explicit. The exception message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityCapturePhoneNumberBinding((ConstraintLayout) rootView);
  }
}
