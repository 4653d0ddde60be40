/*
 * Gives a typed handle to the one WebView in the ticker_slider_layout_item layout, whose root must
 * be a FrameLayout; inflate builds the layout and bind checks that the WebView is present before
 * wrapping it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class TickerSliderLayoutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView ivAutoSlider;

  private TickerSliderLayoutItemBinding(@NonNull FrameLayout rootView,
      @NonNull WebView ivAutoSlider) {
    this.rootView = rootView;
    this.ivAutoSlider = ivAutoSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TickerSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerSliderLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when asked, so bind receives the
    // FrameLayout root itself; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ticker_slider_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerSliderLayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, the only id this block can report as missing is R.id.iv_auto_slider.
    missingId: {
      id = R.id.iv_auto_slider;
      WebView ivAutoSlider = rootView.findViewById(id);
      if (ivAutoSlider == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new TickerSliderLayoutItemBinding((FrameLayout) rootView, ivAutoSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
