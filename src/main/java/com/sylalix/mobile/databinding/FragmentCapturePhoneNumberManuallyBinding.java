/*
 * Binds the manual phone-entry screen: an editable number field, a country code label, back and
 * close icons, a send button, a progress bar and an error label, under a ConstraintLayout. inflate
 * produces the tree and bind resolves all eleven children by ID in a fixed order. bind then
 * constructs the binding, or throws with the resource name of the first ID it could not find. Each
 * field is final and set once, so the binding always refers to the tree it was bound from.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentCapturePhoneNumberManuallyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView btnSendOtp;

  /**
   * Typed as plain View, so any widget class under container_number passes bind. The same holds
   * for dividerNumber.
   */
  @NonNull
  public final View containerNumber;

  @NonNull
  public final View dividerNumber;

  /**
   * Must be an EditText or a subclass of it. Another class under et_phone throws
   * ClassCastException in bind.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnterNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView tvCountryCode;

  @NonNull
  public final CustomFontTextView tvSendOtpError;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private, so instances come only from bind. That way every field has passed a non-null check
   * before it is stored.
   */
  private FragmentCapturePhoneNumberManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnSendOtp, @NonNull View containerNumber,
      @NonNull View dividerNumber, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivEnterNumber, @NonNull ProgressBar progressBar,
      @NonNull CustomFontTextView tvCountryCode, @NonNull CustomFontTextView tvSendOtpError,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.containerNumber = containerNumber;
    this.dividerNumber = dividerNumber;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivEnterNumber = ivEnterNumber;
    this.progressBar = progressBar;
    this.tvCountryCode = tvCountryCode;
    this.tvSendOtpError = tvSendOtpError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePhoneNumberManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePhoneNumberManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the return value is the screen root. Attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_capture_phone_number_manually, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePhoneNumberManuallyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Lookups run from btn_send_otp to tvTitle. For example, if et_phone and tv_country_code are
      // both absent, only et_phone is reported, because it is checked fourth and tv_country_code
      // ninth.
      id = R.id.btn_send_otp;
      CustomFontTextView btnSendOtp = rootView.findViewById(id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.container_number;
      View containerNumber = rootView.findViewById(id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.id.divider_number;
      View dividerNumber = rootView.findViewById(id);
      if (dividerNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_enter_number;
      ImageView ivEnterNumber = rootView.findViewById(id);
      if (ivEnterNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      CustomFontTextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_send_otp_error;
      CustomFontTextView tvSendOtpError = rootView.findViewById(id);
      if (tvSendOtpError == null) {
        break missingId;
      }

      // Resolves the camel-case tvTitle ID. The options screen looks up the same name, but each
      // binding searches only the tree it is given.
      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens after all eleven lookups succeed, so a wrong root type surfaces as
      // ClassCastException only when every child is present.
      return new FragmentCapturePhoneNumberManuallyBinding((ConstraintLayout) rootView, btnSendOtp,
          containerNumber, dividerNumber, etPhone, ivBack, ivClose, ivEnterNumber, progressBar,
          tvCountryCode, tvSendOtpError, tvTitle);
    }
    // The message is built from the last ID assigned before the break, in "package:type/entry"
    // form, e.g. one ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
