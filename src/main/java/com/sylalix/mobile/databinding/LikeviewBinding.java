/*
 * Binds a layout that is inflated straight into a parent supplied by the caller, keeping final
 * references to a CircleView, a DotsView and an ImageView found there. Unlike the other bindings,
 * the parent itself becomes the binding's root, so getRoot returns the container that was passed
 * to inflate. There is no overload without a parent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.animationbutton.CircleView;
import com.sylalix.mobile.customviews.animationbutton.DotsView;

public final class LikeviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleView circle;

  @NonNull
  public final DotsView dots;

  @NonNull
  public final ImageView icon;

  private LikeviewBinding(@NonNull View rootView, @NonNull CircleView circle,
      @NonNull DotsView dots, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.circle = circle;
    this.dots = dots;
    this.icon = icon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LikeviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the layout is attached to it and then searched through it. A
    // null parent is rejected at once with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root attaches the new views to it, so bind is given parent and its lookups
    // search the whole parent subtree.
    inflater.inflate(R.layout.likeview, parent);
    return bind(parent);
  }

  /**
   * No cast is made, so any View root is accepted. The lookups may match views anywhere under it.
   */
  @NonNull
  public static LikeviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.circle;
      CircleView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dots;
      DotsView dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      return new LikeviewBinding(rootView, circle, dots, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
