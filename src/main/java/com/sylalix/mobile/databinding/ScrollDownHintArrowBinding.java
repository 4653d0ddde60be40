/*
 * Binds the scroll_down_hint_arrow layout, a RelativeLayout root holding two ImageViews and a
 * nested RelativeLayout. inflate builds the tree and delegates to bind, which resolves the three
 * children by id and throws if any is absent. Every public field is therefore non-null once
 * construction succeeds.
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

public final class ScrollDownHintArrowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomView;

  @NonNull
  public final ImageView ivCustomView1;

  @NonNull
  public final RelativeLayout swipeLayout;

  private ScrollDownHintArrowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCustomView, @NonNull ImageView ivCustomView1,
      @NonNull RelativeLayout swipeLayout) {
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
  public static ScrollDownHintArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDownHintArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_down_hint_arrow, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The single-argument inflate always passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDownHintArrowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_custom_view;
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree satisfies the lookup, not only on direct children.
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

      return new ScrollDownHintArrowBinding((RelativeLayout) rootView, ivCustomView, ivCustomView1,
          swipeLayout);
    }
    // getResourceName turns the leftover id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
