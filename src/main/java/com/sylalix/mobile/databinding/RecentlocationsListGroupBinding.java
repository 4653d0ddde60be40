/*
 * Binds the recentlocations_list_group layout: a LinearLayout root with an ImageView expandicon
 * and a CustomFontTextView lblListHeader. Either inflate overload creates the root detached, adds
 * it to a parent only if asked, and then bind resolves both children by id. A missing child stops
 * binding with a NullPointerException that names that child's resource.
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

public final class RecentlocationsListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandicon;

  @NonNull
  public final CustomFontTextView lblListHeader;

  /**
   * Only bind constructs this, after both lookups succeed, so neither field is null.
   */
  private RecentlocationsListGroupBinding(@NonNull LinearLayout rootView,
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
  public static RecentlocationsListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlocationsListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // fit parent without attaching it; attaching happens only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.recentlocations_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlocationsListGroupBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in order, expandicon then lblListHeader; whichever id is left in id after a
    // break is the one reported.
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

      // The cast requires the layout's top element to be a LinearLayout.
      return new RecentlocationsListGroupBinding((LinearLayout) rootView, expandicon,
          lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always names a view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
