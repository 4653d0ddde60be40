/*
 * Binds the views of a BloodDonorCommunity screen to its fields and clears them again. Either
 * constructor looks up each view by id under a root view and stores it straight on the target's
 * fields; the one-argument form uses the target's window decor view as that root. unbind is meant
 * to run once, after binding, and nulls every field so the target stops referring to the views.
 */
package com.sylalix.mobile.community.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;

public class BloodDonorCommunity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; null marks that unbind has already run.
   */
  private BloodDonorCommunity target;

  @UiThread
  public BloodDonorCommunity_ViewBinding(BloodDonorCommunity target) {
    // Uses the whole window's decor view as the search root, so each id below must exist somewhere
    // in the window's current layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodDonorCommunity_ViewBinding(BloodDonorCommunity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name only feeds that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backButton'", ImageButton.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.expanded_textview, "field 'expandedTextView'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.scrolltotop = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'scrolltotop'", Button.class);
    target.offlinelayout = Utils.findRequiredViewAsType(source, R.id.home_pocket_offline, "field 'offlinelayout'", LinearLayout.class);
    // Unlike most lookups, this one and bgGradient skip the class check, so any view type carrying
    // that id is accepted.
    target.bottomProgressBar = Utils.findRequiredView(source, R.id.progressBarBottom, "field 'bottomProgressBar'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_textview, "field 'headerTextView'", TextView.class);
    target.bgGradient = Utils.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'");
    target.noDataCardTitle = Utils.findRequiredViewAsType(source, R.id.no_data_title, "field 'noDataCardTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodDonorCommunity target = this.target;
    // A second unbind call reaches this branch and throws, because the first call already set the
    // field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first; the local copy is what the resets below act on.
    this.target = null;

    // Every bound field is reset, so the target no longer holds any of the views after unbinding.
    target.banner = null;
    target.toolbar = null;
    target.backButton = null;
    target.expandedTextView = null;
    target.collapsingToolbarLayout = null;
    target.progressbar = null;
    target.swipe_refresh_layout = null;
    target.mRecyclerView = null;
    target.scrolltotop = null;
    target.offlinelayout = null;
    target.bottomProgressBar = null;
    target.appBarLayout = null;
    target.headerTextView = null;
    target.bgGradient = null;
    target.noDataCardTitle = null;
  }
}
