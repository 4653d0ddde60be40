/*
 * Binds the ticker_slider_layout layout, which must have a LinearLayout root, to typed fields.
 * Callers either inflate the layout, optionally adding it to a parent, or pass an existing root to
 * bind. bind resolves indicator, main_layout, progress_bar and viewPager by id in that order and
 * fails with the first absent id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.autoslide.AutoLoopingViewPager;
import com.sylalix.mobile.autoslide.indicator.CustomShapePagerIndicator;

public final class TickerSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AutoLoopingViewPager viewPager;

  private TickerSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull FrameLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull AutoLoopingViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root is detached and the caller must add
   * getRoot to a view hierarchy.
   */
  @NonNull
  public static TickerSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added by hand so
    // that bind still receives the layout root, and parent must not be null.
    View root = inflater.inflate(R.layout.ticker_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerSliderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is assigned before each findViewById, breaking out leaves it naming the view that
    // was not found. For a layout lacking only viewPager, the first three lookups pass and the
    // message names viewPager.
    missingId: {
      id = R.id.indicator;
      CustomShapePagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      AutoLoopingViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new TickerSliderLayoutBinding((LinearLayout) rootView, indicator, mainLayout,
          progressBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
