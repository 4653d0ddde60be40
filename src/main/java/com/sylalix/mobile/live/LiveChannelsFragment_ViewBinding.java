/*
 * Connects LiveChannelsFragment's four bound view fields to views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup requires a view with that id and the
 * expected class, so a missing or mismatched view fails at bind time with the field name in the
 * message.
 */
package com.sylalix.mobile.live;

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

public class LiveChannelsFragment_ViewBinding implements Unbinder {
  private LiveChannelsFragment target;

  @UiThread
  public LiveChannelsFragment_ViewBinding(LiveChannelsFragment target, View source) {
    this.target = target;

    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
    target.scrolltotop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChannelsFragment target = this.target;
    // Unbinding works once per binding. A second call throws because target has already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPostsData = null;
    target.customprogress = null;
    target.scrolltotop = null;
    target.mRecyclerview = null;
  }
}
