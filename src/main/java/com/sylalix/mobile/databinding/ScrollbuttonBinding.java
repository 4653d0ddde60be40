/*
 * Binds the scrollbutton layout, whose root is itself an AppCompatButton, so there are no children
 * to look up. bind only casts the root, and both getRoot and scrolltotop return that same button
 * object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class ScrollbuttonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  @NonNull
  public final AppCompatButton scrolltotop;

  private ScrollbuttonBinding(@NonNull AppCompatButton rootView,
      @NonNull AppCompatButton scrolltotop) {
    this.rootView = rootView;
    this.scrolltotop = scrolltotop;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollbuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollbuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrollbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollbuttonBinding bind(@NonNull View rootView) {
    // Nothing is searched by id here, so the only failure checks are this explicit null test and
    // the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatButton scrolltotop = (AppCompatButton) rootView;

    return new ScrollbuttonBinding((AppCompatButton) rootView, scrolltotop);
  }
}
