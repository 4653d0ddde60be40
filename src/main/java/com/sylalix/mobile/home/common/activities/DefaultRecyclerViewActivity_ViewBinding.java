/*
 * Binds a DefaultRecyclerViewActivity layout's views into the activity's fields, routes
 * scrolltotop clicks to scrollToTopBtnClicked, and undoes both in unbind. Views are looked up
 * under a source view, which is the window's decor view by default. Required lookups throw if the
 * id is absent. Optional lookups, and the plain findViewById for the bottom progress bar, leave
 * the field null instead. The button view is kept in view7f0a07eb so unbind can remove its
 * listener. unbind may run only once, and afterwards every bound field on the activity is null.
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

public class DefaultRecyclerViewActivity_ViewBinding implements Unbinder {
  private DefaultRecyclerViewActivity target;

  private View view7f0a07eb;

  @UiThread
  public DefaultRecyclerViewActivity_ViewBinding(DefaultRecyclerViewActivity target) {
    // The decor view is the root for every lookup, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultRecyclerViewActivity_ViewBinding(final DefaultRecyclerViewActivity target,
      View source) {
    this.target = target;

    View view;
    // Optional lookup: mRecyclerView stays null when the layout has no recyclerView id, so callers
    // must null-check it.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and serves both as the click source and as the scrolltotop
    // field.
    view = Utils.findRequiredView(source, R.id.scrolltotop, "method 'scrollToTopBtnClicked'");
    target.scrolltotop = Utils.castView(view, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    view7f0a07eb = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.scrollToTopBtnClicked(clickedView);
      }
    });
    target.verticleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'verticleSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Unlike the Utils lookups, a missing id here gives a null field with no descriptive error.
    target.bottomProgressBar = source.findViewById(R.id.progressBarBottom);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
    target.noPostsData = Utils.findOptionalViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.bannerAdLayout = Utils.findOptionalViewAsType(source, R.id.sponsored_ads_layout, "field 'bannerAdLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultRecyclerViewActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.scrolltotop = null;
    target.verticleSwipeRefreshLayout = null;
    target.bottomProgressBar = null;
    target.progressbar = null;
    target.noPostsData = null;
    target.bannerAdLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a07eb.setOnClickListener(null);
    view7f0a07eb = null;
  }
}
