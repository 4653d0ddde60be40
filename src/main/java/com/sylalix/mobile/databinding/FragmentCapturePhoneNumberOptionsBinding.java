/*
 * Binds the phone-number options screen: a title, a subtitle, autofill, manual and later choices,
 * an autofill-failure label, an image and a verification progress bar, under a ConstraintLayout.
 * inflate creates the tree and hands it to bind. bind looks up eight children by ID in order and
 * either builds the binding or throws naming the first one missing. The fields are final, set only
 * by the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentCapturePhoneNumberOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a ProgressBar or a subclass of it, or bind fails with ClassCastException at the typed
   * lookup.
   */
  @NonNull
  public final ProgressBar autoVerifyProgressBar;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final CustomFontTextView tvAutoFillFailed;

  @NonNull
  public final CustomFontTextView tvAutofill;

  @NonNull
  public final CustomFontTextView tvLater;

  @NonNull
  public final CustomFontTextView tvManual;

  @NonNull
  public final CustomFontTextView tvSubtitle;

  @NonNull
  public final CustomFontTextView tvTitle;

  private FragmentCapturePhoneNumberOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar autoVerifyProgressBar, @NonNull ImageView imageView3,
      @NonNull CustomFontTextView tvAutoFillFailed, @NonNull CustomFontTextView tvAutofill,
      @NonNull CustomFontTextView tvLater, @NonNull CustomFontTextView tvManual,
      @NonNull CustomFontTextView tvSubtitle, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.autoVerifyProgressBar = autoVerifyProgressBar;
    this.imageView3 = imageView3;
    this.tvAutoFillFailed = tvAutoFillFailed;
    this.tvAutofill = tvAutofill;
    this.tvLater = tvLater;
    this.tvManual = tvManual;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePhoneNumberOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePhoneNumberOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation context and, when attachToParent is true, for the
    // manual addView. That call needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_capture_phone_number_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePhoneNumberOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The first lookup. A tree missing every child reports only autoVerifyProgressBar.
      id = R.id.autoVerifyProgressBar;
      ProgressBar autoVerifyProgressBar = rootView.findViewById(id);
      if (autoVerifyProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // Both tv_auto_fill_failed and the camel-case tvAutofill are looked up separately. The two
      // IDs differ, so both views must exist in the layout.
      id = R.id.tv_auto_fill_failed;
      CustomFontTextView tvAutoFillFailed = rootView.findViewById(id);
      if (tvAutoFillFailed == null) {
        break missingId;
      }

      id = R.id.tvAutofill;
      CustomFontTextView tvAutofill = rootView.findViewById(id);
      if (tvAutofill == null) {
        break missingId;
      }

      id = R.id.tvLater;
      CustomFontTextView tvLater = rootView.findViewById(id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvManual;
      CustomFontTextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomFontTextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all eight children are confirmed non-null. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new FragmentCapturePhoneNumberOptionsBinding((ConstraintLayout) rootView,
          autoVerifyProgressBar, imageView3, tvAutoFillFailed, tvAutofill, tvLater, tvManual,
          tvSubtitle, tvTitle);
    }
    // The reported name comes from the id variable, which still holds the ID whose lookup failed.
    // For example, if tvLater and tvManual are both missing, the message ends in id/tvLater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
