/*
 * Assigns the activity's view fields from the inflated layout by id, after the superclass has
 * bound its own views. It also connects the floating post button to onGroupFABClick through a
 * debouncing click listener. unbind reverses all of this and can run only once.
 */
package com.sylalix.mobile.timeline;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class NearbyCommunityActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  private NearbyCommunityActivity target;

  private View postFloatingView;

  @UiThread
  public NearbyCommunityActivity_ViewBinding(NearbyCommunityActivity target) {
    // Uses the window's decor view as the root from which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyCommunityActivity_ViewBinding(final NearbyCommunityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or has
    // the wrong view type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageButton.class);
    target.expandedTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'expandedTextView'", TextView.class);
    target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subTitleView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.bgGradient = Utils.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'");
    target.enableGapsLayout = Utils.findRequiredViewAsType(source, R.id.enable_gps_layout, "field 'enableGapsLayout'", LinearLayout.class);
    target.enableButtonView = Utils.findRequiredViewAsType(source, R.id.enable_button, "field 'enableButtonView'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing button is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.post_floating, "field 'postFloatingButton' and method 'onGroupFABClick'");
    target.postFloatingButton = Utils.castView(view, R.id.post_floating, "field 'postFloatingButton'", FloatingActionButton.class);
    // Kept so that unbind can detach the click listener after the activity's field has been
    // cleared.
    postFloatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGroupFABClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBarBottom, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NearbyCommunityActivity target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.backButton = null;
    target.expandedTextView = null;
    target.subTitleView = null;
    target.descriptionView = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.bgGradient = null;
    target.enableGapsLayout = null;
    target.enableButtonView = null;
    target.postFloatingButton = null;
    target.progressBar = null;

    // Detaching the listener stops it from holding a reference to the activity through its
    // captured target.
    postFloatingView.setOnClickListener(null);
    postFloatingView = null;

    super.unbind();
  }
}
