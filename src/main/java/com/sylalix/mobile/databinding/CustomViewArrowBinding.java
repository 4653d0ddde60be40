/*
 * Binds the arrow layout's two image views and its inner RelativeLayout to final fields under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each child by ID once and
 * builds the instance only when all three exist.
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

public final class CustomViewArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomView;

  @NonNull
  public final ImageView ivCustomView1;

  @NonNull
  public final RelativeLayout swipeLayout;

  private CustomViewArrowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomView,
      @NonNull ImageView ivCustomView1, @NonNull RelativeLayout swipeLayout) {
    this.rootView = rootView;
    this.ivCustomView = ivCustomView;
    this.ivCustomView1 = ivCustomView1;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters have no container to be resolved against,
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the new root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.custom_view_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewArrowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_custom_view;
      // findViewById checks the root and then its descendants. A view of another class under this
      // ID makes the assignment throw ClassCastException.
      ImageView ivCustomView = rootView.findViewById(id);
      if (ivCustomView == null) {
        break missingId;
      }

      id = R.id.iv_custom_view1;
      ImageView ivCustomView1 = rootView.findViewById(id);
      if (ivCustomView1 == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      RelativeLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a root of the wrong type
      // would be.
      return new CustomViewArrowBinding((RelativeLayout) rootView, ivCustomView, ivCustomView1,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
