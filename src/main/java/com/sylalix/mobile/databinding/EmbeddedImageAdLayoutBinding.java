/*
 * Gives typed, once-resolved access to the views of embedded_image_ad_layout. Either inflate
 * method inflates the layout and hands its root to bind. bind finds each child by id in a fixed
 * order and throws with the name of the first one absent, so callers never hold a partly filled
 * binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

/**
 * Typed holder for embedded_image_ad_layout, rooted at a ConstraintLayout. Four child views are
 * required, and the root itself is exposed a second time as embeddedImageAdLayout.
 */
public final class EmbeddedImageAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final ConstraintLayout embeddedImageAdLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  private EmbeddedImageAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adClose, @NonNull ImageView adImageView,
      @NonNull EnglishFontTextView adReport, @NonNull ConstraintLayout embeddedImageAdLayout,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImageView = adImageView;
    this.adReport = adReport;
    this.embeddedImageAdLayout = embeddedImageAdLayout;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent contributes only layout params and the
    // returned view is the layout's own root, which bind needs. Attaching follows by hand.
    View root = inflater.inflate(R.layout.embedded_image_ad_layout, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedImageAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      // Cast without a lookup and before rl_root is searched, so a root of another type fails here
      // with ClassCastException even when rl_root is also missing.
      ConstraintLayout embeddedImageAdLayout = (ConstraintLayout) rootView;

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      return new EmbeddedImageAdLayoutBinding((ConstraintLayout) rootView, adClose, adImageView,
          adReport, embeddedImageAdLayout, rlRoot);
    }
    // id holds whichever of ad_close, ad_image_view, ad_report or rl_root was looked up last, which is the
    // one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree lacking only rl_root gets past the first three checks and ends here with
    // rl_root's full resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
