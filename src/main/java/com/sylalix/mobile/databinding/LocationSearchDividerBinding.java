/*
 * Wraps a location_search_divider tree that has no identified child views, so the binding holds
 * only the root View. Both inflate methods inflate the layout and pass the root to bind, which
 * checks only that the root is not null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class LocationSearchDividerBinding implements ViewBinding {
  /**
   * The root is typed as plain View, so bind needs no cast and accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  private LocationSearchDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself reaches bind; parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.location_search_divider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchDividerBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when the root is null; with no child
    // lookups, this is the only failure bind can report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LocationSearchDividerBinding(rootView);
  }
}
