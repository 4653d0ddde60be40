/*
 * Wraps a layout whose root view is itself a NumberPicker, so the same object is exposed both
 * through getRoot() and through the numberPicker field. Both inflate overloads end in bind, which
 * looks up no children and only casts the root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

@SuppressWarnings("unused")

public final class NumberPickerYearBinding implements ViewBinding {
  @NonNull
  private final NumberPicker rootView;

  @NonNull
  public final NumberPicker numberPicker;

  private NumberPickerYearBinding(@NonNull NumberPicker rootView,
      @NonNull NumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public NumberPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_year, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because the view is added to it here;
      // inflating with attach false first keeps root as the inflated view rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerYearBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException, before the binding is
    // built.
    NumberPicker numberPicker = (NumberPicker) rootView;

    return new NumberPickerYearBinding((NumberPicker) rootView, numberPicker);
  }
}
