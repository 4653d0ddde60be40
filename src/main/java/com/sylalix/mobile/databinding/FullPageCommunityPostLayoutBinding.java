/*
 * Binds a layout whose only named view is its FrameLayout root. bind needs no lookups: it rejects
 * a null root, casts it, and stores it as both rootView and pgiCommunityPostAdLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FullPageCommunityPostLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final FrameLayout pgiCommunityPostAdLayout;

  private FullPageCommunityPostLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pgiCommunityPostAdLayout) {
    this.rootView = rootView;
    this.pgiCommunityPostAdLayout = pgiCommunityPostAdLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageCommunityPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageCommunityPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_page_community_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageCommunityPostLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java and there is no findViewById call to fail here. Without this
    // check, a null root would yield a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout pgiCommunityPostAdLayout = (FrameLayout) rootView;

    return new FullPageCommunityPostLayoutBinding((FrameLayout) rootView,
        pgiCommunityPostAdLayout);
  }
}
