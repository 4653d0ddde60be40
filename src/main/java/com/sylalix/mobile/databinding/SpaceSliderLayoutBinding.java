/*
 * Wraps the space_slider_layout layout: a looping ViewPager, a custom pager indicator, and a
 * LinearLayout and a RelativeLayout container, under a LinearLayout root. inflate produces the
 * view tree and optionally adds it to a parent. bind then resolves the four IDs in order. A
 * missing ID ends binding with a NullPointerException naming it, so any returned instance has all
 * four fields set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.autoslide.LoopingViewPager;
import com.sylalix.mobile.autoslide.indicator.CustomShapePagerIndicator;

public final class SpaceSliderLayoutBinding implements ViewBinding {
  /**
   * Private root, returned as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomShapePagerIndicator indicator;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout sliderLayout;

  @NonNull
  public final LoopingViewPager viewPager;

  private SpaceSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomShapePagerIndicator indicator, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout sliderLayout, @NonNull LoopingViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainLayout = mainLayout;
    this.sliderLayout = sliderLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result; attaching is a separate step.
    View root = inflater.inflate(R.layout.space_slider_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSliderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup updates id first. If indicator resolves but main_layout does not, the exception
    // names main_layout, and slider_layout and viewPager are never searched.
    missingId: {
      id = R.id.indicator;
      CustomShapePagerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      RelativeLayout sliderLayout = rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LoopingViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new SpaceSliderLayoutBinding((LinearLayout) rootView, indicator, mainLayout,
          sliderLayout, viewPager);
    }
    // Converts the unresolved ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
