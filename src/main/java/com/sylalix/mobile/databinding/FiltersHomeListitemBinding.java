/*
 * Binds a filter list item layout whose RelativeLayout root also serves as rlListGenres, and
 * exposes its toggle, circular image and name text. inflate builds the row and hands it to bind.
 * bind finds the three child views by id in order and throws a NullPointerException naming the
 * first one absent. Otherwise the returned binding holds all four view fields non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class FiltersHomeListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton cbFilter;

  @NonNull
  public final NewCircularImageView ivFilter;

  /**
   * Same object as the root; bind assigns it by cast instead of by id lookup.
   */
  @NonNull
  public final RelativeLayout rlListGenres;

  @NonNull
  public final TextView tvFilterName;

  private FiltersHomeListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton cbFilter, @NonNull NewCircularImageView ivFilter,
      @NonNull RelativeLayout rlListGenres, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.ivFilter = ivFilter;
    this.rlListGenres = rlListGenres;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersHomeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersHomeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView so bind
    // always gets the row itself.
    View root = inflater.inflate(R.layout.filters_home_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersHomeListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order cbFilter, ivFilter, tvFilterName; a row missing both ivFilter and
    // tvFilterName reports ivFilter.
    missingId: {
      id = R.id.cbFilter;
      ToggleButton cbFilter = rootView.findViewById(R.id.cbFilter);
      if (cbFilter == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      NewCircularImageView ivFilter = rootView.findViewById(R.id.ivFilter);
      if (ivFilter == null) {
        break missingId;
      }

      // The root is taken as is, with no null check; a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view NullPointerException.
      RelativeLayout rlListGenres = (RelativeLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = rootView.findViewById(R.id.tvFilterName);
      if (tvFilterName == null) {
        break missingId;
      }

      return new FiltersHomeListitemBinding((RelativeLayout) rootView, cbFilter, ivFilter,
          rlListGenres, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
