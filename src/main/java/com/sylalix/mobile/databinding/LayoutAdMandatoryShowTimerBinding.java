/*
 * Binds layout_ad_mandatory_show_timer, whose only view is its DonutProgress root, so
 * countdownProgress and getRoot return the same object. bind wraps the tree with a cast rather
 * than an ID lookup.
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
 * View binding for layout_ad_mandatory_show_timer, whose root is a {@link DonutProgress}.
 */
public final class LayoutAdMandatoryShowTimerBinding implements ViewBinding {
  @NonNull
  private final DonutProgress rootView;

  @NonNull
  public final DonutProgress countdownProgress;

  private LayoutAdMandatoryShowTimerBinding(@NonNull DonutProgress rootView,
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
  public static LayoutAdMandatoryShowTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdMandatoryShowTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the DonutProgress itself reaches bind, then attaches it by hand if
    // asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_ad_mandatory_show_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdMandatoryShowTimerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this check a
    // null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a DonutProgress.
    DonutProgress countdownProgress = (DonutProgress) rootView;

    return new LayoutAdMandatoryShowTimerBinding((DonutProgress) rootView, countdownProgress);
  }
}
