/*
 * Inflates the light weight article page layout, or wraps an existing copy, and keeps final
 * references to its RelativeLayout root, a CoordinatorLayout, a ViewPager and a FrameLayout. Both
 * inflate overloads lead to bind, which checks the three children in order. It builds the instance
 * only when all three exist; otherwise it throws with the first missing id's name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;

public final class LightWeightArticlePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout screenshotParentAct;

  private LightWeightArticlePageBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull ViewPager pager,
      @NonNull FrameLayout screenshotParentAct) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.pager = pager;
    this.screenshotParentAct = screenshotParentAct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightWeightArticlePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightWeightArticlePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the page root itself, with LayoutParams taken from
    // the parent when one is given. Joining the parent happens only on request, below.
    View root = inflater.inflate(R.layout.light_weight_article_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because it is cast just before construction. A different
   * root type throws ClassCastException even after all three lookups pass.
   */
  @NonNull
  public static LightWeightArticlePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // If coordinator is missing, pager and screenshot_parent_act are never searched, and only
      // coordinator's name is reported.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.screenshot_parent_act;
      FrameLayout screenshotParentAct = rootView.findViewById(id);
      if (screenshotParentAct == null) {
        break missingId;
      }

      return new LightWeightArticlePageBinding((RelativeLayout) rootView, coordinator, pager,
          screenshotParentAct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
