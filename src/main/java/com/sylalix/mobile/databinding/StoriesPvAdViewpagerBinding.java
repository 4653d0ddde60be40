/*
 * Wraps the stories_pv_ad_viewpager layout. inflate builds the view tree and bind looks up the
 * CircleIndicator and ViewPager children by id, checking that each exists. The resulting object
 * exposes both children as final fields next to the LinearLayout root returned by getRoot. Callers
 * either inflate a new tree or bind one they already hold, and both paths end in bind, so the same
 * missing-view check applies either way.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;

import me.relex.circleindicator.CircleIndicator;

public final class StoriesPvAdViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circle;

  @NonNull
  public final ViewPager pager;

  private StoriesPvAdViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator circle, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.circle = circle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesPvAdViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params from it, while attachment stays false
   * here and is done below. So when attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static StoriesPvAdViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stories_pv_ad_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesPvAdViewpagerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.circle;
      CircleIndicator circle = (CircleIndicator) rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of any other type fails here
      // with ClassCastException instead of the missing-view error.
      return new StoriesPvAdViewpagerBinding((LinearLayout) rootView, circle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
