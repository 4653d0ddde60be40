/*
 * Wraps the community_location_item layout so callers reach its icon and header text through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves the two
 * required children and builds the holder. The root must be a LinearLayout, and the references are
 * fixed once built.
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

public final class CommunityLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandicon;

  @NonNull
  public final CustomFontTextView lblListHeader;

  private CommunityLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView expandicon, @NonNull CustomFontTextView lblListHeader) {
    this.rootView = rootView;
    this.expandicon = expandicon;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so parent only
    // supplies layout parameters; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.community_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on leaving this block it still holds the first child that
    // was not found.
    missingId: {
      id = R.id.expandicon;
      ImageView expandicon = rootView.findViewById(id);
      if (expandicon == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      CustomFontTextView lblListHeader = rootView.findViewById(id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new CommunityLocationItemBinding((LinearLayout) rootView, expandicon, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
