/*
 * Binds layout_ad_swipe_up_arrow, a layout made only of an ImageView root, which getRoot and
 * swipeUpArrow both return. inflate builds the tree, and bind checks it for null and casts it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class LayoutAdSwipeUpArrowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView swipeUpArrow;

  private LayoutAdSwipeUpArrowBinding(@NonNull ImageView rootView,
      @NonNull ImageView swipeUpArrow) {
    this.rootView = rootView;
    this.swipeUpArrow = swipeUpArrow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdSwipeUpArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSwipeUpArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the ImageView root, not parent, is what reaches bind; when
    // attaching, parent must not be null.
    View root = inflater.inflate(R.layout.layout_ad_swipe_up_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSwipeUpArrowBinding bind(@NonNull View rootView) {
    // Needed because a null root would pass the cast below and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the arrow itself, and a root of any other view type throws ClassCastException.
    ImageView swipeUpArrow = (ImageView) rootView;

    return new LayoutAdSwipeUpArrowBinding((ImageView) rootView, swipeUpArrow);
  }
}
