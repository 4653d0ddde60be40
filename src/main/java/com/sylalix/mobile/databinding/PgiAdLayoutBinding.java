/*
 * Binds pgi_ad_layout, a FrameLayout holding an ad image. bind looks up only ad_image_view.
 * pgiAdContainer is the root itself, so the binding has two fields that refer to the same view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class PgiAdLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final FrameLayout pgiAdContainer;

  private PgiAdLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImageView,
      @NonNull FrameLayout pgiAdContainer) {
    this.rootView = rootView;
    this.adImageView = adImageView;
    this.pgiAdContainer = pgiAdContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PgiAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PgiAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the ad layout rather than the parent, while the parent still
    // supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pgi_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PgiAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ad_image_view;
      ImageView adImageView = rootView.findViewById(id);
      if (adImageView == null) {
        break missingId;
      }

      // No lookup: the container is the root cast to FrameLayout, so it is never null and always
      // equals getRoot().
      FrameLayout pgiAdContainer = (FrameLayout) rootView;

      return new PgiAdLayoutBinding((FrameLayout) rootView, adImageView, pgiAdContainer);
    }
    // The only lookup is ad_image_view, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
