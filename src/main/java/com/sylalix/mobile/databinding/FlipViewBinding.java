/*
 * Wraps the flip_view layout, whose root is itself a FlipRecyclerView with no child views to
 * resolve, so both fields refer to that one root object. inflate creates the layout and passes it
 * to bind, which only checks the root for null and casts it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.viewflip.FlipRecyclerView;

public final class FlipViewBinding implements ViewBinding {
  @NonNull
  private final FlipRecyclerView rootView;

  @NonNull
  public final FlipRecyclerView flipViewRecyclerView;

  private FlipViewBinding(@NonNull FlipRecyclerView rootView,
      @NonNull FlipRecyclerView flipViewRecyclerView) {
    this.rootView = rootView;
    this.flipViewRecyclerView = flipViewRecyclerView;
  }

  @Override
  @NonNull
  public FlipRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipViewBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-id path; a null root is reported under the name
    // rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and flipViewRecyclerView are the same instance; a root of any other class throws
    // ClassCastException here.
    FlipRecyclerView flipViewRecyclerView = (FlipRecyclerView) rootView;

    return new FlipViewBinding((FlipRecyclerView) rootView, flipViewRecyclerView);
  }
}
