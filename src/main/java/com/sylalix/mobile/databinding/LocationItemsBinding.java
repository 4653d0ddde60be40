/*
 * Binds a location_items tree, whose root is a RelativeLayout, to four typed child views: a
 * SelectableRoundedImageView, two text views and an ImageView. Both inflate methods inflate the
 * layout and hand the root to bind. bind looks up each ID in turn, constructs the binding only
 * when all four are present, and otherwise throws a NullPointerException that names the first
 * missing ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LocationItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView labelImg;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final ImageView selectionImg;

  @NonNull
  public final CustomFontTextView typemodel;

  private LocationItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView labelImg, @NonNull CustomFontTextView locationName,
      @NonNull ImageView selectionImg, @NonNull CustomFontTextView typemodel) {
    // All four fields are set only here and are final, so the binding never points at a different
    // tree.
    this.rootView = rootView;
    this.labelImg = labelImg;
    this.locationName = locationName;
    this.selectionImg = selectionImg;
    this.typemodel = typemodel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params for that parent while
    // inflate still returns the root itself.
    View root = inflater.inflate(R.layout.location_items, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order is label_img, location_name, selection_img, typemodel; a layout missing both
      // location_name and typemodel is reported as missing location_name.
      id = R.id.label_img;
      SelectableRoundedImageView labelImg = rootView.findViewById(id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.selection_img;
      ImageView selectionImg = rootView.findViewById(id);
      if (selectionImg == null) {
        break missingId;
      }

      id = R.id.typemodel;
      CustomFontTextView typemodel = rootView.findViewById(id);
      if (typemodel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new LocationItemsBinding((RelativeLayout) rootView, labelImg, locationName,
          selectionImg, typemodel);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
