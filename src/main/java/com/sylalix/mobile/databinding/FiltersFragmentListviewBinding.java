/*
 * Binds the filters list layout, rooted at a LinearLayout, to its progress bar and RecyclerView.
 * inflate creates the layout and passes it to bind, which looks both views up by id and throws a
 * NullPointerException naming the first one not found, so a returned binding never holds a null
 * view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FiltersFragmentListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final RecyclerView lvFiltersFragment;

  private FiltersFragmentListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull RecyclerView lvFiltersFragment) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.lvFiltersFragment = lvFiltersFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersFragmentListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersFragmentListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and not by the inflater, so root is always the inflated
    // layout and never the parent passed in; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.filters_fragment_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersFragmentListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The progress bar is checked before the list, so if both are missing the message names
    // child_progressbar.
    missingId: {
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(R.id.child_progressbar);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.lvFiltersFragment;
      RecyclerView lvFiltersFragment = rootView.findViewById(R.id.lvFiltersFragment);
      if (lvFiltersFragment == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new FiltersFragmentListviewBinding((LinearLayout) rootView, childProgressbar,
          lvFiltersFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
