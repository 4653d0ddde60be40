/*
 * Binds the news_sticky_expanded_remote_layout tree, whose RelativeLayout root holds a ViewFlipper
 * found by id. Both inflate overloads end in bind, which needs the flipper beneath the root and
 * builds the instance only once it is found, otherwise throwing a NullPointerException that names
 * the id.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;

public final class NewsStickyExpandedRemoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFlipper expandedStickyViewFlipper;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root cast rather than
   * from a lookup.
   */
  @NonNull
  public final RelativeLayout newsStickyExpandedLayout;

  private NewsStickyExpandedRemoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFlipper expandedStickyViewFlipper,
      @NonNull RelativeLayout newsStickyExpandedLayout) {
    this.rootView = rootView;
    this.expandedStickyViewFlipper = expandedStickyViewFlipper;
    this.newsStickyExpandedLayout = newsStickyExpandedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsStickyExpandedRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflate call, so parent, if given, only supplies layout params;
   * it must be non-null when attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static NewsStickyExpandedRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_sticky_expanded_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStickyExpandedRemoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expanded_sticky_view_flipper;
      ViewFlipper expandedStickyViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (expandedStickyViewFlipper == null) {
        break missingId;
      }

      // The root is cast here, after the flipper lookup has passed, so a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout newsStickyExpandedLayout = (RelativeLayout) rootView;

      return new NewsStickyExpandedRemoteLayoutBinding((RelativeLayout) rootView,
          expandedStickyViewFlipper, newsStickyExpandedLayout);
    }
    // Reached only through the break above, so id is still the flipper's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
