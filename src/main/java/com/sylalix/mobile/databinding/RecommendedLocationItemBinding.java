/*
 * Gives typed access to the recommended_location_item layout, whose LinearLayout root holds one
 * Chip with the location_name ID. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up the Chip, then either wraps root and Chip in a new binding or throws naming
 * the ID it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.sylalix.mobile.R;

public final class RecommendedLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip locationName;

  private RecommendedLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull Chip locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. attachToParent true needs a non-null
    // parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.recommended_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedLocationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it holding the failed ID, which the
      // message after the block resolves to a name.
      id = R.id.location_name;
      Chip locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new RecommendedLocationItemBinding((LinearLayout) rootView, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
