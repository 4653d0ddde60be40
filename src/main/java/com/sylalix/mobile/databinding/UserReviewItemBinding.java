/*
 * Binds the user review item layout, which exposes no child views, so the binding carries only its
 * FrameLayout root. With no lookups that could fail, bind checks the root for null itself and then
 * casts it. inflate creates the root and passes it through.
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

public final class UserReviewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UserReviewItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewItemBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just "rootView", rather
    // than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserReviewItemBinding((FrameLayout) rootView);
  }
}
