/*
 * Fills FollowingFragment's view fields from a root view in the constructor and sets them back to
 * null in unbind. Each lookup is optional, so an absent id leaves its field null instead of
 * throwing. unbind can run once per instance, because the target is cleared before the fields.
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
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class FollowingFragment_ViewBinding implements Unbinder {
  private FollowingFragment target;

  @UiThread
  public FollowingFragment_ViewBinding(FollowingFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.scrolltotop = Utils.findOptionalViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    // This field is a plain View, so the lookup uses findViewById directly with no type check.
    target.bottomProgressBar = source.findViewById(R.id.progressBarBottom);
    target.progressBarView = Utils.findOptionalViewAsType(source, R.id.child_progressbar, "field 'progressBarView'", ProgressBar.class);
    target.noPostsData = Utils.findOptionalViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingFragment target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.scrolltotop = null;
    target.bottomProgressBar = null;
    target.progressBarView = null;
    target.noPostsData = null;
  }
}
