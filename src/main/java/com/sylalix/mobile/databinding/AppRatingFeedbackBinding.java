/*
 * Wraps the app_rating_feedback layout so callers reach its form views (two EditTexts, two
 * ImageViews, a ProgressBar and three CustomFontTextViews) through typed final fields instead of
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * resolves each child by ID once and builds the instance. Code that already holds an inflated root
 * can call bind directly. getRoot returns the ConstraintLayout to attach or set as content.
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

public final class AppRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind takes the layout root itself for this field instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout appFeedbackLayout;

  @NonNull
  public final CustomFontTextView btnSubmitFeedback;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView txtImproveTitle;

  @NonNull
  public final CustomFontTextView txtSubtitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it.
   */
  private AppRatingFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appFeedbackLayout, @NonNull CustomFontTextView btnSubmitFeedback,
      @NonNull EditText etFeedback, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ProgressBar progressBar,
      @NonNull CustomFontTextView txtImproveTitle, @NonNull CustomFontTextView txtSubtitle) {
    this.rootView = rootView;
    this.appFeedbackLayout = appFeedbackLayout;
    this.btnSubmitFeedback = btnSubmitFeedback;
    this.etFeedback = etFeedback;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.txtImproveTitle = txtImproveTitle;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and attaching is done separately, so parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.app_rating_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout appFeedbackLayout = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it still holds the ID whose
      // lookup returned null.
      id = R.id.btn_submit_feedback;
      CustomFontTextView btnSubmitFeedback = rootView.findViewById(id);
      if (btnSubmitFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      EditText etFeedback = rootView.findViewById(id);
      if (etFeedback == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_improve_title;
      CustomFontTextView txtImproveTitle = rootView.findViewById(id);
      if (txtImproveTitle == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      CustomFontTextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have succeeded.
      return new AppRatingFeedbackBinding((ConstraintLayout) rootView, appFeedbackLayout,
          btnSubmitFeedback, etFeedback, etPhone, ivBack, ivClose, progressBar, txtImproveTitle,
          txtSubtitle);
    }
    // For example, if no view carries et_phone, id still holds R.id.et_phone and getResourceName
    // yields its package:type/entry form, com.sylalix.mobile:id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
