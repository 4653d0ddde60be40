/*
 * Binds the preferencebottomsheet layout: a LinearLayout root holding a BottomSheetLIstView found
 * by the list_items id. The inflate overloads produce the tree and hand it to bind, the only path
 * to the private constructor, so listItems is non-null in every instance.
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
import com.sylalix.mobile.customviews.BottomSheetLIstView;

public final class PreferencebottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout element with id list_items must be this class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BottomSheetLIstView listItems;

  private PreferencebottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetLIstView listItems) {
    this.rootView = rootView;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencebottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencebottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's layout params here. Adding the root to it happens
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.preferencebottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencebottomsheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_items;
      BottomSheetLIstView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      return new PreferencebottomsheetBinding((LinearLayout) rootView, listItems);
    }
    // Reached only when list_items is absent. The message carries the id's resource name, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
