/*
 * Looks up the required views of NearbyTabActivity and assigns them to its fields, and routes post
 * button clicks to onGroupFABClick. unbind clears all of these, and the superclass binding handles
 * its own views.
 */
package com.sylalix.mobile.home.headernavigation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
class NearbyTabActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  private NearbyTabActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View postFloatingView;

  @UiThread
  public NearbyTabActivity_ViewBinding(NearbyTabActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyTabActivity_ViewBinding(final NearbyTabActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the layout, and the message names the field.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'expandedTextView'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.bgGradient = Utils.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'");
    View view = Utils.findRequiredView(source, R.id.post_floating, "field 'postFloatingButton' and method 'onGroupFABClick'");
    target.postFloatingButton = Utils.castView(view, R.id.post_floating, "field 'postFloatingButton'", FloatingActionButton.class);
    postFloatingView = view;
    // The debouncing listener drops clicks that come in rapid succession before they reach
    // onGroupFABClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGroupFABClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarBottom, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearbyTabActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.expandedTextView = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.bgGradient = null;
    target.postFloatingButton = null;
    target.progressBar = null;

    postFloatingView.setOnClickListener(null);
    postFloatingView = null;

    // This class's fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
