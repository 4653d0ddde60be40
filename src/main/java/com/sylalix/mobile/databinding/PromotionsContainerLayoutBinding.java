/*
 * Gives typed access to promotions_container_layout: a FrameLayout root holding a pager, two
 * linear layouts and a relative layout. Both inflate overloads inflate the layout and then pass
 * the root to bind. bind checks dots_view, main_layout, view_pager and view_pager_root_layout in
 * that order and throws on the first one missing. rlRootLayout is never looked up. It is the root
 * itself, so rootView and rlRootLayout always hold the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;

public final class PromotionsContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dotsView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FrameLayout rlRootLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout viewPagerRootLayout;

  private PromotionsContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dotsView, @NonNull LinearLayout mainLayout,
      @NonNull FrameLayout rlRootLayout, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout viewPagerRootLayout) {
    this.rootView = rootView;
    this.dotsView = dotsView;
    this.mainLayout = mainLayout;
    this.rlRootLayout = rlRootLayout;
    this.viewPager = viewPager;
    this.viewPagerRootLayout = viewPagerRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes from the XML are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching by hand means the root takes its layout params from the
    // parent, and the attach happens only after inflation. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.promotions_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionsContainerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so any break leaves id holding exactly the child
    // that was not found.
    missingId: {
      id = R.id.dots_view;
      LinearLayout dotsView = (LinearLayout) rootView.findViewById(id);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = (LinearLayout) rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed. A root that is not a FrameLayout throws
      // ClassCastException at this point, before view_pager is checked.
      FrameLayout rlRootLayout = (FrameLayout) rootView;

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_root_layout;
      RelativeLayout viewPagerRootLayout = (RelativeLayout) rootView.findViewById(id);
      if (viewPagerRootLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same reference as rlRootLayout,
      // so the two fields cannot differ.
      return new PromotionsContainerLayoutBinding((FrameLayout) rootView, dotsView, mainLayout,
          rlRootLayout, viewPager, viewPagerRootLayout);
    }
    // For example, if main_layout is absent, the break at the second check leaves id at
    // main_layout, and that is the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
