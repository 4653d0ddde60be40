/*
 * Binds one row of the ad_report_feedback_item_layout resource, a ConstraintLayout holding an
 * image and a text view, to typed fields. inflate creates the row and passes it to bind. bind
 * checks both children by id and builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the absent one.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AdReportFeedbackItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bsImage;

  @NonNull
  public final CustomFontTextView bsText;

  private AdReportFeedbackItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bsImage, @NonNull CustomFontTextView bsText) {
    this.rootView = rootView;
    this.bsImage = bsImage;
    this.bsText = bsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdReportFeedbackItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the row layout params from parent and still
   * returns the row itself. When attachToParent is true, parent must not be null for the addView
   * call.
   */
  @NonNull
  public static AdReportFeedbackItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_report_feedback_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdReportFeedbackItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // bs_image is checked before bs_text, so if both are missing the message names only bs_image.
    missingId: {
      id = R.id.bs_image;
      ImageView bsImage = rootView.findViewById(id);
      if (bsImage == null) {
        break missingId;
      }

      id = R.id.bs_text;
      CustomFontTextView bsText = rootView.findViewById(id);
      if (bsText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException.
      return new AdReportFeedbackItemLayoutBinding((ConstraintLayout) rootView, bsImage, bsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
