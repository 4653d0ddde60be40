/*
 * Binds FollowingActivity's recycler view, empty-state text, progress bar and scroll-to-top
 * button, and routes back_btn clicks to onBackBtnClicked. unbind reverses all of this. Every
 * lookup is required, so a layout missing any of these ids makes construction throw rather than
 * leave a field null.
 */
package com.sylalix.mobile.home.common.activities;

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

public class FollowingActivity_ViewBinding implements Unbinder {
  private FollowingActivity target;

  private View view7f0a00eb;

  @UiThread
  public FollowingActivity_ViewBinding(FollowingActivity target) {
    // Uses the window decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowingActivity_ViewBinding(final FollowingActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.customProgressBar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customProgressBar'", ProgressBar.class);
    target.scrollToTop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrollToTop'", Button.class);
    // The back button is found only to attach its click handler. It is held in view7f0a00eb rather
    // than on the activity so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtnClicked'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingActivity target = this.target;
    // Calling unbind again after target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noPostsData = null;
    target.customProgressBar = null;
    target.scrollToTop = null;

    // Clears the listener so the back button no longer references the activity.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
