/*
 * Connects ReporterLocationActivity to its layout. It assigns the expandable list field and routes
 * clicks on the back button to backButton(). unbind() reverses both steps so the views no longer
 * reference the activity.
 */
package com.sylalix.mobile.community.question;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ReporterLocationActivity_ViewBinding implements Unbinder {
  private ReporterLocationActivity target;

  private View view7f0a00ec;

  @UiThread
  public ReporterLocationActivity_ViewBinding(ReporterLocationActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterLocationActivity_ViewBinding(final ReporterLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.mExpandabelListView, "field 'expandableListView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButton'");
    // Kept so that unbind can detach the click listener from the same view.
    view7f0a00ec = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls backButton only
    // once.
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
    ReporterLocationActivity target = this.target;
    // A second unbind call throws. The target is cleared first so that this check fails on every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;

    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
  }
}
