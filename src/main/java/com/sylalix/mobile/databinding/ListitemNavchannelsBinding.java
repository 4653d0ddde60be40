/*
 * Inflates or wraps a FrameLayout-rooted item and keeps final references to two ImageViews and a
 * CustomFontTextView. Both inflate overloads lead to bind, which checks three ids in order. It
 * builds the instance only if all are found and otherwise throws with the first missing id's name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ListitemNavchannelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  /**
   * The same ivFilter1 id is bound as a RelativeLayout in ListitemNavchannels1Binding. Here the
   * view under that id must be an ImageView, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final CustomFontTextView tvFilterName;

  private ListitemNavchannelsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivFilter1, @NonNull CustomFontTextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivFilter1 = ivFilter1;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNavchannelsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNavchannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated item root is returned rather than the parent, because attachToRoot is false.
    // addView below attaches it only when attachToParent is set.
    View root = inflater.inflate(R.layout.listitem_navchannels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNavchannelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.ivFilter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivFilter1;
      ImageView ivFilter1 = rootView.findViewById(id);
      if (ivFilter1 == null) {
        break missingId;
      }

      // Reached only after both image lookups succeed. A missing tvFilterName is reported by its
      // own name.
      id = R.id.tvFilterName;
      CustomFontTextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. All three children are non-null here.
      return new ListitemNavchannelsBinding((FrameLayout) rootView, ivFilter, ivFilter1,
          tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
