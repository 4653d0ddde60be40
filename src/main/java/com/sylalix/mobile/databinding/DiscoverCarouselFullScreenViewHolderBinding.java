/*
 * Binds the discover_carousel_full_screen_view_holder layout, whose LinearLayout root doubles as
 * layoutHead, to a RecyclerView and a title text. Both inflate paths lead into bind. bind finds
 * the two children by id and builds the object, or throws an exception naming the id it could not
 * find.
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

public final class DiscoverCarouselFullScreenViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This refers to the root itself, not to a child found by id.
   */
  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DiscoverCarouselFullScreenViewHolderBinding(@NonNull LinearLayout rootView,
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
  public static DiscoverCarouselFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCarouselFullScreenViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.discover_carousel_full_screen_view_holder, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCarouselFullScreenViewHolderBinding bind(@NonNull View rootView) {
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

      return new DiscoverCarouselFullScreenViewHolderBinding((LinearLayout) rootView, layoutHead,
          recyclerView, tvTitle);
    }
    // Only two ids can reach here: recycler_view, which is checked first, or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
