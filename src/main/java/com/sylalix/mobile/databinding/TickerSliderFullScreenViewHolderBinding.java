/*
 * Gives typed access to the views of the ticker_slider_full_screen_view_holder layout, whose root
 * must be a LinearLayout. inflate builds the tree from that layout and passes its root to bind.
 * bind looks up the indicator, main layout, progress bar and pager by id in that order, then
 * either returns a binding holding all four or throws, naming the first one missing.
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

public final class TickerSliderFullScreenViewHolderBinding implements ViewBinding {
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

  /**
   * Private and called only from bind once all four lookups succeeded, so no field is ever null.
   */
  private TickerSliderFullScreenViewHolderBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static TickerSliderFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TickerSliderFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself when attachToParent is true, so
    // bind always gets the layout's root rather than the parent; parent must then be non-null.
    View root = inflater.inflate(R.layout.ticker_slider_full_screen_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TickerSliderFullScreenViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the failing id. If main_layout is
    // absent, indicator is found, the break happens with id set to R.id.main_layout, and the
    // exception names it.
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

      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // even after every child was found.
      return new TickerSliderFullScreenViewHolderBinding((LinearLayout) rootView, indicator,
          mainLayout, progressBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
