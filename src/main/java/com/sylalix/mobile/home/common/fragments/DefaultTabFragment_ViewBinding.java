/*
 * Fills the app bar, tab strip and pager fields of a DefaultTabFragment from the given root view,
 * throwing if any is missing, and clears them in unbind.
 */
package com.sylalix.mobile.home.common.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;

public class DefaultTabFragment_ViewBinding implements Unbinder {
  private DefaultTabFragment target;

  @UiThread
  public DefaultTabFragment_ViewBinding(DefaultTabFragment target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultTabFragment target = this.target;
    // unbind can run once; after that it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
