/*
 * Binds layout_ad_swipe_up_arrow_day; as in the variant without the suffix, its single ImageView
 * root is returned by getRoot and also held as swipeUpArrow.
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

public final class LayoutAdSwipeUpArrowDayBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView swipeUpArrow;

  private LayoutAdSwipeUpArrowDayBinding(@NonNull ImageView rootView,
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
  public static LayoutAdSwipeUpArrowDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdSwipeUpArrowDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the ImageView root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_swipe_up_arrow_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdSwipeUpArrowDayBinding bind(@NonNull View rootView) {
    // Guards against null explicitly, since the cast below would let null through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up; ClassCastException follows if the layout's root is not an
    // ImageView.
    ImageView swipeUpArrow = (ImageView) rootView;

    return new LayoutAdSwipeUpArrowDayBinding((ImageView) rootView, swipeUpArrow);
  }
}
