/*
 * Wraps the location_view_item layout: it inflates the layout or takes a view that is already
 * inflated, then finds the close button and the location name text by ID and holds them beside the
 * LinearLayout root. Both inflate overloads end in bind, which is the only place views are
 * resolved, so a layout that lacks either view fails when the binding is built rather than later.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LocationViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView locationName;

  private LocationViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull CustomFontTextView locationName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even with a parent, so the inflater takes layout params from parent without
    // attaching; addView then attaches when asked, and root stays the inflated view rather than
    // parent.
    View root = inflater.inflate(R.layout.location_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      return new LocationViewItemBinding((LinearLayout) rootView, closeButton, locationName);
    }
    // id still holds the last ID tried, so if close_button is found but location_name is not, the
    // message names location_name's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
