/*
 * Binds the filled_circle_indicator layout, exposing its root RelativeLayout as both getRoot() and
 * filledIndicatorCircle. Both inflate overloads inflate without attaching through the inflater and
 * then call bind. bind rejects a null root, casts it, and builds the instance without any child
 * lookups.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FilledCircleIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView; no separate lookup produces it.
   */
  @NonNull
  public final RelativeLayout filledIndicatorCircle;

  private FilledCircleIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout filledIndicatorCircle) {
    this.rootView = rootView;
    this.filledIndicatorCircle = filledIndicatorCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilledCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilledCircleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns the indicator root for bind; attaching
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.filled_circle_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilledCircleIndicatorBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root throws NullPointerException with the message rootView
    // before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a RelativeLayout.
    RelativeLayout filledIndicatorCircle = (RelativeLayout) rootView;

    return new FilledCircleIndicatorBinding((RelativeLayout) rootView, filledIndicatorCircle);
  }
}
