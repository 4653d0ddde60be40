/*
 * Assigns ExploreViewHolder's RecyclerView and RelativeLayout fields by id when constructed, and
 * clears them on unbind. findRequiredViewAsType fails if either view is missing or has the wrong
 * type. unbind works only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ExploreViewHolder_ViewBinding implements Unbinder {
  private ExploreViewHolder target;

  @UiThread
  public ExploreViewHolder_ViewBinding(ExploreViewHolder target, View source) {
    this.target = target;

    target.exploreScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.explore_scrolling_layout, "field 'exploreScrollViewLayout'", RecyclerView.class);
    target.exploreLayout = Utils.findRequiredViewAsType(source, R.id.explore_layout, "field 'exploreLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call hits the
    // exception above.
    this.target = null;

    target.exploreScrollViewLayout = null;
    target.exploreLayout = null;
  }
}
