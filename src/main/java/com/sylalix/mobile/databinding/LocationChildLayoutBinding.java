/*
 * Binds a location_child_layout tree, whose root is a RelativeLayout, to its name text view and
 * its selection_img image view. Both inflate methods inflate the layout and pass the root to bind,
 * which looks up the two children and throws a NullPointerException naming the first ID it cannot
 * find.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LocationChildLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final ImageView selectionImg;

  private LocationChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView name, @NonNull ImageView selectionImg) {
    // Fields are assigned once here and are final, so each binding stays tied to one view tree.
    this.rootView = rootView;
    this.name = name;
    this.selectionImg = selectionImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false so the inflated root is
    // what bind receives.
    View root = inflater.inflate(R.layout.location_child_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChildLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // name is checked before selection_img, so if both are absent the error names name.
      id = R.id.name;
      CustomFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection_img;
      ImageView selectionImg = rootView.findViewById(id);
      if (selectionImg == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the root is another type.
      return new LocationChildLayoutBinding((RelativeLayout) rootView, name, selectionImg);
    }
    // Reached only by a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
