/*
 * Connects a WowFragment to the views of its layout: the constructor finds each required view by
 * id, casts it to the field's type and stores it on the fragment, and unbind sets those fields
 * back to null. Binding must happen once per view tree, and unbind may be called only once after
 * it.
 */
package com.sylalix.mobile.home.navigation.popular.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.home.views.scrollview.viewholders.DiscreteScrollView;

public class WowFragment_ViewBinding implements Unbinder {
  private WowFragment target;

  @UiThread
  public WowFragment_ViewBinding(WowFragment target, View source) {
    this.target = target;

    // The recyclerview id must be a DiscreteScrollView; findRequiredViewAsType throws when the
    // view is missing or of another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", DiscreteScrollView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBarView'", ProgressBar.class);
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    target.verticleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'verticleSwipeRefreshLayout'", CustomSwipeToRefresh.class);
    target.shareButtonView = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'shareButtonView'", ImageView.class);
    target.moreButtonView = Utils.findRequiredViewAsType(source, R.id.more_button, "field 'moreButtonView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WowFragment target = this.target;
    // A second unbind fails fast instead of silently passing, since target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views once they are destroyed.
    target.recyclerView = null;
    target.progressBarView = null;
    target.noPostsData = null;
    target.verticleSwipeRefreshLayout = null;
    target.shareButtonView = null;
    target.moreButtonView = null;
  }
}
