/*
 * Connects ReadAndEarnActivity's view fields to views found by id under a source view. It also
 * wires the back and share views to backButtonClick and shareIconClick through
 * DebouncingOnClickListener, so rapid repeated taps run a handler once. unbind clears every field
 * and listener it set, then hands over to the parent binding's unbind.
 */
package com.sylalix.mobile.newspayu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.home.common.activities.DefaultRecyclerViewActivity_ViewBinding;

public class ReadAndEarnActivity_ViewBinding extends DefaultRecyclerViewActivity_ViewBinding {
  private ReadAndEarnActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0a00eb;

  private View view7f0a0827;

  @UiThread
  public ReadAndEarnActivity_ViewBinding(ReadAndEarnActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadAndEarnActivity_ViewBinding(final ReadAndEarnActivity target, View source) {
    // The parent binding runs first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    // findRequiredView throws when an id is absent, naming the field in the message, so a layout
    // without one of these views fails here during binding.
    target.mContainerView = Utils.findRequiredView(source, R.id.view_container, "field 'mContainerView'");
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'backgroundImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButtonClick'");
    view7f0a00eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareIconClick'");
    view7f0a0827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReadAndEarnActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerView = null;
    target.appBarLayout = null;
    target.backgroundImageView = null;
    target.toolbar = null;
    target.toolbarTitleView = null;
    target.titleTextView = null;

    // Removing the listeners stops these views from calling back into the activity.
    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
    view7f0a0827.setOnClickListener(null);
    view7f0a0827 = null;

    super.unbind();
  }
}
