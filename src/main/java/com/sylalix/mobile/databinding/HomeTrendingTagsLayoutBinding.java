/*
 * Binds a layout whose LinearLayout root holds a RecyclerView, and exposes the root both through
 * getRoot and as followLayout. inflate builds the tree from R.layout.home_trending_tags_layout.
 * bind looks up only one child, the RecyclerView.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class HomeTrendingTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final RecyclerView stateRecyclerView;

  private HomeTrendingTagsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followLayout, @NonNull RecyclerView stateRecyclerView) {
    this.rootView = rootView;
    this.followLayout = followLayout;
    this.stateRecyclerView = stateRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTrendingTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTrendingTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind; attaching needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.home_trending_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTrendingTagsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a thrown exception always names R.id.state_recycler_view.
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout, before id is first
      // assigned.
      LinearLayout followLayout = (LinearLayout) rootView;

      id = R.id.state_recycler_view;
      RecyclerView stateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stateRecyclerView == null) {
        break missingId;
      }

      return new HomeTrendingTagsLayoutBinding((LinearLayout) rootView, followLayout,
          stateRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
