/*
 * Binds the empty full-page ad layout: a ConstraintLayout root with a title TextView. The inflate
 * overloads create the tree and call bind. bind checks that the title exists, then stores the root
 * twice, as rootView and as fullPageAdLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FullPageEmptyAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Refers to the root itself, filled by a cast in bind rather than an ID lookup.
   */
  @NonNull
  public final ConstraintLayout fullPageAdLayout;

  private FullPageEmptyAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTitle, @NonNull ConstraintLayout fullPageAdLayout) {
    this.rootView = rootView;
    this.emptyTitle = emptyTitle;
    this.fullPageAdLayout = fullPageAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageEmptyAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageEmptyAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a parent, when given, only supplies layout parameters unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.full_page_empty_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageEmptyAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean empty_title was not found, which is the ID the
    // exception reports.
    missingId: {
      id = R.id.empty_title;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Cast after the title check, so a missing title is reported before a wrong root type.
      ConstraintLayout fullPageAdLayout = (ConstraintLayout) rootView;

      return new FullPageEmptyAdLayoutBinding((ConstraintLayout) rootView, emptyTitle,
          fullPageAdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
