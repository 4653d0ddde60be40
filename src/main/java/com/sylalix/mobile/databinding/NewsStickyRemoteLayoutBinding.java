/*
 * Binds the collapsed news sticky layout. inflate turns the layout resource into a view tree, and
 * bind checks for its single required child, a ViewFlipper, before wrapping it with the root. bind
 * assigns the root itself to newsStickyCollapsedLayout, so that field and getRoot return the same
 * object.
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

public final class NewsStickyRemoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFlipper collapsedStickyViewFlipper;

  @NonNull
  public final RelativeLayout newsStickyCollapsedLayout;

  private NewsStickyRemoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFlipper collapsedStickyViewFlipper,
      @NonNull RelativeLayout newsStickyCollapsedLayout) {
    this.rootView = rootView;
    this.collapsedStickyViewFlipper = collapsedStickyViewFlipper;
    this.newsStickyCollapsedLayout = newsStickyCollapsedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsStickyRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsStickyRemoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.news_sticky_remote_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsStickyRemoteLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsed_sticky_view_flipper;
      ViewFlipper collapsedStickyViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (collapsedStickyViewFlipper == null) {
        break missingId;
      }

      // No lookup is needed: this field is the root view cast, so it cannot be missing, only of
      // the wrong type, which throws ClassCastException.
      RelativeLayout newsStickyCollapsedLayout = (RelativeLayout) rootView;

      return new NewsStickyRemoteLayoutBinding((RelativeLayout) rootView,
          collapsedStickyViewFlipper, newsStickyCollapsedLayout);
    }
    // id is assigned only once above, so this message always names collapsed_sticky_view_flipper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
