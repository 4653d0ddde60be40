/*
 * Connects HeadlineItemViewHolder's annotated view fields to views found by id in the source view,
 * and clears them again on unbind.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class HeadlineItemViewHolder_ViewBinding implements Unbinder {
  private HeadlineItemViewHolder target;

  @UiThread
  public HeadlineItemViewHolder_ViewBinding(HeadlineItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing, or if a typed lookup finds a view of another class.
    // A layout lacking any of these ids therefore fails at construction.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.readMoreView = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMoreView'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeView'", TextView.class);
    target.headlineView = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headlineView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadlineItemViewHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer holds the views.
    target.cardLayout = null;
    target.titleView = null;
    target.viewDot = null;
    target.readMoreView = null;
    target.dayView = null;
    target.timeView = null;
    target.headlineView = null;
  }
}
