/*
 * Wraps the arrow_layout layout, whose root is itself the only bound view, an UpArrowLayout from
 * the chatheads library. inflate builds the tree and delegates to bind. bind casts the root and
 * exposes that one object through both getRoot and the public arrowLayout field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flipkart.chatheads.ui.views.UpArrowLayout;
import com.sylalix.mobile.R;

public final class ArrowLayoutBinding implements ViewBinding {
  @NonNull
  private final UpArrowLayout rootView;

  @NonNull
  public final UpArrowLayout arrowLayout;

  private ArrowLayoutBinding(@NonNull UpArrowLayout rootView, @NonNull UpArrowLayout arrowLayout) {
    this.rootView = rootView;
    this.arrowLayout = arrowLayout;
  }

  @Override
  @NonNull
  public UpArrowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arrow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check makes a null root fail at once with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an UpArrowLayout. No child lookup is
    // needed because the root is the only bound view.
    UpArrowLayout arrowLayout = (UpArrowLayout) rootView;

    return new ArrowLayoutBinding((UpArrowLayout) rootView, arrowLayout);
  }
}
