/*
 * Binds the locationsorder screen layout, a RelativeLayout that holds a toolbar with a back button
 * and a title, a DragSortListView and two CustomFontTextViews. Callers use either inflate
 * overload, or call bind on an existing view. Every path resolves the six views in bind, in a
 * fixed order, and returns a binding whose fields point into that one view tree. Nothing is cached
 * between calls, so each call gives a new binding over the view it was handed.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.myfeeds.DragSortListView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LocationsorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearchTabsorder;

  @NonNull
  public final DragSortListView customList;

  @NonNull
  public final CustomFontTextView deleteSampleText;

  @NonNull
  public final CustomFontTextView deleteSampleTextOne;

  @NonNull
  public final Toolbar toolbarTabsorder;

  @NonNull
  public final CustomFontTextView txtTabsorder;

  private LocationsorderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSearchTabsorder, @NonNull DragSortListView customList,
      @NonNull CustomFontTextView deleteSampleText,
      @NonNull CustomFontTextView deleteSampleTextOne, @NonNull Toolbar toolbarTabsorder,
      @NonNull CustomFontTextView txtTabsorder) {
    this.rootView = rootView;
    this.btnBackSearchTabsorder = btnBackSearchTabsorder;
    this.customList = customList;
    this.deleteSampleText = deleteSampleText;
    this.deleteSampleTextOne = deleteSampleTextOne;
    this.toolbarTabsorder = toolbarTabsorder;
    this.txtTabsorder = txtTabsorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationsorderBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no layout
    // params from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationsorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true; addView below does the attaching, so the
    // returned view is the layout's own root, which bind needs to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.locationsorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationsorderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in declaration order. With six views, if only the fourth
    // (delete_sample_text_one) is absent, the first three succeed and id is left holding the
    // fourth's ID.
    missingId: {
      id = R.id.btnBackSearch_tabsorder;
      ImageButton btnBackSearchTabsorder = rootView.findViewById(id);
      if (btnBackSearchTabsorder == null) {
        break missingId;
      }

      id = R.id.custom_list;
      DragSortListView customList = rootView.findViewById(id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.delete_sample_text;
      CustomFontTextView deleteSampleText = rootView.findViewById(id);
      if (deleteSampleText == null) {
        break missingId;
      }

      id = R.id.delete_sample_text_one;
      CustomFontTextView deleteSampleTextOne = rootView.findViewById(id);
      if (deleteSampleTextOne == null) {
        break missingId;
      }

      id = R.id.toolbar_tabsorder;
      Toolbar toolbarTabsorder = rootView.findViewById(id);
      if (toolbarTabsorder == null) {
        break missingId;
      }

      id = R.id.txt_tabsorder;
      CustomFontTextView txtTabsorder = rootView.findViewById(id);
      if (txtTabsorder == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LocationsorderBinding((RelativeLayout) rootView, btnBackSearchTabsorder, customList,
          deleteSampleText, deleteSampleTextOne, toolbarTabsorder, txtTabsorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
