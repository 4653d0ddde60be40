/*
 * Binds the native_full_page_image_ad_layout layout to typed references: an ImageView found by ID
 * and the ConstraintLayout root. The root is exposed both through getRoot and as fullPageAdLayout.
 * inflate builds the tree and passes its root to bind.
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

public final class NativeFullPageImageAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImageView;

  /**
   * Same object as the root that getRoot returns, stored under a second name.
   */
  @NonNull
  public final ConstraintLayout fullPageAdLayout;

  private NativeFullPageImageAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adImageView, @NonNull ConstraintLayout fullPageAdLayout) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.fullPageAdLayout = fullPageAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeFullPageImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeFullPageImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params; addView below attaches it when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.native_full_page_image_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeFullPageImageAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_image_view;
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it cannot trigger the missing-view error; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout fullPageAdLayout = (ConstraintLayout) rootView;

      return new NativeFullPageImageAdLayoutBinding((ConstraintLayout) rootView, adImageView,
          fullPageAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
