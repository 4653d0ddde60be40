/*
 * Gives typed access to pv_ad_viewpager: a LinearLayout root holding a ViewPager and a
 * CircleIndicator. The inflate overloads build the tree and call bind. bind finds circle and then
 * pager, throws a NullPointerException naming the first one absent, and casts the root to
 * LinearLayout.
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

public final class PvAdViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator circle;

  @NonNull
  public final ViewPager pager;

  /**
   * Private, so only bind builds instances, and only after both lookups have succeeded.
   */
  private PvAdViewpagerBinding(@NonNull LinearLayout rootView, @NonNull CircleIndicator circle,
      @NonNull ViewPager pager) {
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
  public static PvAdViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAdViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params. Attaching happens through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pv_ad_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAdViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children are missing, the message names circle, because it is checked first and the
    // block stops there.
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

      // A root that is not a LinearLayout passes both lookups and fails here with
      // ClassCastException.
      return new PvAdViewpagerBinding((LinearLayout) rootView, circle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
