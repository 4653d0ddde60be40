/*
 * Links DefaultPollViewHolder's two view fields to views found by id in the card, on top of the
 * base card bindings, and clears them again on unbind.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class DefaultPollViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private DefaultPollViewHolder target;

  @UiThread
  public DefaultPollViewHolder_ViewBinding(DefaultPollViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave a field null when the id is absent, instead of failing.
    target.progress_layout = Utils.findOptionalViewAsType(source, R.id.progress_layout, "field 'progress_layout'", LinearLayout.class);
    target.pollTitle = Utils.findOptionalViewAsType(source, R.id.poll_title, "field 'pollTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultPollViewHolder target = this.target;
    // A second unbind fails fast; this class clears its own fields before the base class clears
    // the rest.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress_layout = null;
    target.pollTitle = null;

    super.unbind();
  }
}
