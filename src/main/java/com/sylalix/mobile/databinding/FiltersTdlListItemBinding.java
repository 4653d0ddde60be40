/*
 * Binds a filter list item whose RelativeLayout root doubles as rlListGenres and holds a toggle
 * and a text label. inflate creates the row and hands it to bind. bind looks up the two child
 * views by id and throws naming the first one missing, so a returned binding has all fields
 * non-null.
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

public final class FiltersTdlListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton cbFilter;

  /**
   * Same object as the root, filled by a cast rather than an id lookup.
   */
  @NonNull
  public final RelativeLayout rlListGenres;

  @NonNull
  public final TextView tvFilter;

  private FiltersTdlListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton cbFilter, @NonNull RelativeLayout rlListGenres,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.rlListGenres = rlListGenres;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersTdlListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersTdlListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below so bind receives
    // the row and not the parent.
    View root = inflater.inflate(R.layout.filters_tdl_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersTdlListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // cbFilter is checked before tvFilter, so a row lacking both reports cbFilter.
    missingId: {
      id = R.id.cbFilter;
      ToggleButton cbFilter = rootView.findViewById(R.id.cbFilter);
      if (cbFilter == null) {
        break missingId;
      }

      // No lookup here, so there is no missing-view check; a root of another type fails with
      // ClassCastException.
      RelativeLayout rlListGenres = (RelativeLayout) rootView;

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(R.id.tvFilter);
      if (tvFilter == null) {
        break missingId;
      }

      return new FiltersTdlListItemBinding((RelativeLayout) rootView, cbFilter, rlListGenres,
          tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
