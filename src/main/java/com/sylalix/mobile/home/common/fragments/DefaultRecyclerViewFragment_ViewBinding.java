/*
 * Binds DefaultRecyclerViewFragment's fields to views under a given root and sends scroll-to-top
 * button clicks to scrollToTopBtnClicked through a debouncing listener. unbind then clears every
 * field and the listener. The scroll-to-top button is the only required view; the recycler,
 * progress views, empty-state text and swipe layout are optional and may be left null.
 */
package com.sylalix.mobile.home.common.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;

public class DefaultRecyclerViewFragment_ViewBinding implements Unbinder {
  private DefaultRecyclerViewFragment target;

  /**
   * Holds the scroll-to-top button independently of the fragment's field, so unbind can still
   * reach it to detach the listener.
   */
  private View view7f0a07eb;

  @UiThread
  public DefaultRecyclerViewFragment_ViewBinding(final DefaultRecyclerViewFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Required lookup: construction throws if the layout lacks scrolltotop.
    view = Utils.findRequiredView(source, R.id.scrolltotop, "method 'scrollToTopBtnClicked'");
    target.scrolltotop = Utils.castView(view, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    view7f0a07eb = view;
    // Clicks that come before the debouncing listener re-enables itself are dropped, so rapid taps
    // trigger one scroll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTopBtnClicked(p0);
      }
    });
    // Untyped findViewById: the field is null when the layout has no progressBarBottom.
    target.bottomProgressBar = source.findViewById(R.id.progressBarBottom);
    target.progressBarView = Utils.findOptionalViewAsType(source, R.id.child_progressbar, "field 'progressBarView'", ProgressBar.class);
    target.noPostsData = Utils.findOptionalViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.verticleSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'verticleSwipeRefreshLayout'", CustomSwipeToRefresh.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultRecyclerViewFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.scrolltotop = null;
    target.bottomProgressBar = null;
    target.progressBarView = null;
    target.noPostsData = null;
    target.verticleSwipeRefreshLayout = null;

    // Detaching the listener releases the button's hold on the fragment through the anonymous
    // click handler.
    view7f0a07eb.setOnClickListener(null);
    view7f0a07eb = null;
  }
}
