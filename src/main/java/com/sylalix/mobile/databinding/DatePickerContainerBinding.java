/*
 * Binds the date picker container layout, whose LinearLayout root holds one required LinearLayout
 * found by id parent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  private DatePickerContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    // Requires a non-null parent when true; the view is added after inflation so inflate still
    // returns this binding's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of tracking the id through a
    // labeled block.
    LinearLayout parent = rootView.findViewById(R.id.parent);
    if (parent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.parent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DatePickerContainerBinding((LinearLayout) rootView, parent);
  }
}
