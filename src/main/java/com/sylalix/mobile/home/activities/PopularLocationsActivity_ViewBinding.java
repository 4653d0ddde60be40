/*
 * Connects PopularLocationsActivity's bound fields and back-button handler to views in its layout.
 * The one-argument constructor searches the window's decor view, and unbind undoes every
 * assignment the constructor made.
 */
package com.sylalix.mobile.home.activities;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class PopularLocationsActivity_ViewBinding implements Unbinder {
  private PopularLocationsActivity target;

  private View view7f0a00ec;

  @UiThread
  public PopularLocationsActivity_ViewBinding(PopularLocationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopularLocationsActivity_ViewBinding(final PopularLocationsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message includes the quoted description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'progressBarView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButton'");
    view7f0a00ec = view;
    // The debouncing listener drops a repeated tap until the pending click is handled, so
    // backButton is not run twice for a double tap.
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
    PopularLocationsActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBarView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
  }
}
