/*
 * Holds typed references to the poll title and progress container of the
 * community_percentage_item_type layout. Either inflate overload inflates the layout and passes
 * the root to bind, which checks that both children exist before constructing the holder. The root
 * is cast to LinearLayout, so any other root type fails at that cast.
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

public final class CommunityPercentageItemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView pollTitle;

  @NonNull
  public final LinearLayout progressLayout;

  private CommunityPercentageItemTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView pollTitle, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.pollTitle = pollTitle;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPercentageItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPercentageItemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means a true attachToParent needs a
    // non-null parent; with the one-argument overload nothing is attached.
    View root = inflater.inflate(R.layout.community_percentage_item_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPercentageItemTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a break skips straight to the error path with id still
    // naming the failed child.
    missingId: {
      id = R.id.poll_title;
      CustomFontTextView pollTitle = rootView.findViewById(id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      return new CommunityPercentageItemTypeBinding((LinearLayout) rootView, pollTitle,
          progressLayout);
    }
    // Turns the numeric id into its full resource name, such as package:id/poll_title, so the
    // exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
