/*
 * Holds typed references to ten child views of one layout, whose root is a NestedScrollView: two
 * EditText inputs, six CustomFontTextView texts and two plain views. A caller can call inflate(),
 * which inflates the layout and passes its root to bind(), or pass an already inflated root
 * straight to bind(). bind() looks up every child id and builds the holder only when all of them
 * are found. Otherwise it throws a NullPointerException naming the first missing id. All fields
 * are final, so each one refers to the same view for the holder's whole lifetime.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentPaytmAccountDetailsBinding implements ViewBinding {
  /**
   * bind() casts the view it receives to NestedScrollView, so a layout root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomFontTextView btnSendOtp;

  @NonNull
  public final View dividerNumber;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CustomFontTextView tvCountryCode;

  @NonNull
  public final CustomFontTextView tvEnterNameText;

  @NonNull
  public final CustomFontTextView tvEnterPhoneText;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final View viewNameContainer;

  @NonNull
  public final View viewNumberContainer;

  /**
   * The constructor is private, so instances come only from bind(), which passes views that were
   * all found under the same root.
   */
  private FragmentPaytmAccountDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull CustomFontTextView btnSendOtp, @NonNull View dividerNumber, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull CustomFontTextView tvCountryCode,
      @NonNull CustomFontTextView tvEnterNameText, @NonNull CustomFontTextView tvEnterPhoneText,
      @NonNull CustomFontTextView tvTitle, @NonNull View viewNameContainer,
      @NonNull View viewNumberContainer) {
    this.rootView = rootView;
    this.btnSendOtp = btnSendOtp;
    this.dividerNumber = dividerNumber;
    this.etName = etName;
    this.etPhone = etPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvEnterNameText = tvEnterNameText;
    this.tvEnterPhoneText = tvEnterPhoneText;
    this.tvTitle = tvTitle;
    this.viewNameContainer = viewNameContainer;
    this.viewNumberContainer = viewNumberContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is returned detached, so
   * the caller must attach it.
   */
  @NonNull
  public static FragmentPaytmAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The parent is used only to build the root's layout
    // params, so the inflater returns the layout root rather than the parent. Attaching is then
    // done explicitly below.
    View root = inflater.inflate(R.layout.fragment_paytm_account_details, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaytmAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error path below with id still set to the id that was not found.
    missingId: {
      id = R.id.btn_send_otp;
      CustomFontTextView btnSendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtp == null) {
        break missingId;
      }

      id = R.id.divider_number;
      View dividerNumber = ViewBindings.findChildViewById(rootView, id);
      if (dividerNumber == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      CustomFontTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_enter_name_text;
      CustomFontTextView tvEnterNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterNameText == null) {
        break missingId;
      }

      id = R.id.tv_enter_phone_text;
      CustomFontTextView tvEnterPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_name_container;
      View viewNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewNameContainer == null) {
        break missingId;
      }

      id = R.id.view_number_container;
      View viewNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberContainer == null) {
        break missingId;
      }

      return new FragmentPaytmAccountDetailsBinding((NestedScrollView) rootView, btnSendOtp,
          dividerNumber, etName, etPhone, tvCountryCode, tvEnterNameText, tvEnterPhoneText, tvTitle,
          viewNameContainer, viewNumberContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of showing a bare integer. Lookups run in field-name order, so if both
    // et_name and tv_title were absent, only et_name would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
