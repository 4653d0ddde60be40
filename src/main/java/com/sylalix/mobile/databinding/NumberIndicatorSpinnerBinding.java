/*
 * Wraps the number_indicator_spinner layout, whose only bound view is its RelativeLayout root.
 * numberIndicatorSpinnerContent is that same root object, so no child lookup takes place. inflate
 * builds the tree and passes it to bind.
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

public final class NumberIndicatorSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout numberIndicatorSpinnerContent;

  private NumberIndicatorSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout numberIndicatorSpinnerContent) {
    this.rootView = rootView;
    this.numberIndicatorSpinnerContent = numberIndicatorSpinnerContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberIndicatorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberIndicatorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that root is the RelativeLayout that bind casts; attaching,
    // if requested, uses addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.number_indicator_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberIndicatorSpinnerBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but a Java caller can still pass null. This check turns
    // that case into an exception naming rootView before the cast below runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child to find, the root is cast directly. A root that is not a RelativeLayout throws
    // a ClassCastException here.
    RelativeLayout numberIndicatorSpinnerContent = (RelativeLayout) rootView;

    return new NumberIndicatorSpinnerBinding((RelativeLayout) rootView,
        numberIndicatorSpinnerContent);
  }
}
