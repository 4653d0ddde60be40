/*
 * Binds LocalTvActivity's six header views on top of the views bound by
 * SimpleRecyclerViewActivity_ViewBinding, and clears them again in unbind. The superclass
 * constructor runs first, so the shared feed views are set before these.
 */
package com.sylalix.mobile.home.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity_ViewBinding;

public class LocalTvActivity_ViewBinding extends SimpleRecyclerViewActivity_ViewBinding {
  private LocalTvActivity target;

  @UiThread
  public LocalTvActivity_ViewBinding(LocalTvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalTvActivity_ViewBinding(LocalTvActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, so the layout must
    // provide all six ids. bg_gradient is taken as a plain View.
    target.appBarLayoutView = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayoutView'", AppBarLayout.class);
    target.collapsingToolbarLayoutView = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayoutView'", CollapsingToolbarLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.header, "field 'imageView'", ImageView.class);
    target.bgGradient = Utils.findRequiredView(source, R.id.bg_gradient, "field 'bgGradient'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalTvActivity target = this.target;
    // A second unbind throws here. This class clears its own fields first and then lets the
    // superclass unbind its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayoutView = null;
    target.collapsingToolbarLayoutView = null;
    target.imageView = null;
    target.bgGradient = null;
    target.backBtn = null;
    target.titleView = null;

    super.unbind();
  }
}
