/*
 * Looks up the required header views and post button of TrendingTabActivity and assigns them to
 * its fields, and routes post button clicks to onGroupFABClick. unbind clears all of these before
 * the superclass binding releases its own.
 */
package com.sylalix.mobile.home.headernavigation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylalix.mobile.R;
import com.sylalix.mobile.other.SimpleTabActivity_ViewBinding;

public
class TrendingTabActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  private TrendingTabActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View postFloatingView;

  @UiThread
  public TrendingTabActivity_ViewBinding(TrendingTabActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendingTabActivity_ViewBinding(final TrendingTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when its id is missing from the inflated layout. Unlike the nearby
    // binding, no progress bar or gradient view is bound here.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'expandedTextView'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    View view = Utils.findRequiredView(source, R.id.post_floating, "field 'postFloatingButton' and method 'onGroupFABClick'");
    target.postFloatingButton = Utils.castView(view, R.id.post_floating, "field 'postFloatingButton'", FloatingActionButton.class);
    postFloatingView = view;
    // Taps that come in quick succession are dropped before they reach onGroupFABClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGroupFABClick();
      }
    });
  }

  @Override
  public void unbind() {
    TrendingTabActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.expandedTextView = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.postFloatingButton = null;

    postFloatingView.setOnClickListener(null);
    postFloatingView = null;

    super.unbind();
  }
}
