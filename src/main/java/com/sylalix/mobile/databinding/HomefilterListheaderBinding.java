/*
 * Binds the homefilter_listheader layout, rooted in a LinearLayout, to its genres list and a
 * separating view. bind finds both children under the given root and fails on the first one
 * missing. The inflate methods build the tree from the layout resource and delegate to bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class HomefilterListheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView genresList;

  /**
   * Held as a plain View, so a widget of any type with the separation ID satisfies the lookup.
   */
  @NonNull
  public final View separation;

  private HomefilterListheaderBinding(@NonNull LinearLayout rootView,
      @NonNull ListView genresList, @NonNull View separation) {
    this.rootView = rootView;
    this.genresList = genresList;
    this.separation = separation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomefilterListheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomefilterListheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.homefilter_listheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomefilterListheaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genres_list;
      ListView genresList = rootView.findViewById(id);
      if (genresList == null) {
        break missingId;
      }

      id = R.id.separation;
      View separation = rootView.findViewById(id);
      if (separation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when both
      // children were found.
      return new HomefilterListheaderBinding((LinearLayout) rootView, genresList, separation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
