/*
 * Gives typed access to a list row whose root is a LinearLayout holding one CustomFontTextView
 * with ID locationName. Both inflate overloads build the view tree from
 * R.layout.near_by_communities_item and hand its root to bind. bind looks up the text view and
 * throws if it is absent. bind can also wrap a tree inflated elsewhere, such as a recycled item
 * view.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NearByCommunitiesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView locationName;

  private NearByCommunitiesItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView locationName) {
    this.rootView = rootView;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearByCommunitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearByCommunitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent, while a non-null parent
    // still supplies layout params. Attaching is done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.near_by_communities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearByCommunitiesItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.locationName;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      return new NearByCommunitiesItemBinding((LinearLayout) rootView, locationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
