/*
 * Binds layout_ad_mandatory_show_timer_day in the same way as the timer binding without the
 * suffix: the layout's single DonutProgress root is exposed both through getRoot and as
 * countdownProgress.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.DonutProgress;

/**
 * View binding for layout_ad_mandatory_show_timer_day, whose root is a {@link DonutProgress}.
 */
public final class LayoutAdMandatoryShowTimerDayBinding implements ViewBinding {
  @NonNull
  private final DonutProgress rootView;

  @NonNull
  public final DonutProgress countdownProgress;

  private LayoutAdMandatoryShowTimerDayBinding(@NonNull DonutProgress rootView,
      @NonNull DonutProgress countdownProgress) {
    this.rootView = rootView;
    this.countdownProgress = countdownProgress;
  }

  @Override
  @NonNull
  public DonutProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdMandatoryShowTimerDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdMandatoryShowTimerDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind casts the DonutProgress
    // itself; attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ad_mandatory_show_timer_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdMandatoryShowTimerDayBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, and a cast of null would pass, so this
    // check fails fast instead of building a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup takes place; a root of any other view type throws ClassCastException here.
    DonutProgress countdownProgress = (DonutProgress) rootView;

    return new LayoutAdMandatoryShowTimerDayBinding((DonutProgress) rootView, countdownProgress);
  }
}
