/*
 * Holds typed references to the views of the fragment_phone_number_account_linking_status layout:
 * three Groups, three ImageViews, six text views and btnTryAgain, all under one ConstraintLayout
 * root. inflate builds the layout and passes its root to bind; a caller can also call bind
 * directly on an existing tree. bind looks up each of the 13 ids in order and calls the private
 * constructor only when all are found. The first missing id aborts with a NullPointerException
 * that names it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentPhoneNumberAccountLinkingStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView btnTryAgain;

  /**
   * groupFailed, groupProcessing and groupSuccess are ConstraintLayout Groups, so setting the
   * visibility of one changes every view it references in the layout at once.
   */
  @NonNull
  public final Group groupFailed;

  @NonNull
  public final Group groupProcessing;

  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivVerifying;

  @NonNull
  public final CustomFontTextView tvFailedSubtext;

  @NonNull
  public final CustomFontTextView tvFailedTitle;

  @NonNull
  public final CustomFontTextView tvSuccessSubtext;

  @NonNull
  public final CustomFontTextView tvSuccessTitle;

  @NonNull
  public final CustomFontTextView tvVerifying;

  @NonNull
  public final CustomFontTextView tvVerifyingSubtext;

  private FragmentPhoneNumberAccountLinkingStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnTryAgain, @NonNull Group groupFailed,
      @NonNull Group groupProcessing, @NonNull Group groupSuccess, @NonNull ImageView ivFailed,
      @NonNull ImageView ivSuccess, @NonNull ImageView ivVerifying,
      @NonNull CustomFontTextView tvFailedSubtext, @NonNull CustomFontTextView tvFailedTitle,
      @NonNull CustomFontTextView tvSuccessSubtext, @NonNull CustomFontTextView tvSuccessTitle,
      @NonNull CustomFontTextView tvVerifying, @NonNull CustomFontTextView tvVerifyingSubtext) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.groupFailed = groupFailed;
    this.groupProcessing = groupProcessing;
    this.groupSuccess = groupSuccess;
    this.ivFailed = ivFailed;
    this.ivSuccess = ivSuccess;
    this.ivVerifying = ivVerifying;
    this.tvFailedSubtext = tvFailedSubtext;
    this.tvFailedTitle = tvFailedTitle;
    this.tvSuccessSubtext = tvSuccessSubtext;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvVerifying = tvVerifying;
    this.tvVerifyingSubtext = tvVerifyingSubtext;
  }

  /**
   * The return type is narrowed to ConstraintLayout, the same object passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so no parent LayoutParams are built and the root is not attached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentPhoneNumberAccountLinkingStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneNumberAccountLinkingStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching waits for the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_phone_number_account_linking_status, parent, false);
    // attachToParent true requires a non-null parent; the root is added before bind runs, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This accepts a root inflated elsewhere, as long as it is a ConstraintLayout and contains all
   * 13 ids somewhere in its subtree.
   */
  @NonNull
  public static FragmentPhoneNumberAccountLinkingStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // break missingId jumps straight to the error path below, with id left at the failing lookup.
    missingId: {
      // id is set before each lookup; for example, if group_processing is the first one absent, id
      // equals R.id.group_processing when the break runs, and the remaining ten lookups are
      // skipped.
      id = R.id.btn_try_again;
      CustomFontTextView btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.group_failed;
      Group groupFailed = rootView.findViewById(id);
      if (groupFailed == null) {
        break missingId;
      }

      id = R.id.group_processing;
      Group groupProcessing = rootView.findViewById(id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = rootView.findViewById(id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.iv_verifying;
      ImageView ivVerifying = rootView.findViewById(id);
      if (ivVerifying == null) {
        break missingId;
      }

      id = R.id.tv_failed_subtext;
      CustomFontTextView tvFailedSubtext = rootView.findViewById(id);
      if (tvFailedSubtext == null) {
        break missingId;
      }

      id = R.id.tv_failed_title;
      CustomFontTextView tvFailedTitle = rootView.findViewById(id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_subtext;
      CustomFontTextView tvSuccessSubtext = rootView.findViewById(id);
      if (tvSuccessSubtext == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      CustomFontTextView tvSuccessTitle = rootView.findViewById(id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_verifying;
      CustomFontTextView tvVerifying = rootView.findViewById(id);
      if (tvVerifying == null) {
        break missingId;
      }

      id = R.id.tv_verifying_subtext;
      CustomFontTextView tvVerifyingSubtext = rootView.findViewById(id);
      if (tvVerifyingSubtext == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting rootView throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPhoneNumberAccountLinkingStatusBinding((ConstraintLayout) rootView, btnTryAgain,
          groupFailed, groupProcessing, groupSuccess, ivFailed, ivSuccess, ivVerifying,
          tvFailedSubtext, tvFailedTitle, tvSuccessSubtext, tvSuccessTitle, tvVerifying,
          tvVerifyingSubtext);
    }
    // The resource name has the form package:id/entry, so the message identifies the exact layout
    // id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
