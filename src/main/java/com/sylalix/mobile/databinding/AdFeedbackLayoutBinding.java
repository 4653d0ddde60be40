/*
 * Wraps the ad_feedback_layout resource, whose root is a ConstraintLayout holding one ListView, in
 * a typed binding. The inflate overloads create the tree and hand it to bind, which throws if the
 * list is missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

/**
 * Holds exactly one child reference, non-null by construction.
 */
public final class AdFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView listItems;

  private AdFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView listItems) {
    this.rootView = rootView;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent but not attached, so it receives parent's layout params
   * and is still the view passed to bind. addView attaches it only on request, and a null parent
   * is not allowed in that case.
   */
  @NonNull
  public static AdFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFeedbackLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the break can only carry R.id.list_items.
    missingId: {
      id = R.id.list_items;
      ListView listItems = rootView.findViewById(id);
      if (listItems == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdFeedbackLayoutBinding((ConstraintLayout) rootView, listItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
