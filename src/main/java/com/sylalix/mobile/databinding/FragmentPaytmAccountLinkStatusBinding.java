/*
 * Holds typed references to thirteen child views of a ConstraintLayout-rooted layout: three
 * ConstraintLayout Groups, three ImageViews and seven CustomFontTextViews. inflate() inflates the
 * layout and hands the root to bind(), and bind() can also take a root that was inflated
 * elsewhere. bind() resolves the child ids one at a time and constructs the holder only when every
 * id is present. Otherwise it throws a NullPointerException naming the first absent id. Every
 * field is final and is set once in the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentPaytmAccountLinkStatusBinding implements ViewBinding {
  /**
   * bind() casts the received root to ConstraintLayout, so a layout with any other root type fails
   * with a ClassCastException before a holder exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView btnTryAgain;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to the views it references.
   * Changing one group field can therefore show or hide a whole set of children without touching
   * them one by one.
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
  public final ImageView ivProcessing;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final CustomFontTextView tvFailedSubtitle;

  @NonNull
  public final CustomFontTextView tvFailedTitle;

  @NonNull
  public final CustomFontTextView tvPleaseWaitText;

  @NonNull
  public final CustomFontTextView tvProcessingText;

  @NonNull
  public final CustomFontTextView tvSuccessSubtitle;

  @NonNull
  public final CustomFontTextView tvSuccessTitle;

  /**
   * The constructor is private, so bind() is the only source of instances and guarantees that
   * every argument was found under the given root.
   */
  private FragmentPaytmAccountLinkStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView btnTryAgain, @NonNull Group groupFailed,
      @NonNull Group groupProcessing, @NonNull Group groupSuccess, @NonNull ImageView ivFailed,
      @NonNull ImageView ivProcessing, @NonNull ImageView ivSuccess,
      @NonNull CustomFontTextView tvFailedSubtitle, @NonNull CustomFontTextView tvFailedTitle,
      @NonNull CustomFontTextView tvPleaseWaitText, @NonNull CustomFontTextView tvProcessingText,
      @NonNull CustomFontTextView tvSuccessSubtitle, @NonNull CustomFontTextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.groupFailed = groupFailed;
    this.groupProcessing = groupProcessing;
    this.groupSuccess = groupSuccess;
    this.ivFailed = ivFailed;
    this.ivProcessing = ivProcessing;
    this.ivSuccess = ivSuccess;
    this.tvFailedSubtitle = tvFailedSubtitle;
    this.tvFailedTitle = tvFailedTitle;
    this.tvPleaseWaitText = tvPleaseWaitText;
    this.tvProcessingText = tvProcessingText;
    this.tvSuccessSubtitle = tvSuccessSubtitle;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPaytmAccountLinkStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaytmAccountLinkStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that inflate
    // returns the layout root, which bind() needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_paytm_account_link_status, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaytmAccountLinkStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error path with id
    // still holding the failed lookup's id.
    missingId: {
      id = R.id.btn_try_again;
      CustomFontTextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.group_failed;
      Group groupFailed = ViewBindings.findChildViewById(rootView, id);
      if (groupFailed == null) {
        break missingId;
      }

      id = R.id.group_processing;
      Group groupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView ivFailed = ViewBindings.findChildViewById(rootView, id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_processing;
      ImageView ivProcessing = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessing == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.tv_failed_subtitle;
      CustomFontTextView tvFailedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_failed_title;
      CustomFontTextView tvFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_please_wait_text;
      CustomFontTextView tvPleaseWaitText = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWaitText == null) {
        break missingId;
      }

      id = R.id.tv_processing_text;
      CustomFontTextView tvProcessingText = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingText == null) {
        break missingId;
      }

      id = R.id.tv_success_subtitle;
      CustomFontTextView tvSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      CustomFontTextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups returned views. The arguments follow
      // the constructor's parameter order, which matches the lookup order.
      return new FragmentPaytmAccountLinkStatusBinding((ConstraintLayout) rootView, btnTryAgain,
          groupFailed, groupProcessing, groupSuccess, ivFailed, ivProcessing, ivSuccess,
          tvFailedSubtitle, tvFailedTitle, tvPleaseWaitText, tvProcessingText, tvSuccessSubtitle,
          tvSuccessTitle);
    }
    // getResourceName expands the integer id into its package:type/entry name for the message.
    // Lookups go in field-name order: groups first, then images, then texts. If iv_processing and
    // tv_success_title were both missing, the message would name iv_processing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
