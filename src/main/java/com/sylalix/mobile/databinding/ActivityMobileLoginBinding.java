/*
 * Binds the views of the activity_mobile_login layout to typed fields: inflate builds the view
 * tree and passes it to bind, or bind is called on a tree the caller already has. bind finds
 * fourteen views by id, takes the root itself as the coordinator, and hands all of them to the
 * private constructor. If a required view is absent, no binding is built and an exception names
 * the missing id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.login.view.PinEntryEditTextView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CardView cardView;

  /**
   * Never looked up by id: bind fills it from the root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText editMobileNumber;

  @NonNull
  public final LinearLayout enterOtpLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout linearTextHeader;

  @NonNull
  public final CustomFontTextView otpTextHint;

  @NonNull
  public final PinEntryEditTextView pinEntryEditText;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final CustomFontTextView sendOtp;

  /**
   * Declared as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View simpleView;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so the only way to build one is through bind, which has already checked each view for
   * null.
   */
  private ActivityMobileLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backBtn, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText editMobileNumber,
      @NonNull LinearLayout enterOtpLayout, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout linearTextHeader, @NonNull CustomFontTextView otpTextHint,
      @NonNull PinEntryEditTextView pinEntryEditText, @NonNull ScrollView scrollLayout,
      @NonNull CustomFontTextView sendOtp, @NonNull View simpleView,
      @NonNull CustomFontTextView subTitle, @NonNull CustomFontTextView title,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cardView = cardView;
    this.coordinator = coordinator;
    this.editMobileNumber = editMobileNumber;
    this.enterOtpLayout = enterOtpLayout;
    this.headerLayout = headerLayout;
    this.linearTextHeader = linearTextHeader;
    this.otpTextHint = otpTextHint;
    this.pinEntryEditText = pinEntryEditText;
    this.scrollLayout = scrollLayout;
    this.sendOtp = sendOtp;
    this.simpleView = simpleView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Returns the same instance as the coordinator field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the inflated root instead of the parent, while the parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    // The view is attached only after inflating, so bind always receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first null lookup breaks out of the block with id still naming that view, so later views
    // are not checked.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // Only a cast, so this field can never be reported missing. A root of another class throws
      // ClassCastException here, before the later lookups run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.editMobileNumber;
      EditText editMobileNumber = rootView.findViewById(id);
      if (editMobileNumber == null) {
        break missingId;
      }

      id = R.id.enter_otp_layout;
      LinearLayout enterOtpLayout = rootView.findViewById(id);
      if (enterOtpLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.linearTextHeader;
      LinearLayout linearTextHeader = rootView.findViewById(id);
      if (linearTextHeader == null) {
        break missingId;
      }

      id = R.id.otp_text_hint;
      CustomFontTextView otpTextHint = rootView.findViewById(id);
      if (otpTextHint == null) {
        break missingId;
      }

      id = R.id.pinEntryEditText;
      PinEntryEditTextView pinEntryEditText = rootView.findViewById(id);
      if (pinEntryEditText == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      ScrollView scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.send_otp;
      CustomFontTextView sendOtp = rootView.findViewById(id);
      if (sendOtp == null) {
        break missingId;
      }

      id = R.id.simple_view;
      View simpleView = rootView.findViewById(id);
      if (simpleView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as coordinator, so both fields end up
      // holding one object.
      return new ActivityMobileLoginBinding((CoordinatorLayout) rootView, backBtn, cardView,
          coordinator, editMobileNumber, enterOtpLayout, headerLayout, linearTextHeader,
          otpTextHint, pinEntryEditText, scrollLayout, sendOtp, simpleView, subTitle, title,
          toolbarLayout);
    }
    // For example, if send_otp is the first absent view, the exception message ends with a name of
    // the form package:id/send_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
