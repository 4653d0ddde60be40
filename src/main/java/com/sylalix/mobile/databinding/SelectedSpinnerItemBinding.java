/*
 * Binds the selected_spinner_item layout, whose root is a single EnglishFontTextView, so bind
 * searches nothing and only casts the root. getRoot and text1 return the same view object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class SelectedSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final EnglishFontTextView rootView;

  @NonNull
  public final EnglishFontTextView text1;

  private SelectedSpinnerItemBinding(@NonNull EnglishFontTextView rootView,
      @NonNull EnglishFontTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public EnglishFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedSpinnerItemBinding bind(@NonNull View rootView) {
    // The explicit null test is the only check; there are no child ids to report, so the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EnglishFontTextView throws ClassCastException here, before the binding
    // is built.
    EnglishFontTextView text1 = (EnglishFontTextView) rootView;

    return new SelectedSpinnerItemBinding((EnglishFontTextView) rootView, text1);
  }
}
