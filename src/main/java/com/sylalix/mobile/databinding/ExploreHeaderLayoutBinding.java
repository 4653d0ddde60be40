/*
 * Binds the explore_header_layout: a LinearLayout root, a RelativeLayout, a RecyclerView and a
 * CustomFontTextView topic label. Both entry points end in bind, which fetches the three children
 * by id in the order exploreLayout, exploreScrollingLayout, tvTopic. bind either builds the
 * binding over them or throws a NullPointerException for the first absent id. The binding holds no
 * state beyond these final view references.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ExploreHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout exploreLayout;

  @NonNull
  public final RecyclerView exploreScrollingLayout;

  @NonNull
  public final CustomFontTextView tvTopic;

  private ExploreHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout exploreLayout, @NonNull RecyclerView exploreScrollingLayout,
      @NonNull CustomFontTextView tvTopic) {
    this.rootView = rootView;
    this.exploreLayout = exploreLayout;
    this.exploreScrollingLayout = exploreScrollingLayout;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent before bind inspects it.
    View root = inflater.inflate(R.layout.explore_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Suppose both explore_scrolling_layout and tv_topic are absent. id still equals
    // R.id.explore_scrolling_layout when the block is left, so only that id is named.
    missingId: {
      id = R.id.explore_layout;
      RelativeLayout exploreLayout = (RelativeLayout) rootView.findViewById(id);
      if (exploreLayout == null) {
        break missingId;
      }

      id = R.id.explore_scrolling_layout;
      RecyclerView exploreScrollingLayout = (RecyclerView) rootView.findViewById(id);
      if (exploreScrollingLayout == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = (CustomFontTextView) rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      return new ExploreHeaderLayoutBinding((LinearLayout) rootView, exploreLayout,
          exploreScrollingLayout, tvTopic);
    }
    // getResourceName gives the readable resource name, and concat appends it to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
