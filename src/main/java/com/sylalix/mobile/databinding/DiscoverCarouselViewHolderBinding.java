/*
 * Provides typed access to the discover_carousel_view_holder layout: its LinearLayout root,
 * exposed again as layoutHead, a RecyclerView and a title text. Its members match
 * DiscoverCarouselFullScreenViewHolderBinding field for field, and the two classes differ only in
 * the layout resource they inflate. Both layouts therefore need the recycler_view and tv_title ids
 * under a LinearLayout root for bind to succeed.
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

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DiscoverCarouselViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as getRoot() and is never looked up by id.
   */
  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DiscoverCarouselViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHead, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCarouselViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the parent argument only informs the root's layout params.
    View root = inflater.inflate(R.layout.discover_carousel_view_holder, parent, false);
    // A null parent with attachToParent true fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCarouselViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      LinearLayout layoutHead = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the first one already succeeded.
      return new DiscoverCarouselViewHolderBinding((LinearLayout) rootView, layoutHead,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
