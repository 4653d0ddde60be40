/*
 * Binds the flip tutorial screen layout: a RelativeLayout root holding an image view and a
 * RelativeLayout found by id as swipeLayout. inflate creates the layout and hands it to bind. bind
 * finds both views by id and throws a NullPointerException naming the first one absent, so a
 * returned binding has every field non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FlipViewTutorialScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomView;

  /**
   * Found by findViewById under the root, not assigned from the root by cast.
   */
  @NonNull
  public final RelativeLayout swipeLayout;

  private FlipViewTutorialScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCustomView, @NonNull RelativeLayout swipeLayout) {
    this.rootView = rootView;
    this.ivCustomView = ivCustomView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipViewTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipViewTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root, so bind always gets
    // the inflated layout.
    View root = inflater.inflate(R.layout.flip_view_tutorial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipViewTutorialScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // iv_custom_view is checked before swipe_layout; if the image is missing, the message names
    // iv_custom_view even when swipe_layout is also gone.
    missingId: {
      id = R.id.iv_custom_view;
      ImageView ivCustomView = rootView.findViewById(R.id.iv_custom_view);
      if (ivCustomView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      RelativeLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so other root types throw
      // ClassCastException.
      return new FlipViewTutorialScreenBinding((RelativeLayout) rootView, ivCustomView,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
