/*
 * Binds the four timeline views of a TimelineNewsItemViewHolder by id from a root view, and clears
 * them again in unbind.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class TimelineNewsItemViewHolder_ViewBinding implements Unbinder {
  private TimelineNewsItemViewHolder target;

  /**
   * Throws IllegalStateException naming the field when any of the four ids is missing under
   * source.
   */
  @UiThread
  public TimelineNewsItemViewHolder_ViewBinding(TimelineNewsItemViewHolder target, View source) {
    this.target = target;

    // viewDot is held as a plain View, so only its presence is checked.
    target.viewDot = Utils.findRequiredView(source, R.id.view_dot, "field 'viewDot'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.dayView = Utils.findRequiredViewAsType(source, R.id.day, "field 'dayView'", TextView.class);
    target.cardsContainer = Utils.findRequiredViewAsType(source, R.id.cards_container, "field 'cardsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineNewsItemViewHolder target = this.target;
    // Unbinding twice fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDot = null;
    target.time = null;
    target.dayView = null;
    target.cardsContainer = null;
  }
}
