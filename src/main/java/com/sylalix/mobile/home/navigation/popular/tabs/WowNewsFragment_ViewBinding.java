/*
 * Connects a WowNewsFragment to its layout's views: the constructor looks up each required view by
 * id, casts it and assigns it to the fragment, and wires the scroll-to-top button to
 * scrollToTopBtnClicked. The button view is kept in this object so unbind can remove its click
 * listener as well as null the fragment's fields. Unbind may run only once per binding.
 */
package com.sylalix.mobile.home.navigation.popular.tabs;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.customviews.viewflip.FlipView;

public class WowNewsFragment_ViewBinding implements Unbinder {
  private WowNewsFragment target;

  /**
   * Held only so unbind can clear the click listener set in the constructor.
   */
  private View scrollToTopView;

  @UiThread
  public WowNewsFragment_ViewBinding(final WowNewsFragment target, View source) {
    this.target = target;

    View view;
    // The flip_view id is bound to the recyclerView field and must be a FlipView, or the lookup
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.flip_view, "field 'recyclerView'", FlipView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBarView'", ProgressBar.class);
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.verticleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'verticleSwipeRefreshLayout'", CustomSwipeToRefresh.class);
    // The view is found first and cast separately because it is needed both as the scrolltotop
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.scrolltotop, "field 'scrolltotop' and method 'scrollToTopBtnClicked'");
    target.scrolltotop = Utils.castView(view, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    scrollToTopView = view;
    // ButterKnife's DebouncingOnClickListener drops quick repeat clicks, so a double tap calls
    // scrollToTopBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scrollToTopBtnClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WowNewsFragment target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBarView = null;
    target.noPostsData = null;
    target.verticleSwipeRefreshLayout = null;
    target.scrolltotop = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // captured.
    scrollToTopView.setOnClickListener(null);
    scrollToTopView = null;
  }
}
