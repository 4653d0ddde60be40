/*
 * Binds a layout that exposes only its RelativeLayout root; it has no child fields, and bind does
 * no lookups beyond casting the root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

@SuppressWarnings("unused")

public final class ParentviewRecomendationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ParentviewRecomendationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentviewRecomendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentviewRecomendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflated root itself is returned for bind; attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.parentview_recomendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentviewRecomendationBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView, because the @NonNull
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ParentviewRecomendationBinding((RelativeLayout) rootView);
  }
}
