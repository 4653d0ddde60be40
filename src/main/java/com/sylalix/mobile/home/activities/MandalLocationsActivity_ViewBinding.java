/*
 * Links MandalLocationsActivity's annotated view fields and its back-button click to the views of
 * a layout, and undoes that link in unbind. The one-argument constructor searches from the
 * window's decor view, so the content view must already be set when it runs.
 */
package com.sylalix.mobile.home.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class MandalLocationsActivity_ViewBinding implements Unbinder {
  private MandalLocationsActivity target;

  private View backButtonView;

  @UiThread
  public MandalLocationsActivity_ViewBinding(MandalLocationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MandalLocationsActivity_ViewBinding(final MandalLocationsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five ids.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitleView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBar'", ProgressBar.class);
    target.noPostData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButton'");
    backButtonView = view;
    // The debouncing listener ignores rapid repeat taps and forwards a tap to backButton.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MandalLocationsActivity target = this.target;
    // Because target is cleared first, a second unbind fails here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.noPostData = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
