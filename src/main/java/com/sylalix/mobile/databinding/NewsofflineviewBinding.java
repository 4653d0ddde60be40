/*
 * Wraps the newsofflineview layout, whose only bound view is its LinearLayout root. inflate builds
 * the tree and passes it to bind, which checks for null and then casts. Both rootView and
 * homePocketOffline end up holding the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class NewsofflineviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homePocketOffline;

  private NewsofflineviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homePocketOffline) {
    this.rootView = rootView;
    this.homePocketOffline = homePocketOffline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsofflineviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsofflineviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so here the parent only supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.newsofflineview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsofflineviewBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case rejected before the cast. The message
    // gives just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout homePocketOffline = (LinearLayout) rootView;

    return new NewsofflineviewBinding((LinearLayout) rootView, homePocketOffline);
  }
}
