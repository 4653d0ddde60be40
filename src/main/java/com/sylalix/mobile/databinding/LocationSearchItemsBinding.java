/*
 * Binds a location_search_items tree, whose root is a RelativeLayout, to two typed text views:
 * location_name and typemodel. Both inflate methods inflate the layout and pass the root to bind.
 * bind builds the binding only when both IDs resolve under that root and otherwise throws a
 * NullPointerException naming the missing one.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LocationSearchItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final CustomFontTextView typemodel;

  private LocationSearchItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView locationName, @NonNull CustomFontTextView typemodel) {
    // Set once and final, so the binding stays tied to the tree given to bind.
    this.rootView = rootView;
    this.locationName = locationName;
    this.typemodel = typemodel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSearchItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSearchItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-specific layout params while
    // returning the root itself.
    View root = inflater.inflate(R.layout.location_search_items, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSearchItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // location_name is checked first, so if both views are absent the error names location_name.
      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.typemodel;
      CustomFontTextView typemodel = rootView.findViewById(id);
      if (typemodel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new LocationSearchItemsBinding((RelativeLayout) rootView, locationName, typemodel);
    }
    // Reached only by a break; id holds the ID whose findViewById call returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
