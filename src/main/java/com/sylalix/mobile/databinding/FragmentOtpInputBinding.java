/*
 * Holds typed references to the views of the fragment_otp_input layout, so callers can use them
 * without looking them up again. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or by calling bind on a view tree it already has. bind resolves
 * every required id under that root and calls the private constructor only after all 26 lookups
 * succeed. A missing view ends bind with a NullPointerException that names the resource, so a
 * binding with null fields is never returned.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.capturephonenumber.core.OtpEditText;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * The class is final and every field is final, so a binding's view references never change after
 * bind builds it.
 */
public final class FragmentOtpInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView btnSubmitOtp;

  /**
   * containerOtp1 to containerOtp6 are typed only as View, so callers get just the base View
   * methods on them unless they cast.
   */
  @NonNull
  public final View containerOtp1;

  @NonNull
  public final View containerOtp2;

  @NonNull
  public final View containerOtp3;

  @NonNull
  public final View containerOtp4;

  @NonNull
  public final View containerOtp5;

  @NonNull
  public final View containerOtp6;

  @NonNull
  public final ConstraintLayout containerResend;

  /**
   * bind checks etTop1 to etTop6 in order 1 to 6, so when several are missing, the lowest-numbered
   * one is the one reported.
   */
  @NonNull
  public final OtpEditText etTop1;

  @NonNull
  public final OtpEditText etTop2;

  @NonNull
  public final OtpEditText etTop3;

  @NonNull
  public final OtpEditText etTop4;

  @NonNull
  public final OtpEditText etTop5;

  @NonNull
  public final OtpEditText etTop6;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references; which views those are is set in the layout, not here.
   */
  @NonNull
  public final Group groupOtpCounter;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBarRetry;

  @NonNull
  public final ProgressBar progressBarSubmit;

  /**
   * bind only requires a view with this id to exist; any View subclass satisfies the field's type.
   */
  @NonNull
  public final View touchGrabber;

  @NonNull
  public final CustomFontTextView tvActionResendOtp;

  @NonNull
  public final CustomFontTextView tvOtpCounter;

  @NonNull
  public final CustomFontTextView tvResendOtpText;

  @NonNull
  public final CustomFontTextView tvSendOtpText;

  @NonNull
  public final CustomFontTextView tvTitle2;

  private FragmentOtpInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnSubmitOtp, @NonNull View containerOtp1,
      @NonNull View containerOtp2, @NonNull View containerOtp3, @NonNull View containerOtp4,
      @NonNull View containerOtp5, @NonNull View containerOtp6,
      @NonNull ConstraintLayout containerResend, @NonNull OtpEditText etTop1,
      @NonNull OtpEditText etTop2, @NonNull OtpEditText etTop3, @NonNull OtpEditText etTop4,
      @NonNull OtpEditText etTop5, @NonNull OtpEditText etTop6, @NonNull Group groupOtpCounter,
      @NonNull ImageView imageView4, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBarRetry, @NonNull ProgressBar progressBarSubmit,
      @NonNull View touchGrabber, @NonNull CustomFontTextView tvActionResendOtp,
      @NonNull CustomFontTextView tvOtpCounter, @NonNull CustomFontTextView tvResendOtpText,
      @NonNull CustomFontTextView tvSendOtpText, @NonNull CustomFontTextView tvTitle2) {
    this.rootView = rootView;
    this.btnSubmitOtp = btnSubmitOtp;
    this.containerOtp1 = containerOtp1;
    this.containerOtp2 = containerOtp2;
    this.containerOtp3 = containerOtp3;
    this.containerOtp4 = containerOtp4;
    this.containerOtp5 = containerOtp5;
    this.containerOtp6 = containerOtp6;
    this.containerResend = containerResend;
    this.etTop1 = etTop1;
    this.etTop2 = etTop2;
    this.etTop3 = etTop3;
    this.etTop4 = etTop4;
    this.etTop5 = etTop5;
    this.etTop6 = etTop6;
    this.groupOtpCounter = groupOtpCounter;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.progressBarRetry = progressBarRetry;
    this.progressBarSubmit = progressBarSubmit;
    this.touchGrabber = touchGrabber;
    this.tvActionResendOtp = tvActionResendOtp;
    this.tvOtpCounter = tvOtpCounter;
    this.tvResendOtpText = tvResendOtpText;
    this.tvSendOtpText = tvSendOtpText;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers need no
   * cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams built for a parent and is not attached; the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentOtpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams that suit
    // parent's type without attaching; attaching is left to addView below, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_otp_input, parent, false);
    // When attachToParent is true, parent must be non-null. addView runs before bind, so the root
    // is already attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate anything. Each findViewById searches the root and all its descendants,
   * so a view nested at any depth satisfies its id.
   */
  @NonNull
  public static FragmentOtpInputBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block gives every failure one exit: break missingId skips the return and goes to
    // the error path, while id still holds the id that failed.
    missingId: {
      // Setting id before each lookup is what lets the error path name the right view; for
      // example, if btn_submit_otp is found but container_otp1 is not, id equals
      // R.id.container_otp1 at the break.
      id = R.id.btn_submit_otp;
      CustomFontTextView btnSubmitOtp = rootView.findViewById(id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.container_otp1;
      View containerOtp1 = rootView.findViewById(id);
      if (containerOtp1 == null) {
        break missingId;
      }

      id = R.id.container_otp2;
      View containerOtp2 = rootView.findViewById(id);
      if (containerOtp2 == null) {
        break missingId;
      }

      id = R.id.container_otp3;
      View containerOtp3 = rootView.findViewById(id);
      if (containerOtp3 == null) {
        break missingId;
      }

      id = R.id.container_otp4;
      View containerOtp4 = rootView.findViewById(id);
      if (containerOtp4 == null) {
        break missingId;
      }

      id = R.id.container_otp5;
      View containerOtp5 = rootView.findViewById(id);
      if (containerOtp5 == null) {
        break missingId;
      }

      id = R.id.container_otp6;
      View containerOtp6 = rootView.findViewById(id);
      if (containerOtp6 == null) {
        break missingId;
      }

      id = R.id.containerResend;
      // findViewById's generic result is cast to ConstraintLayout on assignment, so a view of
      // another type under this id throws ClassCastException here instead of reaching the
      // missing-view error.
      ConstraintLayout containerResend = rootView.findViewById(id);
      if (containerResend == null) {
        break missingId;
      }

      id = R.id.et_top1;
      OtpEditText etTop1 = rootView.findViewById(id);
      if (etTop1 == null) {
        break missingId;
      }

      id = R.id.et_top2;
      OtpEditText etTop2 = rootView.findViewById(id);
      if (etTop2 == null) {
        break missingId;
      }

      id = R.id.et_top3;
      OtpEditText etTop3 = rootView.findViewById(id);
      if (etTop3 == null) {
        break missingId;
      }

      id = R.id.et_top4;
      OtpEditText etTop4 = rootView.findViewById(id);
      if (etTop4 == null) {
        break missingId;
      }

      id = R.id.et_top5;
      OtpEditText etTop5 = rootView.findViewById(id);
      if (etTop5 == null) {
        break missingId;
      }

      id = R.id.et_top6;
      OtpEditText etTop6 = rootView.findViewById(id);
      if (etTop6 == null) {
        break missingId;
      }

      id = R.id.group_otp_counter;
      Group groupOtpCounter = rootView.findViewById(id);
      if (groupOtpCounter == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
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

      id = R.id.progressBarRetry;
      ProgressBar progressBarRetry = rootView.findViewById(id);
      if (progressBarRetry == null) {
        break missingId;
      }

      id = R.id.progressBarSubmit;
      ProgressBar progressBarSubmit = rootView.findViewById(id);
      if (progressBarSubmit == null) {
        break missingId;
      }

      id = R.id.touch_grabber;
      View touchGrabber = rootView.findViewById(id);
      if (touchGrabber == null) {
        break missingId;
      }

      id = R.id.tv_action_resend_otp;
      CustomFontTextView tvActionResendOtp = rootView.findViewById(id);
      if (tvActionResendOtp == null) {
        break missingId;
      }

      id = R.id.tv_otp_counter;
      CustomFontTextView tvOtpCounter = rootView.findViewById(id);
      if (tvOtpCounter == null) {
        break missingId;
      }

      id = R.id.tv_resend_otp_text;
      CustomFontTextView tvResendOtpText = rootView.findViewById(id);
      if (tvResendOtpText == null) {
        break missingId;
      }

      id = R.id.tv_send_otp_text;
      CustomFontTextView tvSendOtpText = rootView.findViewById(id);
      if (tvSendOtpText == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      CustomFontTextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOtpInputBinding((ConstraintLayout) rootView, btnSubmitOtp, containerOtp1,
          containerOtp2, containerOtp3, containerOtp4, containerOtp5, containerOtp6,
          containerResend, etTop1, etTop2, etTop3, etTop4, etTop5, etTop6, groupOtpCounter,
          imageView4, ivBack, ivClose, progressBarRetry, progressBarSubmit, touchGrabber,
          tvActionResendOtp, tvOtpCounter, tvResendOtpText, tvSendOtpText, tvTitle2);
    }
    // getResourceName gives a name of the form package:id/entry; if et_top3 is the first missing
    // view, the message ends in :id/et_top3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
