/*
 * Binds a location_sub_item tree, whose root is a RelativeLayout, to its location_name and
 * subtitle text views. Both inflate methods inflate the layout and pass the root to bind, which
 * resolves the two IDs and throws a NullPointerException naming the first one it cannot find.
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

public final class LocationSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final CustomFontTextView subtitle;

  private LocationSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView locationName, @NonNull CustomFontTextView subtitle) {
    // Fields are assigned once here and are final; the binding holds references to the views in
    // the tree given to bind.
    this.rootView = rootView;
    this.locationName = locationName;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself reaches bind, while parent still supplies
    // suitable layout params.
    View root = inflater.inflate(R.layout.location_sub_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSubItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // location_name is looked up before subtitle, so if both are missing the error names
      // location_name.
      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.subtitle;
      CustomFontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new LocationSubItemBinding((RelativeLayout) rootView, locationName, subtitle);
    }
    // Reached only by a break, with id set to the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
