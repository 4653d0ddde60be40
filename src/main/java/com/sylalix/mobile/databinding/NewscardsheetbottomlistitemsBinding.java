/*
 * Wraps an inflated newscardsheetbottomlistitems layout, exposing one image and two text views as
 * typed fields. inflate creates the tree and delegates to bind. bind finds the three children in
 * order and builds the binding only when all of them exist.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * A view binding representing an inflated {@link RelativeLayout} view. Provides direct access to
 * the subviews that use an ID.
 *
 * <p>To get an instance of this class, call one of the provided static {@code inflate} methods or
 * {@code bind}.
 */
public final class NewscardsheetbottomlistitemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same bs_image ID as the sheet layout binding, but each lookup searches only the root
   * it is given, so the two never conflict.
   */
  @NonNull
  public final ImageView bsImage;

  @NonNull
  public final CustomFontTextView bsSubText;

  @NonNull
  public final CustomFontTextView bsText;

  private NewscardsheetbottomlistitemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bsImage, @NonNull CustomFontTextView bsSubText,
      @NonNull CustomFontTextView bsText) {
    this.rootView = rootView;
    this.bsImage = bsImage;
    this.bsSubText = bsSubText;
    this.bsText = bsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewscardsheetbottomlistitemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewscardsheetbottomlistitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // directly.
    View root = inflater.inflate(R.layout.newscardsheetbottomlistitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewscardsheetbottomlistitemsBinding bind(@NonNull View rootView) {
    // Records the ID of the first required view that is missing.
    int id;
    // Checks run bs_image, bs_sub_text, bs_text in that order. With only bs_text missing, the
    // first two lookups succeed and the message names bs_text.
    missingId: {
      ImageView bsImage = rootView.findViewById(R.id.bs_image);
      if (bsImage == null) {
        id = R.id.bs_image;
        break missingId;
      }
      CustomFontTextView bsSubText = rootView.findViewById(R.id.bs_sub_text);
      if (bsSubText == null) {
        id = R.id.bs_sub_text;
        break missingId;
      }
      CustomFontTextView bsText = rootView.findViewById(R.id.bs_text);
      if (bsText == null) {
        id = R.id.bs_text;
        break missingId;
      }
      // The root is cast here after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new NewscardsheetbottomlistitemsBinding((RelativeLayout) rootView, bsImage, bsSubText,
          bsText);
    }
    // Only a break reaches this point, so id holds the first missing view, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
