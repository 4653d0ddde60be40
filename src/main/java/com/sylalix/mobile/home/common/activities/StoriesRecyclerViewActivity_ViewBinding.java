/*
 * Connects the stories activity's view fields to views in its layout, searched under the window's
 * decor view unless another root is given, and clears them again in unbind. The recycler view and
 * back button are optional and may stay null. The bottom progress bar is looked up with a plain
 * findViewById, and the child progress bar is required.
 */
package com.sylalix.mobile.home.common.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class StoriesRecyclerViewActivity_ViewBinding implements Unbinder {
  private StoriesRecyclerViewActivity target;

  @UiThread
  public StoriesRecyclerViewActivity_ViewBinding(StoriesRecyclerViewActivity target) {
    // With no explicit root, lookups start at the decor view, which covers the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoriesRecyclerViewActivity_ViewBinding(StoriesRecyclerViewActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.backButton = Utils.findOptionalViewAsType(source, R.id.back_btn, "field 'backButton'", ImageButton.class);
    target.bottomProgressBar = source.findViewById(R.id.progressBarBottom);
    // ButterKnife's required lookup throws if the view is missing, so a layout without
    // child_progressbar fails here.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoriesRecyclerViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.backButton = null;
    target.bottomProgressBar = null;
    target.progressbar = null;
  }
}
