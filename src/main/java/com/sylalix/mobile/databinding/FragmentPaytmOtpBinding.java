/*
 * Holds typed references to sixteen child views of a ConstraintLayout-rooted layout. These are
 * four containers paired with four OtpEditText fields, a Group, a plain touchGrabber view and six
 * CustomFontTextViews. inflate() inflates the layout and forwards its root to bind(), and bind()
 * also accepts a root inflated elsewhere. bind() resolves each child id in field-name order and
 * returns a holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.paytm.linkaccount.core.OtpEditText;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentPaytmOtpBinding implements ViewBinding {
  /**
   * bind() casts its argument to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView btnSubmitOtp;

  /**
   * The four containers are plain View references, resolved before the four OtpEditText fields, in
   * numeric order 1 to 4.
   */
  @NonNull
  public final View containerOtp1;

  @NonNull
  public final View containerOtp2;

  @NonNull
  public final View containerOtp3;

  @NonNull
  public final View containerOtp4;

  /**
   * The OtpEditText fields are found by id and cast to that type. A view under the id that is of
   * another type fails at the assignment in bind().
   */
  @NonNull
  public final OtpEditText etTop1;

  @NonNull
  public final OtpEditText etTop2;

  @NonNull
  public final OtpEditText etTop3;

  @NonNull
  public final OtpEditText etTop4;

  /**
   * A ConstraintLayout Group propagates its visibility and elevation to the views it references,
   * so one call can show or hide that whole set.
   */
  @NonNull
  public final Group groupOtpCounter;

  @NonNull
  public final View touchGrabber;

  @NonNull
  public final CustomFontTextView tvActionResendOtp;

  @NonNull
  public final CustomFontTextView tvOtpCounter;

  @NonNull
  public final CustomFontTextView tvResendOtpText;

  @NonNull
  public final CustomFontTextView tvTitle;

  @NonNull
  public final CustomFontTextView tvTooManyAttempts;

  /**
   * The constructor is private, so instances come only through bind(), which passes sixteen
   * non-null views found under one root.
   */
  private FragmentPaytmOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnSubmitOtp, @NonNull View containerOtp1,
      @NonNull View containerOtp2, @NonNull View containerOtp3, @NonNull View containerOtp4,
      @NonNull OtpEditText etTop1, @NonNull OtpEditText etTop2, @NonNull OtpEditText etTop3,
      @NonNull OtpEditText etTop4, @NonNull Group groupOtpCounter, @NonNull View touchGrabber,
      @NonNull CustomFontTextView tvActionResendOtp, @NonNull CustomFontTextView tvOtpCounter,
      @NonNull CustomFontTextView tvResendOtpText, @NonNull CustomFontTextView tvTitle,
      @NonNull CustomFontTextView tvTooManyAttempts) {
    this.rootView = rootView;
    this.btnSubmitOtp = btnSubmitOtp;
    this.containerOtp1 = containerOtp1;
    this.containerOtp2 = containerOtp2;
    this.containerOtp3 = containerOtp3;
    this.containerOtp4 = containerOtp4;
    this.etTop1 = etTop1;
    this.etTop2 = etTop2;
    this.etTop3 = etTop3;
    this.etTop4 = etTop4;
    this.groupOtpCounter = groupOtpCounter;
    this.touchGrabber = touchGrabber;
    this.tvActionResendOtp = tvActionResendOtp;
    this.tvOtpCounter = tvOtpCounter;
    this.tvResendOtpText = tvResendOtpText;
    this.tvTitle = tvTitle;
    this.tvTooManyAttempts = tvTooManyAttempts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root receives no container layout params and remains detached for the
   * caller to place.
   */
  @NonNull
  public static FragmentPaytmOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root that bind()
    // needs. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_paytm_otp, parent, false);
    // Attaching requires a non-null parent, because parent is dereferenced here whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaytmOtpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block past the constructor, leaving id set to the
    // missing view's id for the message below.
    missingId: {
      id = R.id.btn_submit_otp;
      CustomFontTextView btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.container_otp1;
      View containerOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (containerOtp1 == null) {
        break missingId;
      }

      id = R.id.container_otp2;
      View containerOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (containerOtp2 == null) {
        break missingId;
      }

      id = R.id.container_otp3;
      View containerOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (containerOtp3 == null) {
        break missingId;
      }

      id = R.id.container_otp4;
      View containerOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (containerOtp4 == null) {
        break missingId;
      }

      // The same lookup-and-check pattern repeats for each OtpEditText. If et_top3 were absent,
      // bind() would stop here at et_top3 without checking et_top4 or any later id.
      id = R.id.et_top1;
      OtpEditText etTop1 = ViewBindings.findChildViewById(rootView, id);
      if (etTop1 == null) {
        break missingId;
      }

      id = R.id.et_top2;
      OtpEditText etTop2 = ViewBindings.findChildViewById(rootView, id);
      if (etTop2 == null) {
        break missingId;
      }

      id = R.id.et_top3;
      OtpEditText etTop3 = ViewBindings.findChildViewById(rootView, id);
      if (etTop3 == null) {
        break missingId;
      }

      id = R.id.et_top4;
      OtpEditText etTop4 = ViewBindings.findChildViewById(rootView, id);
      if (etTop4 == null) {
        break missingId;
      }

      id = R.id.group_otp_counter;
      Group groupOtpCounter = ViewBindings.findChildViewById(rootView, id);
      if (groupOtpCounter == null) {
        break missingId;
      }

      id = R.id.touch_grabber;
      View touchGrabber = ViewBindings.findChildViewById(rootView, id);
      if (touchGrabber == null) {
        break missingId;
      }

      id = R.id.tv_action_resend_otp;
      CustomFontTextView tvActionResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvActionResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_otp_counter;
      CustomFontTextView tvOtpCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpCounter == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp_text;
      CustomFontTextView tvResendOtpText = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtpText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_too_many_attempts;
      CustomFontTextView tvTooManyAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvTooManyAttempts == null) {
        break missingId;
      }

      // This line runs only after all sixteen lookups produced views. The arguments follow the
      // constructor's parameter order.
      return new FragmentPaytmOtpBinding((ConstraintLayout) rootView, btnSubmitOtp,
          containerOtp1, containerOtp2, containerOtp3, containerOtp4, etTop1, etTop2, etTop3, etTop4,
          groupOtpCounter, touchGrabber, tvActionResendOtp, tvOtpCounter, tvResendOtpText, tvTitle,
          tvTooManyAttempts);
    }
    // getResourceName renders the integer id as its package:type/entry name, so the message names
    // the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
