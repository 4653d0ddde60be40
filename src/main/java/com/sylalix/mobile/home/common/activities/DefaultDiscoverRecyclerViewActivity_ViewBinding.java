/*
 * Fills the view fields of a DefaultDiscoverRecyclerViewActivity by id and routes taps on the
 * scroll-to-top button to scrollToTopBtnClicked. Required views throw when absent from the layout,
 * while optional ones are left null, so the activity must null-check those. unbind reverses every
 * assignment and may run only once.
 */
package com.sylalix.mobile.home.common.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DefaultDiscoverRecyclerViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private DefaultDiscoverRecyclerViewActivity target;

  /**
   * Kept so that unbind can detach the click listener from this button.
   */
  private View view7f0a07eb;

  @UiThread
  public DefaultDiscoverRecyclerViewActivity_ViewBinding(DefaultDiscoverRecyclerViewActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultDiscoverRecyclerViewActivity_ViewBinding(final DefaultDiscoverRecyclerViewActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: the field stays null when the layout has no view with this id.
    target.bannerAdLayout = Utils.findOptionalViewAsType(source, R.id.sponsored_ads_layout, "field 'bannerAdLayout'", LinearLayout.class);
    // Plain findViewById with no type check; the field is null if the id is absent.
    target.bottomProgressBar = source.findViewById(R.id.progressBarBottom);
    // Required lookup: it throws when the view is missing, and the message names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.scrolltotop, "field 'scrolltotop' and method 'scrollToTopBtnClicked'");
    target.scrolltotop = Utils.castView(view, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    view7f0a07eb = view;
    // The debouncing listener drops rapid repeat taps, so scrollToTopBtnClicked is not run several
    // times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToTopBtnClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
    target.verticleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'verticleSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noPostsData = Utils.findOptionalViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.noPostsDataSubText = Utils.findOptionalViewAsType(source, R.id.no_data_sub_text, "field 'noPostsDataSubText'", TextView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultDiscoverRecyclerViewActivity target = this.target;
    // A second unbind call fails here instead of clearing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerAdLayout = null;
    target.bottomProgressBar = null;
    target.scrolltotop = null;
    target.progressbar = null;
    target.verticleSwipeRefreshLayout = null;
    target.noPostsData = null;
    target.noPostsDataSubText = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the button from keeping the activity reachable through the
    // anonymous click handler.
    view7f0a07eb.setOnClickListener(null);
    view7f0a07eb = null;
  }
}
