/*
 * Binds the selected_location_view_item layout, a LinearLayout holding a close ImageView and a
 * CustomFontTextView with the location name. inflate creates the tree and passes it to bind. bind
 * looks up the two children by id and throws on the first missing one before any binding exists.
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

public final class SelectedLocationViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView selectedLocationName;

  private SelectedLocationViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull CustomFontTextView selectedLocationName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectedLocationName = selectedLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedLocationViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedLocationViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selected_location_view_item, parent, false);
    // addView runs only on request and dereferences parent, so a true attachToParent requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedLocationViewItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The close_button id is also used by the screenshot dialog binding. The lookup is scoped to
      // rootView's subtree, so it finds only this item's button.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.selected_location_name;
      CustomFontTextView selectedLocationName = rootView.findViewById(id);
      if (selectedLocationName == null) {
        break missingId;
      }

      return new SelectedLocationViewItemBinding((LinearLayout) rootView, closeButton,
          selectedLocationName);
    }
    // Reached only via break; id then holds close_button or selected_location_name, whichever
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
